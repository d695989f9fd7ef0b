/*
 * Shows a paged, filterable list of wallet records. Each load calls the view model's
 * queryWalletDetail with the current page, date range, type and keyword, and the
 * walletDetailListData observer replaces the list for page 1 or appends later pages. The refresh
 * layout srl drives the paging: refresh resets pageNum to 1, load-more increments it, and failed
 * or empty answers step it back. The time picker, the type menu and the search field only store
 * filter values and then call srl.autoRefresh, so every filter change reloads from page 1. The
 * first load waits until initData has run and the fragment is visible to the user.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.contrarywind.view.WheelView
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.WalletDetailBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.CeilingDecoration
import com.scwang.smartrefresh.layout.constant.RefreshState
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_wallet_detail.*
import org.jetbrains.anko.startActivity

class WalletDetailFragment : LifecycleFragment<ReChargeViewModel>() {
    /**
     * isInit becomes true once initData has run. isLoad becomes true after the first lazy load, so
     * later visibility changes do not reload the list.
     */
    var isInit = false
    var isLoad = false

    var pvTime: TimePickerView? = null
    var timeBuilder: TimePickerBuilder? = null
    /**
     * An empty orderType means no type filter. startDate and endDate stay null until a picker
     * label holding a real date is confirmed.
     */
    var orderType = ""
    var startDate: String? = null
    var endDate: String? = null
    var keyStr: String? = null

    var cList: ArrayList<WalletDetailBean> = ArrayList()
    /**
     * pageNum is the 1-based page last requested. The paging listeners change it before each
     * request, and failure paths undo that change.
     */
    var pageNum = 1
    var pageSize = 60
    private val walletAdapter = WalletAdapter(cList)

    /**
     * The decoration is given the adapter's data after every replace or append, so its headers
     * match the rows on screen.
     */
    private var ceilingDecoration: CeilingDecoration<WalletDetailBean>? = null
    var emptyView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_detail
    }

    override fun dataObserver() {
        // An empty or missing page ends the refresh. On load-more it also moves pageNum back, so
        // the next load-more asks for the same page again.
        mViewModel.walletDetailListData.observe(this) {
            val bean = it.data as PageDataBean<WalletDetailBean>?
            if (bean.isNullOrEmpty()) {
                toastJ(activity!!, "数据异常")
                srl.finishRefresh()
                if (pageNum > 1) {
                    pageNum--
                    srl.finishLoadMore(false)
                }
                return@observe
            }
            // A current value of 1 means a fresh first page, which replaces all rows. Any later
            // page is appended instead.
            if (bean!!.current == 1) {
                srl.finishRefresh()
                if (bean.records != null) {
                    walletAdapter.setNewData(bean.records!!)
                    ceilingDecoration!!.setBeans(walletAdapter.data)
                    if (!walletAdapter.data.isNullOrEmpty()) {
                        walletRlv?.smoothScrollToPosition(0)
                    }
                }
                if (walletAdapter.data.isNullOrEmpty()) {
                    emptyView?.visibility = View.VISIBLE
                } else {
                    emptyView?.visibility = View.GONE
                }
                // A refresh clears any earlier end-of-data state, so load-more works again after
                // the list has been refilled.
                srl.setNoMoreData(false)
            } else {
                // An empty later page marks the end of the data. pageNum goes back to the last
                // page that had rows.
                if (bean.records.isNullOrEmpty()) {
                    pageNum--
                    srl.finishLoadMoreWithNoMoreData()
                } else {
                    srl.finishLoadMore(0)
                    walletAdapter.addData(bean.records!!)
                    ceilingDecoration!!.setBeans(walletAdapter.data)
                }
            }
        }
    }

    fun setEmptyView() {
        // The view is inflated without a parent and handed to the adapter, which shows it when the
        // list is empty. It starts hidden, so no empty message appears before the first answer
        // arrives.
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        val emptyTv = emptyView?.findViewById<TextView>(R.id.emptyTv)
        emptyTv?.text = "暂无钱包明细!"
        walletAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    override fun initView() {
        super.initView()
        walletRlv.adapter = walletAdapter
        walletAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.orderTv -> {
                    // Only rows whose orderType equals ordersTypes entry 1 open the order detail
                    // screen.
                    if (walletAdapter.data[position].orderType == "内部") {
                        // The first four characters are dropped, so orderNumber must be at least
                        // four characters long.
                        val orderNumber = walletAdapter.data[position].orderNumber.substring(4)
                        requireActivity().startActivity<OrdersDetailActivity>(
                            "OrderNumber" to orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to ""
                        )
                    }
                }
            }
        }

        ceilingDecoration = CeilingDecoration(activity)
        // Tapping a sticky header scrolls that row to the top with offset 0.
        ceilingDecoration!!.setOnHeaderClickListener { position ->
            (walletRlv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                0
            )
        }
        walletRlv.addItemDecoration(ceilingDecoration!!)

        setEmptyView()

        srl.setOnRefreshListener {
            pageNum = 1
            getWalletDetail()
        }
        srl.setOnLoadMoreListener {
            // pageNum is raised before the request. Failure and empty paths lower it again.
            pageNum++
            getWalletDetail()
        }

        timeDropCl.singleClick {
            showTimePicker()
            animUp(drop0Iv, R.mipmap.ic_drop_down)
        }

        searchCancelTv.singleClick {
            activity?.finish()
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    clearDataImg.visibility = View.VISIBLE
                } else {
                    clearDataImg.visibility = View.GONE
                }
            }
        })
        clearDataImg.singleClick {
            searchEditText.setText("")
        }
        // The listener returns false, so the key event still reaches the edit text. keyStr is set
        // and the list refreshed even after the empty-text toast.
        searchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (searchEditText.text.toString().isNullOrEmpty()) {
                    toastJ(activity!!, ("搜索内容不能为空！"))
                }
                keyStr = searchEditText.text.toString()
                KeyboardUtils.hideSoftInput(activity!!)
                srl.autoRefresh()
            }
            false
        }

        var ordersTypes = arrayListOf("全部", "内部", "外部")
        typeDropCl.singleClick {
            PopupMenu(requireContext(), typeDropCl).apply {
                // Each item's id is its index, so the click listener can map the id back to
                // ordersTypes.
                ordersTypes.forEachIndexed { index, type -> menu.add(0, index, index, type) }
                setOnMenuItemClickListener { item ->
                    // the first entry stands for all types
                    orderType = if (item.itemId == 0) "" else ordersTypes[item.itemId]
                    srl.autoRefresh()
                    true
                }
                show()
            }
        }
    }

    private fun getWalletDetail() {
        mViewModel.queryWalletDetail(
            pageSize, pageNum, getUserId(), startDate, endDate, orderType, keyStr
        )
    }

    /**
     * Both indicators are closed, because the loading could have come from a refresh or a
     * load-more.
     */
    override fun hideLoading() {
        super.hideLoading()
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    override fun initData() {
        super.initData()
        isInit = true
        isCanLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * The first load needs two conditions: the views are ready (isInit) and the fragment is
     * visible. The call order of initData and setUserVisibleHint does not matter.
     */
    private fun isCanLoadData() {
        if (!isInit) return
        if (userVisibleHint && !isLoad) {
            lazyLoad()
            isLoad = true
        }
    }

    fun lazyLoad() {
        srl.autoRefresh()
    }

    companion object {

        /**
         * The arguments bundle is empty, since the fragment reads no arguments.
         */
        fun newInstance(): WalletDetailFragment {
            val args = Bundle()
            val fragment = WalletDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Formats as yyyy-MM-dd. If formatting throws, it returns the string "error".
     */
    private fun getTime(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var time = "error"
        try {
            time = format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time
    }

    /**
     * curStart chooses which label the wheel writes into. Tapping the start or end label sets it.
     */
    var curStart = true
    var startTv: TextView? = null
    var endTv: TextView? = null
    private fun showTimePicker() {
        // Each opening begins with the start label active.
        curStart = true
        KeyboardUtils.hideSoftInput(activity!!)
        val selectedDate = Calendar.getInstance()
        // The wheel can pick dates from three months ago up to today. See the setRangDate call
        // below.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, -3)
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)
        //时间选择器
        if (timeBuilder == null) {
            // The builder is created only on the first opening. Later openings build a new pvTime
            // from the same builder.
            timeBuilder = TimePickerBuilder(
                activity
            ) { date, v -> }
                .setTimeSelectChangeListener {
                    if (curStart) {
                        startTv?.text = getTime(it)
                        // Choosing a new start date clears the end label, so the end has to be
                        // picked again.
                        endTv?.text = "结束时间"
                    } else {
                        val startText = labelDate(startTv)
                        // If the start label does not hold a date, the end date is taken with no
                        // check.
                        if (startText == null) {
                            endTv?.text = getTime(it)
                            return@setTimeSelectChangeListener
                        }
                        val startDateTemp = Calendar.getInstance()
                        startDateTemp.time =
                            SimpleDateFormat("yyyy-MM-dd").parse(startText)
                        Log.d(
                            "showTimePicker",
                            "showTimePicker: ${getTime(startDateTemp.time)}   ${
                                getTime(
                                    it
                                )
                            }"
                        )
                        // Suppose the start label shows the 10th of a month and the wheel stops on
                        // the 3rd of that month. isBefore is true, so the wheel snaps back to the
                        // start date and the end label shows the 10th. An end date can therefore
                        // never come before the start date.
                        if (isBefore(getTime(it), getTime(startDateTemp.time))) {
                            pvTime?.setDate(startDateTemp)
                            endTv?.text = getTime(startDateTemp.time)
                        } else // 设置成功
                        {
                            endTv?.text = getTime(it)
                        }

                    }

                }
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    v.singleClick { }

                    v.findViewById<View>(R.id.cancelTv).singleClick {
                        pvTime?.dismiss()
                    }

                    v.findViewById<View>(R.id.confirmTv).singleClick {
                        // Confirm copies both labels into the filter fields. labelDate turns a
                        // placeholder label into null, so an unset side sends no bound.
                        this.startDate = labelDate(startTv)
                        this.endDate = labelDate(endTv)
                        pvTime?.dismiss()
                        srl.autoRefresh()
                    }

                    startTv = v.findViewById(R.id.startTv)
                    endTv = v.findViewById(R.id.endTv)
                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)

                    // Reopening the picker shows the dates that were last confirmed.
                    if (!this.startDate.isNullOrEmpty()) {
                        startTv?.text = this.startDate
                    }
                    if (!this.endDate.isNullOrEmpty()) {
                        endTv?.text = this.endDate
                    }

                    startTv?.singleClick {
                        curStart = true
                    }

                    endTv?.singleClick {
                        curStart = false
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "").setContentTextSize(18)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(startDate, selectedDate)
                .isDialog(false)
                .isCyclic(false)
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)
        }
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)
        // Closing the picker in any way turns the drop arrow back.
        pvTime?.setOnDismissListener { _ ->
            animDown(drop0Iv, R.mipmap.ic_drop_down)
        }
    }

    /**
     * parse with a ParsePosition returns null instead of throwing. The label text counts as a date
     * when it begins with a parsable yyyy-MM-dd value.
     */
    private fun labelDate(tv: TextView?): String? {
        val text = tv?.text.toString()
        return if (SimpleDateFormat("yyyy-MM-dd").parse(text, ParsePosition(0)) != null) text else null
    }

    /**
     * Returns true only when a is strictly earlier than b. If either string fails to parse it
     * returns false, so that pair counts as not before.
     */
    private fun isBefore(a: String, b: String): Boolean {

        var result = false
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            // parse throws on bad input. The catch keeps result false, as the doc comment above
            // says.
            result = sdf.parse(a).before(sdf.parse(b))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            // In the Loading state a load-more is running, so stepping pageNum back makes the next
            // load-more repeat that page.
            pageNum--
            srl.finishLoadMore(false)
        }
        super.showTip(msg)
    }
}
