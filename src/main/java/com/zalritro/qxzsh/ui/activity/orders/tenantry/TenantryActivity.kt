/*
 * Shows an order's user info as one flattened list of group headers, each followed by its
 * label/value rows. The order number comes from the "OrderNumber" intent extra. Pulling to refresh
 * asks the presenter for the data, and returnOrderUserInfo turns the nested groups into typed
 * items for the adapter. Tapping a row whose value is a phone number asks for CALL_PHONE and then
 * dials it.
 */
package com.zalritro.qxzsh.ui.activity.orders.tenantry

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderUserInfoBean
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.PhoneStringUtils
import io.reactivex.functions.Consumer

class TenantryActivity : BaseActivity<TenantryPresenter>(), TenantryContract.View {

    var orderNumber: String? = null
    var emptyView: View? = null
    var rxPermissions: RxPermissions? = null

    /**
     * Inflates the empty-state layout with no parent, sets its message, stores it in emptyView and
     * hides it.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv).let {
            it?.text = "暂无数据!"
        }
        emptyView?.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savnstanceState: Bundle?) {
        orderNumber = intent.getStringExtra("OrderNumber")
        findViewById<RecyclerView>(R.id.msgRlv).adapter = multiAdapter

        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Each pull reloads the whole user info list for this order.
            presenter.getOrderUserInfo(orderNumber!!)
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        // Only an order number from the intent starts the first load. autoRefresh fires the
        // refresh listener above, so no separate request call is needed here.
        orderNumber?.run {
            findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()

        }

    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "用户信息"
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_msg
    /**
     * Reusable buffer for the flattened result; the adapter starts with its own empty list.
     */
    var list = arrayListOf<OrderUserInfoBean>()
    var multiAdapter = DropMultiAdapter(arrayListOf())

    override fun returnOrderUserInfo(beans: List<OrderUserInfoBean>) {
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        // Clearing first stops a refresh from adding to the previous result.
        list.clear()
        // Each header is followed by its details, for example groups with 2 and 3 details become 7
        // items: H, d, d, H, d, d, d. The type values 0 and 1 match the item types registered in
        // the adapter.
        beans.forEach { parent ->
            parent.type = 0
            list.add(parent)
            parent.detail.forEach { child ->
                child.type = 1
                list.add(child)
            }
        }
        // The same list instance is handed over on every response.
        multiAdapter.setNewData(list)
    }

    inner class DropMultiAdapter(beans: List<OrderUserInfoBean>) :
        BaseMultiItemQuickAdapter<OrderUserInfoBean, BaseViewHolder>(beans) {

        // Item type 0: group header, 1: label/value row
        init {
            addItemType(0, R.layout.item_order_user_info_header)
            addItemType(1, R.layout.item_order_user_info)
        }

        /**
         * Headers show only the title. Rows show label and value, and a tap dials only when the
         * value passes isPhone.
         */
        override fun convert(helper: BaseViewHolder, item: OrderUserInfoBean?) {
            when (item?.itemType) {
                0 -> {
                    helper.setText(R.id.label, item?.title)
                }
                1 -> {
                    helper.setText(R.id.label, item?.label)
                            .setText(R.id.value, item?.value)
                    helper.itemView.singleClick {
                        if (isPhone(item?.value)) {
                            call(item?.value)
                        }
                    }
                    // setGone takes a visibility flag, so the phone icon appears only when the
                    // value is a phone number.
                    helper.setGone(R.id.phoneLogoIv, isPhone(item?.value))
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    fun call(phoneNum: String?) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空");
            return
        }
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        rxPermissions?.requestEachCombined(Manifest.permission.CALL_PHONE)?.subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_CALL
                    intent.data = Uri.parse("tel:$phoneNum")
                    startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.show("拨打电话权限或存储权限被拒绝，请同意该权限")
                } else {
                    ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
        })
    }

    /**
     * Null or empty input returns false before PhoneStringUtils is consulted.
     */
    fun isPhone(phone: String?): Boolean = if (phone.isNullOrEmpty()) false else PhoneStringUtils.isPhone(phone)
}
