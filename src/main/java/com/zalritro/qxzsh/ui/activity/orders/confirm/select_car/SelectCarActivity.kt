/*
 * Lets the user pick a car for an order, either by searching for a code and tapping a result, or
 * by scanning one, and hands the choice back to the calling screen as an activity result. initView
 * reads the order number from the intent and wires the search button and the keyboard search
 * action to mViewModel.userConfirmCarList. Responses arrive through mData in dataObserver, which
 * fills mAdapter and switches between the list, the confirm button and the empty state. Tapping an
 * item stores its id in carCode, and confirm returns it. A scan result is returned straight away,
 * with no search.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm.select_car

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxz.ui.activity.select_car.SelectCarViewModel
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.SelectCarBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity
import com.zalritro.qxzsh.visibleOrGone
import com.ty.baselibrary.common.BaseEntity

import org.jetbrains.anko.startActivityForResult

class SelectCarActivity : LifecycleActivity<SelectCarViewModel>() {
    /**
     * Set only by an item tap and cleared on every new search response, so confirm cannot send a
     * choice taken from an older list; confirm refuses while it is null or empty.
     */
    var carCode: String? = null//选择的车id
    /**
     * Read from the "OrderNumber" extra in initView, sent with each search and echoed back under
     * "scan_extra_str".
     */
    var orderNumber: String? = null//订单编号
    /**
     * Starts with an empty list that setNewData replaces on each response; each row shows the
     * bean's confirmCarShowStr.
     */
    var mAdapter: CommonAdapter<SelectCarBean> = object : CommonAdapter<SelectCarBean>(R.layout.item_select_car, arrayListOf<SelectCarBean>()) {
        override fun convert(helper: BaseViewHolder, item: SelectCarBean) {

            helper.setText(R.id.tv2, item.confirmCarShowStr)
        }
    }
    override fun dataObserver() {
        // For an empty or null data list, listLl and confirmIv are hidden and emptyStateLayout is
        // shown; for a non-empty list it is the reverse. The scan prompts are hidden in both
        // cases.
        mViewModel.mData.observe(this, Observer {it:BaseEntity<List<SelectCarBean>> ->
            carCode = null
            mAdapter.setNewData(it.data)
            findViewById<ImageView>(R.id.scanIv).visibleOrGone(false)
            findViewById<TextView>(R.id.titleTipTV).visibleOrGone(false)
            findViewById<TextView>(R.id.titleSubTipTV).visibleOrGone(false)
            findViewById<TextView>(R.id.startScanIv).visibleOrGone(false)
            findViewById<LinearLayout>(R.id.listLl).visibleOrGone(!it.data.isNullOrEmpty())
            findViewById<TextView>(R.id.confirmIv).visibleOrGone(!it.data.isNullOrEmpty())
            emptyStateLayout.visibleOrGone(it.data.isNullOrEmpty())
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_car
    }

    override fun initToolbar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView() {
        super.initView()
        orderNumber = intent.getStringExtra("OrderNumber")
        // The text is trimmed first, so input such as "  " counts as empty, shows a toast and
        // sends no request.
        findViewById<TextView>(R.id.searchTv).singleClick{
            val mSearch = findViewById<EditText>(R.id.searchEditText).text.trim().toString()
            KeyboardUtils.hideSoftInput(this)
            if (mSearch.isEmpty()) {
                toastJ("商品编号不能为空")
                return@singleClick
            }
            showLoading()
            mViewModel.userConfirmCarList(orderNumber!!, mSearch)
        }
        findViewById<EditText>(R.id.searchEditText).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val mSearch = findViewById<EditText>(R.id.searchEditText).text.trim().toString()
                KeyboardUtils.hideSoftInput(this)
                if (mSearch.isEmpty()) {
                    toastJ("商品编号不能为空")
                    return@setOnEditorActionListener true
                }
                showLoading()
                mViewModel.userConfirmCarList(orderNumber!!, mSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener  false
        }
        findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object :TextWatcher{
            // Clearing the field restores the scan prompts and hides the list and confirm button.
            // Any other text only hides the prompts, leaving list visibility to the next search
            // response. This also runs for the setText calls made by item taps and scan results.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()){
                    KeyboardUtils.hideSoftInput(this@SelectCarActivity)
                    findViewById<ImageView>(R.id.scanIv).visibleOrGone(true)
                    findViewById<TextView>(R.id.titleTipTV).visibleOrGone(true)
                    findViewById<TextView>(R.id.titleSubTipTV).visibleOrGone(true)
                    findViewById<TextView>(R.id.startScanIv).visibleOrGone(true)
                    findViewById<LinearLayout>(R.id.listLl).visibleOrGone(false)
                    findViewById<TextView>(R.id.confirmIv).visibleOrGone(false)
                }else{
                    findViewById<ImageView>(R.id.scanIv).visibleOrGone(false)
                    findViewById<TextView>(R.id.titleTipTV).visibleOrGone(false)
                    findViewById<TextView>(R.id.titleSubTipTV).visibleOrGone(false)
                    findViewById<TextView>(R.id.startScanIv).visibleOrGone(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<RecyclerView>(R.id.rlv).apply {
            // Scrollbars stay visible instead of fading out.
            isScrollbarFadingEnabled = false
            scrollBarFadeDuration = 0
            adapter = mAdapter
        }
        // The scan icon and startScanIv both open ScanActivity with the same request code, so
        // onActivityResult treats their results alike.
        findViewById<ImageView>(R.id.scanIv).singleClick{
            startActivityForResult<ScanActivity>(REQUEST_CODE_CAMERA, "tips" to "扫描商品二维码")
        }
        // setText fires afterTextChanged with non-empty text, which hides the prompts before this
        // listener hides the list and shows confirm. setSelection puts the cursor at the end.
        mAdapter.setOnItemClickListener { _, _, position ->
            carCode = mAdapter.data[position].id.toString()
            findViewById<EditText>(R.id.searchEditText).setText(mAdapter.data[position].confirmCarShowStr)
            findViewById<EditText>(R.id.searchEditText).setSelection(findViewById<EditText>(R.id.searchEditText).text.length)
            findViewById<LinearLayout>(R.id.listLl).visibleOrGone(false)
            findViewById<TextView>(R.id.confirmIv).visibleOrGone(true)
        }
        findViewById<TextView>(R.id.startScanIv).singleClick{
            startActivityForResult<ScanActivity>(REQUEST_CODE_CAMERA, "tips" to "扫描商品二维码")
        }
        findViewById<TextView>(R.id.confirmIv).singleClick{
            // Blocks confirm until an item has been tapped after the latest response.
            if (carCode.isNullOrEmpty()){
                toastJ("请先选择车")
                return@singleClick
            }
            val intent = Intent()
            intent.putExtra("scan_extra_str", orderNumber)
            intent.putExtra("scan_result", carCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // 获取EmptyState布局的引用
        emptyStateLayout = findViewById(R.id.emptyStateLayout)

        //获取根布局
        val constraintLayout = findViewById<View>(R.id.constraintLayout)

        // Posting defers registration until after the first layout pass; the listener then runs on
        // every layout change.
        constraintLayout.post {
            constraintLayout.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                constraintLayout.getWindowVisibleDisplayFrame(rect)
                val screenHeight = constraintLayout.rootView.height
                // For example, a root height of 2000 and a visible bottom of 1200 give 800, which
                // is more than 300 (15%), so the keyboard counts as open. This branch only hides
                // the empty state and never shows it again.
                val keypadHeight = screenHeight - rect.bottom

                // 判断键盘是否打开
                if (keypadHeight > screenHeight * 0.15) {
                    // 键盘打开时隐藏EmptyState布局
                    emptyStateLayout.visibleOrGone(false)
                }
            }
        }

    }
    /**
     * Assigned in initView and used by the data observer and the keyboard listener.
     */
    private lateinit var emptyStateLayout: View
    private val REQUEST_CODE_CAMERA = 102

    override fun initData() {
        super.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans, results with null data and other request codes are ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                val string = data.getStringExtra("scan_result")
                if (string.isNullOrEmpty()) {
                    toastJ("扫码失败，请重试")
                } else {
                    findViewById<EditText>(R.id.searchEditText).setText(string)
                    findViewById<EditText>(R.id.searchEditText).setSelection(findViewById<EditText>(R.id.searchEditText).text.length)
                    //回传
                    val intent = Intent()
                    intent.putExtra("scan_extra_str", orderNumber)
                    intent.putExtra("scan_result", string)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
