/*
 * Hosts one of three fragments inside contentLl, picked by the "type" intent extra, and titles the
 * toolbar with applyTypeStr. initView reads the extras and adds the fragment, and initToolbar
 * shows the title and wires the back arrow.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R

class ApplyActivity : LifecycleActivity<CollectionViewModel>() {

    var curFragment: LifecycleFragment<CollectionViewModel>? = null
    var id: String? = null
    var applyType = "4"
    var applyTypeStr = "结清费用"
    override fun initView() {
        super.initView()
        // A missing extra makes getStringExtra return null, and toString turns that into the text
        // "null", which matches no branch below.
        applyType = intent.getStringExtra("type").toString()
        applyTypeStr = intent.getStringExtra("title").toString()
        id = intent.getStringExtra("extra_id")
        // Only "3", "4" and "5" pick a fragment, and type "4" also replaces the "title" extra with
        // a fixed title.
        when (applyType) {
            "3" -> {
                curFragment = ApplyJqFragment.newInstance(id)
            }
            "4" -> {
                curFragment = ApplyJsFragment.newInstance(id)
                applyTypeStr = "结算页面"
            }
            "5" -> {
                curFragment = ApplyYcFragment.newInstance(id)
            }
        }
        // With any other type, curFragment stays null and nothing is added to the container.
        curFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.contentLl, it).commit()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun dataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply
    }

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = applyTypeStr
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
