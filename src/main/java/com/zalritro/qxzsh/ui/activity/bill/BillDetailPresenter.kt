/*
 * Loads one page of dealer financial details through Api and reports the outcome to
 * BillDetailContract.View. The request is bound to the view's lifecycle through bindLifecycle.
 * Results reach the view only while mRootView is non-null.
 */
package com.zalritro.qxzsh.ui.activity.bill

import com.zalritro.qxzsh.bean.BillDetailWithTotalBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class BillDetailPresenter @Inject constructor(rootView: BillDetailContract.View) :
    CommonPresenter<BillDetailContract.View>(rootView),
    BillDetailContract.Presenter {

    fun queryDealerFinancialDetailsById(userId: String, date: String?, endDate: String?,
                                        type: String?, likeStr: String?, bcDealerId: String?,  isExpendAndIncome: Int?, pageNum: Int,
                                        pageSize: Int) {
        // Converts the income/expense flag to the query value: 1 gives "Y" and -1 gives "N". Null,
        // or any other value such as 0, sends an empty string.
        val s = if (isExpendAndIncome == 1) {
            "Y"
        } else if (isExpendAndIncome == -1) {
            "N"
        } else {
            ""
        }
        Api.getInstance().queryDealerFinancialDetailsById(userId,date, endDate, type, likeStr,bcDealerId, s, pageNum, pageSize)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<BillDetailWithTotalBean?>() {
                override fun onHandleSuccess(t: BillDetailWithTotalBean?) {
                    // If the response succeeds but its body is null, neither returnBillDetails nor
                    // returnBillDetailsFailed is called, so the view gets no callback.
                    t?.let {
                        mRootView?.returnBillDetails(it)
                    }
                }

                override fun onHandleFailed(error_code: String?, message: String?) {
                    // The base failure handling runs first, and then the view is notified without
                    // the error code or message.
                    super.onHandleFailed(error_code, message)
                    mRootView?.returnBillDetailsFailed()
                }
            })
    }

}
