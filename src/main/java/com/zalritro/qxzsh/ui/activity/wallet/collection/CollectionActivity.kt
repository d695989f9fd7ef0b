/*
 * Shows a pull-to-refresh list of submenu entries for a menu id and opens a screen chosen by each
 * entry's code. Every refresh asks the view model for the current user's submenus. The beans
 * observer then loads them into menuAdapter and requests pending quantities. The beansData
 * observer writes the internal count into the badge of the internal_apply entry. onResume
 * refreshes again, so the list and badges reload whenever the screen comes back into view.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.util.Log
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.FunctionBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isLogin
import com.zalritro.qxzsh.isNullOrEmpty
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.activity_collection.*
import org.jetbrains.anko.startActivity

class CollectionActivity : LifecycleActivity<CollectionViewModel>() {
    var menuId: String? = null
    var menuAdapter: CommonAdapter<FunctionBean> =
        object : CommonAdapter<FunctionBean>(R.layout.item_call_menu, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: FunctionBean) {
                GlideApp.with(mContext).load(item.icon).into(helper.getView(R.id.itemIv))
                // The badge appears only for a positive num and is capped at "99"; for example,
                // num 150 shows "99", num 7 shows "7", and num 0 hides it.
                if (item.num > 0){
                    helper.setGone(R.id.pendingOrderForReviewTv, true)
                    if (item.num > 99){
                        helper.setText(R.id.pendingOrderForReviewTv,"99")
                    }else{
                        helper.setText(R.id.pendingOrderForReviewTv, item.num.toString())
                    }

                }else{
                    helper.setGone(R.id.pendingOrderForReviewTv, false)
                }
            }
        }

    override fun dataObserver() {
        mViewModel.beans.observe(this, Observer {
            srl.finishRefresh()
            menuAdapter.setNewData(it.data)
            // Pending counts are requested only after the menu list arrives, so the badge update
            // below has entries to match against.
            mViewModel.getPendingQuantity(com.zalritro.qxzsh.getUserId())
        })
        mViewModel.beansData.observe(this, Observer {
            // Either response ends the refresh animation, since each observer may be the last to
            // arrive.
            srl.finishRefresh()
            Log.d("CollectionActivity", "dataObserver: ${it.data!!.internal}")
            // Only a positive internal count is applied, and only to the first entry whose code is
            // internal_apply. notifyItemChanged then redraws just that row.
            if (it.data!!.internal > 0){
                for (bean in menuAdapter.data) {
                    if ( bean.code == "internal_apply"){
                        bean.num = it.data!!.internal
                        menuAdapter.notifyItemChanged(menuAdapter.data.indexOf(bean))
                        break
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
       menuId = intent.getStringExtra("extra_menu_id")
        srl.setOnRefreshListener {
            // menuId is asserted non-null here, so the activity needs the extra_menu_id extra.
            mViewModel.querySubMenus(com.zalritro.qxzsh.getUserId(),menuId!!)
        }
        // autoRefresh fires the listener above, which performs the initial load; load-more is
        // turned off because the whole list arrives in one response.
        srl.autoRefresh()
        srl.setEnableLoadMore(false)

        menuRlv.adapter = menuAdapter
        // Codes not listed are ignored. Both apply codes open the same list screen and differ only
        // by the type extra.
        menuAdapter.setOnItemClickListener { _, _, position ->
            when(menuAdapter.data[position].code){
                "collection_set" -> startActivity<CollectionSettingActivity>()
                "collection_outsourcing_order" -> startActivity<CollectionOutOrderActivity>()
                "collection_over_order" -> startActivity<CollectionOverOrderActivity>()
                "external_apply" -> startActivity<ExtApplyListActivity>("type" to "external")
                "internal_apply" -> startActivity<ExtApplyListActivity>("type" to "internal")
                "external_collection_order" -> startActivity<ExtCollectionOutOrderActivity>()
            }
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onResume() {
        super.onResume()
        // The refresh is skipped when no user is logged in or the view model is not available yet.
        if (!isLogin() || isNullOrEmpty(mViewModel)) {
            return
        }
        srl.autoRefresh()
    }

    override fun getLayoutId()=R.layout.activity_collection

    override fun initToolbar() {
        // The title depends only on whether menuId equals "34".
        tv_tool_bar_title.text = if (menuId == "34") "外部资产处置" else "资产处置"
        tool_bar.setNavigationOnClickListener { onBackPressed() }
    }
}
