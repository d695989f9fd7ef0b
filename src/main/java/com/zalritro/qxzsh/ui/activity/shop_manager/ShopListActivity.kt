/*
 * Shows the user's shops in a list and runs a batch commission-setting mode on top of it.
 * Presenter requests start in initData, onMyResume, item clicks and the toolbar button, and
 * results come back through the ShopListContract.View callbacks, which refill the shared list or
 * navigate. The selection state is made of setCommissionFlag, allSelect and each ShopBean's
 * isSelected. Row binding reads it, item and select-all clicks write it, and cancel, back and a
 * successful update all clear it together. Only shops whose shopStatus is "PASS" can be selected
 * by clicking.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.CommissionBean
import com.zalritro.qxzsh.bean.RequestCommissionBean
import com.zalritro.qxzsh.bean.ShopBean
import com.zalritro.qxzsh.bean.ShopPageBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.ICanAddShopView
import com.zalritro.qxzsh.common.IReturnCommissionBean
import com.zalritro.qxzsh.checkLogin
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.widget.popup.SetBrokeragePopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseActivity
import kotlinx.android.synthetic.main.activity_shop_list.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class ShopListActivity : BaseActivity<ShopListPresenter>(), ShopListContract.View,ICanAddShopView, IReturnCommissionBean{

    /**
     * 是否设置佣金
     */
    var setCommissionFlag = false

    /**
     * This is the same instance handed to mAdapter, so filling it in getShopListSuccess changes
     * the adapter's rows. Non-commission item clicks index into it directly.
     */
    var list = ArrayList<ShopBean>()

    var mAdapter = object : CommonAdapter<ShopBean>(R.layout.item_shop_list2, list) {
        // Binds one row. A shopType of "franchisee" shows the jmd icon and anything else shows
        // zyd. The status text uses main_color for "PASS" and c_f49b22 for any other status.
        override fun convert(helper: BaseViewHolder, item: ShopBean?) {
            helper.setText(R.id.shopNameTv, item?.shopName)
                .setImageResource(R.id.shopTypeNameIv, if (item?.shopType == "franchisee") R.mipmap.jmd else R.mipmap.zyd)
                .setText(R.id.shopStatusTv, item?.shopStatusName)
                .setText(R.id.chargerTv, item?.principalName)
                .setText(R.id.contactTv, item?.principalMobile)
                .setTextColor(R.id.shopStatusTv, if (item?.shopStatus == "PASS") mContext.resources.getColor(R.color.main_color) else mContext.resources.getColor(R.color.c_f49b22))
            helper.setImageResource(R.id.selectIv, if (item!!.isSelected) R.mipmap.checked else R.mipmap.check)
            val selectTv = helper.getView<View>(R.id.selectIv)
            selectTv.expand(20, 20)
            // setGone takes a visible flag, so the checkbox shows only in commission mode and only
            // on "PASS" shops.
            helper.setGone(R.id.selectIv, setCommissionFlag && item.shopStatus == "PASS")
        }
    }

    @SuppressLint("InflateParams")
    var emptyView: View? = null
    /**
     * The empty view is registered with the adapter but starts hidden, so it appears only after
     * getShopListSuccess receives an empty result.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无门店!"
        mAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    var commissionFlag = false
    var setBrokeragePopup: SetBrokeragePopup?= null

    //所有通过的数量
    var allPassSize = 0

    override fun initViews(savedInstanceState: Bundle?) {
        if (checkLogin()) {
            // Reads the commission switch from the first ref of the stored user. Any exception,
            // such as an empty refs list or a null bean, is printed and leaves commissionFlag
            // false.
            try {
                val bean = UserProxy.getInstance().getUser(this).userInfo.refs[0]
                commissionFlag = bean!!.isCommissionSwitch
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        rlv.adapter = mAdapter
        setEmptyView()
        // What a tap does depends on setCommissionFlag: it either toggles selection or opens the
        // shop page.
        mAdapter.setOnItemClickListener { _, _, i ->
            if (setCommissionFlag) {
                if (mAdapter.data[i].shopStatus == "PASS") {
                    mAdapter.data[i].isSelected = !mAdapter.data[i].isSelected
                    mAdapter.notifyItemChanged(i)
                    // Example: 5 rows, 3 of them "PASS". allPassSize is counted as 3 on the first
                    // selection click and kept afterwards. Selecting the third PASS shop makes
                    // passList.size 3, which checks the select-all icon. Deselecting one drops it
                    // to 2 and unchecks it.
                    val passList = mAdapter.data.filter { it.isSelected && it.shopStatus == "PASS" }
                    if (allPassSize == 0) {
                        allPassSize = mAdapter.data.filter { it.shopStatus == "PASS" }.size
                    }
                    if (passList.size == allPassSize && allPassSize != 0) {
                        allSelect = true
                        allIv.setImageResource(R.mipmap.checked)
                    } else {
                        allIv.setImageResource(R.mipmap.check)
                        allSelect = false
                    }
                }
            } else {
                // The shop page is requested by the bcDealerId of the tapped row in list.
                // returnShopPage routes whatever page it is given.
                showLoading()
                presenter.getShopPage(list[i].bcDealerId)
            }
        }
        mAdapter.setOnItemChildClickListener { _, _, _ ->

        }
        confirmTv.singleClick {
            // Any selected row counts, and clicks can only select "PASS" shops.
            val selectList = mAdapter.data.filter {
                it.isSelected
            }
            if (selectList.isEmpty()) {
                toastJ(this, "请至少选择一个门店")
            } else {
                setBrokeragePopup = SetBrokeragePopup(this)
                setBrokeragePopup?.popupClick = object : SetBrokeragePopup.PopupClick {
                    override fun confirmClick(bean: RequestCommissionBean) {
                        // Shop ids are collected when the popup is confirmed, not when it opens,
                        // so they reflect the selection at that moment. They are appended to the
                        // bean's shopIds.
                        mAdapter.data.forEach {
                            if (it.isSelected) {
                                bean.shopIds.add(it.bcDealerId)
                            }
                        }
                        showLoading()
                        presenter.updateCommission(bean)
                    }
                }
                XPopup.Builder(this).isCenterHorizontal(true).asCustom(setBrokeragePopup).show()
            }
        }
        // Leaves commission mode with the same reset that onBackPressed and
        // updateCommissionSuccess perform.
        cancelTv.singleClick {
            setCommissionFlag = false
            allSelect = false
            mAdapter.data.forEach {
                it.isSelected = false
            }
            mAdapter.notifyDataSetChanged()
            setBrokerageCl.visibility = View.GONE
        }
        allLl.expand(20, 20)
        allLl.singleClick {
            // Select-all marks only "PASS" shops, while deselect clears every row. allSelect is
            // flipped only after the rows and icon are updated.
            if (allSelect) {
                mAdapter.data.forEach {
                    it.isSelected = false
                }
                allIv.setImageResource(R.mipmap.check)
            } else {
                mAdapter.data.forEach {
                    if (it.shopStatus == "PASS")
                        it.isSelected = true
                }
                allIv.setImageResource(R.mipmap.checked)
            }
            mAdapter.notifyDataSetChanged()
            allSelect = !allSelect
        }
    }

    /**
     * True when the select-all icon is checked, meaning every "PASS" shop has been selected.
     */
    var allSelect = false

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "门店列表"
        iv_tool_bar_right.visibility = View.VISIBLE
        iv_tool_bar_right.setImageResource(R.mipmap.add_shop)
        iv_tool_bar_right.expand(20, 20)
        iv_tool_bar_right.layoutParams.width = dip(63)
        iv_tool_bar_right.layoutParams.height= dip(24)
        iv_tool_bar_right.scaleType = ImageView.ScaleType.FIT_XY
        // Opening AddShopActivity is left to the canAddShop callback, so the screen only changes
        // once the presenter calls it back.
        iv_tool_bar_right.singleClick {
            showLoading()
            presenter.canAddShop(com.zalritro.qxzsh.getUserId())
        }
    }

    override fun initData() {
        // Asks for permission "16". returnHasPermission appends "添加门店" to bottomList when the
        // permission is granted.
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), "16")
    }

    override fun onMyResume() {
        super.onMyResume()
        showLoading()
        // The list is requested here rather than in initData, so it is fetched again each time
        // onMyResume runs.
        presenter.queryShopList(com.zalritro.qxzsh.getUserId())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_list
    }

    /**
     * Replaces all rows with the new result and toggles the empty view according to whether any
     * rows remain.
     */
    override fun getShopListSuccess(beans: List<ShopBean>) {
        list.clear()
        list.addAll(beans)
        mAdapter.setNewData(list)
        if (mAdapter.data.isNullOrEmpty()) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE

        }
    }

    override fun returnShopPage(page: ShopPageBean) {
        Router.routerShopPage(this, page)
    }

    override fun returnCommissionBean(commissionBean: CommissionBean) {

    }

    /**
     * Options for showHeightPicker. The list starts with the batch-commission entry, and each
     * granted permission callback appends "添加门店" once more.
     */
    var bottomList: ArrayList<String> = arrayListOf("批量设置佣金")
    override fun returnHasPermission(what: String, hasPermission: Boolean) {
        if (hasPermission) {
            bottomList.add("添加门店")
        }
    }

    /**
     * Builds an options picker over bottomList, attached to the window's content view. Choosing an
     * option only shows the loading indicator.
     */
    private fun showHeightPicker(tv: TextView) {
        val optionsPickerBuilder = OptionsPickerBuilder(this) { _, _, _, _ ->
            showLoading()
        }.setOutSideCancelable(true)//点击外部消失
            .setDividerColor(resources.getColor(R.color.c_cacaca)) //设置分割线的颜色
            .setTextColorCenter(resources.getColor(R.color.main_color)) //设置选中项文字颜色
            .setTextColorOut(resources.getColor(R.color.c_cccccc)) //设置没有被选中项文字的颜色
            .setSubmitColor(Color.parseColor("#72BDB6"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setItemVisibleCount(5)//Item显示的数量
            .setLineSpacingMultiplier(4.0f)
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .isCenterLabel(false)
            .isDialog(false)//是否弹窗形式

        optionsPickerBuilder.setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
        val pvOptions = optionsPickerBuilder.build<String>()

        pvOptions.setPicker(bottomList)
        pvOptions.show()
    }

    /**
     * Back first leaves commission mode and clears the selection. The activity closes only when
     * that mode is already off.
     */
    override fun onBackPressed() {
        if (setCommissionFlag) {
            setCommissionFlag = false
            allSelect = false
            mAdapter.data.forEach {
                it.isSelected = false
            }
            mAdapter.notifyDataSetChanged()
            setBrokerageCl.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * After a successful update, shows a toast and resets the selection state the same way cancel
     * does.
     */
    override fun updateCommissionSuccess() {
        toastJ(this, "处理成功")
        setCommissionFlag = false
        allSelect = false
        mAdapter.data.forEach {
            it.isSelected = false
        }
        mAdapter.notifyDataSetChanged()
        setBrokerageCl.visibility = View.GONE
    }

    override fun canAddShop() {
        startActivity<AddShopActivity>()
    }
}
