/*
 * Displays an audit status and, for "NOT_PASS", offers dealTv to leave for an apply page. initData
 * requests the audit result, which comes back through returnAudiResultBean to toggle the two
 * panels. A dealTv tap requests a page, which returnApplyPage opens before closing this activity.
 * Both requests show the loading indicator before calling the presenter.
 */
package com.zalritro.qxzsh.ui.activity.access.check_status

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.Router
import com.zalritro.qxzsh.bean.AuditResultBean
import com.zalritro.qxzsh.common.IApplyPageView
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.ty.baselibrary.common.BaseActivity

class CheckStatusActivity : BaseActivity<CheckStatusPresenter>(), CheckStatusContract.View,IApplyPageView {
    override fun getLayoutId(): Int = R.layout.activity_check_status

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.dealTv).singleClick {
            showLoading()
            presenter.getApplyPage(com.zalritro.qxzsh.getUserId())
        }
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "商户入驻"
    }

    override fun initData() {
        showLoading()
        presenter.getAuditResultPageText(com.zalritro.qxzsh.getUserId())
    }

    /**
     * Only three statuses change the layout, and any other value leaves the views as they were.
     * For example, "NOT_PASS" hides passingLl and shows both failLl and dealTv, while "FAIL" shows
     * failLl but leaves dealTv untouched.
     */
    override fun returnAudiResultBean(auditResultBean: AuditResultBean) {
        when(auditResultBean.auditStatus){
            "PASS_ING"->{
                findViewById<LinearLayout>(R.id.passingLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.failLl).visibility = View.GONE
            }
            "FAIL"->{
                findViewById<LinearLayout>(R.id.passingLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.failLl).visibility = View.VISIBLE
            }
            "NOT_PASS"->{
                findViewById<LinearLayout>(R.id.passingLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.failLl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.dealTv).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Calling finish() after routing removes this status screen, so it does not stay behind the
     * opened page.
     */
    override fun returnApplyPage(page: String) {
        Router.routerWithNewTask(this, page)
        finish()
    }
}
