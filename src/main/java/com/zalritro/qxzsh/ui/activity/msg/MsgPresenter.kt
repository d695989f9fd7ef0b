/*
 * Requests one page of user messages through the Api singleton, with the subscription bound to the
 * lifecycle via bindLifecycle, and forwards either the page or a failure to the view.
 */
package com.zalritro.qxzsh.ui.activity.msg

import com.zalritro.qxzsh.bean.BaseMsgBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class MsgPresenter @Inject constructor(rootView: MsgContract.View) : CommonPresenter<MsgContract.View>(rootView), MsgContract.Presenter  {
   fun getUserMessage(pageNum:Int,pageSize:Int) {
        Api.getInstance().getUserMessage(pageNum, pageSize)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<BaseMsgBean>(){
                override fun onHandleSuccess(t: BaseMsgBean?) {
                    // A missing body or page is routed into the failure path with code "503", so
                    // the view rolls back pageNum instead of receiving null.
                    if(t==null || t.basePageResponse ==null){
                        onHandleFailed("503","数据异常")
                    }else{
                        mRootView?.getMessageListSuccess(t.basePageResponse!!)
                    }
                }

                override fun onHandleFailed(errorCode: String, message: String) {
                    super.onHandleFailed(errorCode, message)
                    mRootView?.getMessageListFailed()
                }
            })
    }
}
