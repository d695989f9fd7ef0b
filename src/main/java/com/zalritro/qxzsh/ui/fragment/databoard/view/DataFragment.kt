/*
 * Shows car, financial and order figures for one dealer in three lists inside a pull-to-refresh
 * layout, and loads them lazily. Loading starts once, only after initData has run and the fragment
 * is visible, through srl.autoRefresh; the refresh listener then asks the view model for all three
 * data sets. Each LiveData observer reveals its section and replaces its adapter's rows, and
 * hideLoading stops the spinner. Later calls to setShopId change the dealer and refresh again.
 */
package com.zalritro.qxzsh.ui.fragment.databoard.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.DataBoardBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity
import com.zalritro.qxzsh.ui.fragment.databoard.viewmodel.DataBoardViewModel
import kotlinx.android.synthetic.main.fragment_data_board.*
import org.jetbrains.anko.support.v4.startActivity

class DataFragment : LifecycleFragment<DataBoardViewModel>() {

    /**
     * Null or empty until setShopId runs; the queries receive it as is, while OrdersActivity gets
     * "-1" through curDealerId.
     */
    var dealerId: String? = null
    /**
     * isInit becomes true in initData; isLoad becomes true after the first load and from then on
     * lets setShopId refresh at once.
     */
    var isInit = false
    var isLoad = false
    /**
     * Each list is declared before the adapter built from it because property initialisers run top
     * to bottom; the adapters start empty and are filled later by setNewData.
     */
    var creditBeans: List<DataBoardBean> = ArrayList()
    private var orderAdapter: OrderAdapter = OrderAdapter(creditBeans)
    var carList: List<DataBoardBean> = ArrayList()
    private var carAdapter: CarAdapter = CarAdapter(carList)
    var financialBeans: List<DataBoardBean> = ArrayList()
    private var financialAdapter: FinancialAdapter = FinancialAdapter(financialBeans)
    /**
     * initView overwrites this with the "type" argument, which may be null if none was set.
     */
    var type: String? = "1"

    companion object {
        fun newInstance(type: String): DataFragment {
            val bundle = Bundle()
            val fragment = DataFragment()
            bundle.putString("type",type)
            fragment.arguments = bundle
            return fragment  //返回对象
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_data_board
    }

    override fun initView() {
        super.initView()
        type = arguments?.getString("type")
        financeRlv.adapter = financialAdapter
        orderRlv.adapter = orderAdapter
        carRlv.adapter = carAdapter
        // Only pull-to-refresh is used, and each refresh reloads all three sections with the
        // current dealerId and user id.
        srl.setEnableLoadMore(false)
        srl.setOnRefreshListener {
            mViewModel.queryCarData(dealerId, getUserId())
            mViewModel.queryFinancialData(dealerId, getUserId())
            mViewModel.queryOrderData(dealerId, getUserId())
        }

        // Order cells navigate by switchType; an empty item or empty switchType does nothing when
        // tapped.
        orderAdapter.setOnItemClickListener { adapter, _, position ->
            var item = adapter.data[position] as DataBoardBean
            when {
                isNullOrEmpty(item) -> {

                }
                isNullOrEmpty(item.switchType) -> {

                }
                item.switchType == "to_all_orders" -> {
                    //所有订单
                    startActivity<OrdersActivity>(
                        "startParam" to item.switchType,
                        "dealerId" to curDealerId
                    )
                }
                item.switchType == "to_today_orders" -> {
                    //今日已下订单
                    startActivity<OrdersActivity>(
                        "startParam" to item.switchType,
                        "dealerId" to curDealerId,
                        "extra_date_option" to "order_day"
                    )
                }
                item.switchType == "to_month_orders" -> {
                    //月度已下订单
                    startActivity<OrdersActivity>(
                        "startParam" to item.switchType,
                        "dealerId" to curDealerId,
                        "extra_date_option" to "order_30day"
                    )
                }
                // The three overdue variants all open the overdue list with the same one-day date
                // option and differ only in switchType.
                item.switchType == "to_todayOverdue_orders" -> {
                    //今日逾期订单
                    startActivity<OrdersActivity>(
                        "startParam" to "overdue",
                        "dealerId" to curDealerId,
                        "extra_date_option" to "overdue_1day"
                    )
                }
                item.switchType == "to_allOverdue_orders" -> {
                    //全部逾期订单
                    startActivity<OrdersActivity>(
                        "startParam" to "overdue",
                        "dealerId" to curDealerId,
                        "extra_date_option" to "overdue_1day"
                    )
                }
                item.switchType == "to_overduePay_orders" -> {
                    //逾期付款订单
                    startActivity<OrdersActivity>(
                        "startParam" to "overdue",
                        "dealerId" to curDealerId,
                        "extra_date_option" to "overdue_1day"
                    )
                }
            }
        }
    }

    /**
     * Gives "-1" when dealerId is null or empty, otherwise dealerId itself.
     */
    val curDealerId: String?
        get() {
            return if (isNullOrEmpty(dealerId)) "-1" else dealerId;
        }

    /**
     * Each observer makes its section visible when a result arrives and casts the result's data to
     * a list of DataBoardBean for setNewData.
     */
    override fun dataObserver() {
        mViewModel.carListData.observe(this, Observer {
            carLl.visibility = View.VISIBLE
            carAdapter.setNewData((it.data as List<DataBoardBean>?))
        })
        mViewModel.financialListData.observe(this, Observer {
            financeLl.visibility = View.VISIBLE
            financialAdapter.setNewData((it.data as List<DataBoardBean>?))
        })
        mViewModel.orderListData.observe(this, Observer {
            orderLl.visibility = View.VISIBLE
            orderAdapter.setNewData((it.data as List<DataBoardBean>?))
        })
    }

    /**
     * Ends both refresh and load-more states so the spinner started by autoRefresh stops.
     */
    override fun hideLoading() {
        super.hideLoading()
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    /**
     * Marks the fragment ready and tries the first load, which still waits for visibility.
     */
    override fun initData() {
        super.initData()
        isInit = true
        isCanLoadData()
    }

    /**
     * This can arrive before initData; isCanLoadData then returns early and the load waits for
     * initData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * Before the first load the id is only stored for lazyLoad to use.
     */
    fun setShopId(id: String) {
        dealerId = id
        if (isLoad)
            srl.autoRefresh()
    }


    /**
     * 是否加载过数据
     */
    private fun isCanLoadData() {
        // Setting isLoad after the first load keeps later visibility changes from loading again.
        if (!isInit) return
        if (userVisibleHint) {
            if (!isLoad) {
                lazyLoad()
                isLoad = true
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener set in initView, which sends the three queries.
     */
    fun lazyLoad() {
        srl.autoRefresh()
    }


    fun showTips(flag: Boolean){
        tipTv1.visibility = if(flag) View.VISIBLE else View.GONE
        tipTv2.visibility = if(flag) View.VISIBLE else View.GONE
        tipTv3.visibility = if(!flag) View.GONE else View.VISIBLE
    }
}
