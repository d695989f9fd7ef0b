/*
 * Shows a pull-to-refresh list of sub-menu entries for the current user and the menu id passed in
 * the intent, and opens another screen based on the tapped entry's code. initView reads the id,
 * points the refresh listener at CallRushViewModel.querySubMenus and starts the first load with
 * autoRefresh. dataObserver reacts when the view model's beans LiveData emits: it ends the refresh
 * and replaces the adapter's rows. Each row shows only the entry's icon.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.FunctionBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ty.baselibrary.utils.GlideApp
import org.jetbrains.anko.startActivity

class CallRushMenuActivity : LifecycleActivity<CallRushViewModel>() {

    /**
     * Set from the "extra_menu_id" extra in initView; the refresh listener unwraps it with !!, so
     * a launch without that extra throws as soon as a refresh fires.
     */
    var menuId: String? = null

    override fun dataObserver() {
        mViewModel.beans.observe(this) {
            // Stops the spinner started by autoRefresh or a user pull before the rows are swapped.
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
            menuAdapter.setNewData(it.data)
        }
    }

    override fun initView() {
        super.initView()
        menuId = intent.getStringExtra("extra_menu_id")
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            mViewModel.querySubMenus(com.zalritro.qxzsh.getUserId(), menuId!!)
        }
        // autoRefresh fires the listener registered just above, so that listener must be set
        // first; this call is what performs the initial load.
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)

        findViewById<RecyclerView>(R.id.menuRlv).adapter = menuAdapter
        // Dispatch goes by the entry's code string. Both "call_record" and "call_success" open
        // CallRushDetailActivity, passing "type" as "all" or "success". Any other code does
        // nothing.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            when (menuAdapter.data[position].code) {
                "call_recharge" -> startActivity<CallRushActivity>()
                "call_overdue_order" -> startActivity<CallOrdersActivity>()
                "call_record" -> startActivity<CallRushDetailActivity>("type" to "all")
                "call_success" -> startActivity<CallRushDetailActivity>("type" to "success")
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "催收功能"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_call_rush_menu

    /**
     * The row binds only item.icon, loaded with Glide into itemIv; no text from the bean is shown.
     */
    var menuAdapter: CommonAdapter<FunctionBean> =
        object : CommonAdapter<FunctionBean>(R.layout.item_call_menu, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: FunctionBean) {
                GlideApp.with(mContext).load(item.icon).into(helper.getView<ImageView>(R.id.itemIv))
            }
        }
}
