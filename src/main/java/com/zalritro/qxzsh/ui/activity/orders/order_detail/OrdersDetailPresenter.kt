/*
 * Sends order detail requests for the order detail screen and hands the results back to its view.
 * Each method calls one Api endpoint and ties the subscription to the view's lifecycle through
 * bindLifecycle. It then uses a BaseObserver whose success handler forwards to a matching view
 * callback. In every method onFinally runs super first and then calls hideLoading on the view.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import com.zalritro.qxzsh.bean.OrderDetailBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class OrdersDetailPresenter @Inject constructor(rootView: OrdersDetailContract.View)
    : CommonPresenter<OrdersDetailContract.View>(rootView), OrdersDetailContract.Presenter {

    /**
     * Loads the full order; a null body is dropped, so getOrderDetail on the view fires only with
     * a non-null bean.
     */
    fun getOrderDetail(orderNumber: String){
        Api.getInstance().getOrderDetail(orderNumber)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<OrderDetailBean>(){
                    override fun onHandleSuccess(t: OrderDetailBean?) {
                        t?.let { mRootView?.getOrderDetail(t) }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }
    /**
     * Saves a new bill day for the order; the view is told only when the response string is
     * non-empty, and it receives that returned string rather than the billDay argument.
     */
    fun setBillDay(orderNumber: String,billDay: String){
        Api.getInstance().setBillDay(orderNumber,billDay)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>(){
                    override fun onHandleSuccess(t: String?) {
                        if (!t.isNullOrEmpty()){
                           mRootView?.setBillDaySuccess(t!!)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }
    /**
     * The remark calls from here on ignore the response body; reaching onHandleSuccess alone
     * triggers the view callback.
     */
    fun insertOrderRemark(orderNumber: String,remark: String,userUuid: String){
        Api.getInstance().insertOrderRemark(orderNumber,remark,userUuid)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>(){
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.insertRemarkSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }
    fun updateOrderRemark(id: String,orderNumber: String,remark: String,userUuid: String){
        Api.getInstance().updateOrderRemark(id,orderNumber,remark,userUuid)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>(){
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.updateRemarkSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }
    /**
     * Deletes a remark by its id alone; no order number is sent.
     */
    fun deleteOrderRemark(id: String){
        Api.getInstance().deleteOrderRemark(id)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>(){
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.deleteRemarkSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }
}
