/*
 * Hosts a search screen over an order list. An OrderFragment is placed in the layout container
 * during view setup. The enter key and the toolbar's right text both push the typed text into that
 * fragment as its filter key. keyStr mirrors the last text read from the box. The clear button
 * empties the box but does not refresh the fragment.
 */
package com.zalritro.qxzsh.ui.activity.orders.collect

import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.KeyboardUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment

class CollectOrderActivity : LifecycleActivity<CollectOrderViewModel>() {
    /**
     * Built together with the activity instance, so the same fragment receives every search; the
     * three arguments are passed to newInstance as they stand.
     */
    var orderFragment = OrderFragment.newInstance("ALL", "all", "Y")
    var keyStr: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_collect_order
    }

    override fun initData() {

    }

    override fun dataObserver() {

    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.clearDataImg).singleClick {
            // Clearing a box that is already empty is ignored, so the keyboard is left as it is.
            if (findViewById<EditText>(R.id.searchEditText).text.isNullOrEmpty()) {
                return@singleClick
            }
            findViewById<EditText>(R.id.searchEditText).setText("")
            KeyboardUtils.hideSoftInput(this)
            // Read after setText(""), so keyStr becomes an empty string while the fragment keeps
            // its previous key.
            keyStr = findViewById<EditText>(R.id.searchEditText).text.toString()


        }
        // Every branch returns false, so the key event is never consumed and the EditText still
        // handles the key itself.
        findViewById<EditText>(R.id.searchEditText).setOnKeyListener { u, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {


                // An empty box only shows a toast and leaves keyStr and the fragment unchanged.
                if (findViewById<EditText>(R.id.searchEditText).text.toString().isNullOrEmpty()) {
                    toastJ("搜索内容不能为空！")
                    return@setOnKeyListener false
                }
                val text = findViewById<EditText>(R.id.searchEditText).text.toString()
                keyStr = text

                orderFragment?.setKey(text)

            }
            false
        }
        findViewById<TextView>(R.id.iv_tool_bar_right).singleClick {
            if (findViewById<EditText>(R.id.searchEditText).text.toString().isNullOrEmpty()) {
                toastJ("搜索内容不能为空！")
                return@singleClick
            }
            KeyboardUtils.hideSoftInput(this)
            keyStr = findViewById<EditText>(R.id.searchEditText).text.toString()

            // Unlike the enter-key path, this path also hides the soft keyboard before filtering.
            orderFragment?.setKey(keyStr)

        }
        // If the activity state has already been saved, commitAllowingStateLoss still commits the
        // replace, but the transaction may not survive a restore.
        supportFragmentManager.beginTransaction().replace(R.id.mFl, orderFragment).commitAllowingStateLoss()
    }

    override fun initToolbar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
