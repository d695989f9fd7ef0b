/*
 * Loads one page of orders for a dealer and passes the result to the view. getOrderPageList
 * forwards its paging and filter arguments unchanged to the Api call and binds the subscription
 * through bindLifecycle. A non-null page goes to getOrderList. A null page, or any failure, ends
 * in getOrderListFailed.
 */
package com.zalritro.qxzsh.ui.fragment.order

import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class OrderPresenter @Inject constructor(rootView: OrderContract.View) : CommonPresenter<OrderContract.View>(rootView),
        OrderContract.Presenter {


    fun getOrderPageList(pageNum: Int,
                         pageSize: Int,
                         dealerId: String,
                         shopId: String?,
                         applyTnrTypeOption: String?,
                         keyStr: String?,
                         status: String?,
                         dateOption: String?,
                         startDate: String?,
                         endDate: String?,
                         collect: String?,
                         orderByType: String?) {
        Api.getInstance().getOrderPageList(pageNum, pageSize, dealerId, shopId, applyTnrTypeOption, keyStr, status, dateOption, startDate, endDate, collect, orderByType)
            .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<PageDataBean<OrderBean>>() {
                    override fun onHandleSuccess(t: PageDataBean<OrderBean>?) {

                        // A null body is handled as a failure by calling onHandleFailed with code
                        // "503", so the view gets the same failure callback as for a real error.
                        if (t != null) {
                            mRootView?.getOrderList(t)
                        } else onHandleFailed("503", "数据异常")
                    }

                    override fun onHandleFailed(error_code: String?, message: String?) {
                        // The base handling runs first, then the view is told, and the safe call
                        // skips the view if mRootView is null.
                        super.onHandleFailed(error_code, message)
                        mRootView?.getOrderListFailed()
                    }

                })
    }

}
