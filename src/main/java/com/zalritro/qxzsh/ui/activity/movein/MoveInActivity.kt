/*
 * Loads the collect record for code "1" and shows its "one" item, then saves all of its items when
 * the move-in button is tapped. initData starts the load, and returnCollectBean stores the result
 * that the tap handler needs. A successful save routes to the returned destination and closes the
 * screen.
 */
package com.zalritro.qxzsh.ui.activity.movein

import android.os.Bundle
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.CollectBean
import com.zalritro.qxzsh.singleClick
import com.ty.baselibrary.common.BaseActivity
import kotlinx.android.synthetic.main.activity_move_in.*

class MoveInActivity :BaseActivity<MoveInPresenter>(),MoveInContract.View{

    var collectBean:CollectBean?=null

    override fun initViews(savedInstanceState: Bundle?) {
        moveInNowTv.singleClick {
            // Taps made before the record has arrived are ignored.
            val bean = collectBean ?: return@singleClick
            showLoading()
            // Sends every item's value in the map's iteration order, not only the one that is
            // displayed.
            presenter.saveCollect(bean.items.values.toList())
        }
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text="商户入驻"
    }

    override fun initData() {
        showLoading()
        presenter.getCollectByCode("1")
    }

    override fun getLayoutId()=R.layout.activity_move_in

    override fun returnCollectBean(collectBean: CollectBean) {
        this.collectBean=collectBean
        collectBean.items.forEach {
            // Only the item keyed "one" is shown; the other items are kept just for saving.
            if (it.key=="one")
                oneCollectTv.text=it.value.collectValue
        }
    }

    override fun returnCollectBeanFailed() {
    }

    override fun returnSaveCollectSuccess(res: String) {
        Router.router(this, res)
        // Closing here means going back does not return to this form.
        finish()
    }

    override fun returnSaveCollectFailed() {
        TODO("Not yet implemented")
    }

}
