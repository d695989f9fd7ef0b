/*
 * Runs the home screen's network requests through the shared Api singleton and hands each result
 * to the view held in mRootView. Every request is converted with bindLifecycle() before
 * subscribing, and results are delivered through BaseObserver's onHandleSuccess. Some handlers
 * drop null results and others pass them on, so view methods that accept nullable types must
 * handle null. The methods are independent and can be called in any order.
 */
package com.zalritro.qxzsh.ui.fragment.home

import com.zalritro.qxzsh.bean.BaseMsgBean
import com.zalritro.qxzsh.bean.HomeMsgBean
import com.zalritro.qxzsh.bean.NumBean
import com.zalritro.qxzsh.bean.ShowRechargeBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class HomePresenter @Inject constructor(rootView:HomeContract.View) : CommonPresenter<HomeContract.View>(rootView) ,HomeContract.Presenter{

    fun hasMessage(){
        // Only the message count from the response is used here.
        Api.getInstance().getUserMessage(1,1)
            .`as`(bindLifecycle())
            .subscribe(object :BaseObserver<BaseMsgBean>(){
                override fun onHandleSuccess(t: BaseMsgBean?) {
                    t?.let {
                        // A null response never reaches the view; otherwise, for example,
                        // msgNumber 0 gives false and 3 gives true.
                        mRootView?.hasNewMsg(it.msgNumber>0)
                    }
                }

                // Adds no handling of its own, so the base observer's failure behaviour is
                // unchanged and the view is not told.
                override fun onHandleFailed(errorCode: String?, message: String?) {
                    super.onHandleFailed(errorCode, message)
                }
            })
    }

    fun showRechargeTips(userId:String){
        Api.getInstance().showRechargeTips(userId)
            .`as`(bindLifecycle())
            .subscribe(object :BaseObserver<ShowRechargeBean>(){
                override fun onHandleSuccess(t: ShowRechargeBean?) {
                    // Forwards null as well, unlike the other handlers in this class.
                    mRootView?.showRechargeTips(t)
                }

            })






    }

    fun getPendingQuantity(userId: String){
        Api.getInstance().getPendingQuantity(
            userId
        ).`as`(bindLifecycle())
            .subscribe(object :BaseObserver<NumBean>(){
                override fun onHandleSuccess(t: NumBean?) {
                    t?.let {
                        mRootView?.returnComplainNum(it)
                    }
                }
            })

    }
    fun getMessageList(userId: String){
        Api.getInstance().getMessageList(
            userId
        ).`as`(bindLifecycle())
            .subscribe(object :BaseObserver<List<HomeMsgBean>>(){
                override fun onHandleSuccess(t: List<HomeMsgBean>?) {
                   // The list may be null here, because it is forwarded without a check.
                   mRootView?.returnMessageList(t)
                }
            })
    }
}
