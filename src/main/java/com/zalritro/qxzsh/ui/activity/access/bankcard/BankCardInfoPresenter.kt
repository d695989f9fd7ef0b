/*
 * Fetches and saves bank card data through Api and reports the results to the view. The view must
 * also implement IEditBankView, because both results reach it through a cast. Each request hides
 * the loading indicator when it ends, whether it succeeded or not.
 */
package com.zalritro.qxzsh.ui.activity.access.bankcard

import com.zalritro.qxzsh.bean.EditBankBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.common.IEditBankView
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class BankCardInfoPresenter @Inject constructor(rootView: BankCardInfoContract.View) : CommonPresenter<BankCardInfoContract.View>(rootView),
    BankCardInfoContract.Presenter{
    fun queryBankBean(userId: String) {
        Api.getInstance().queryBankBean(userId).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<EditBankBean>(){
                override fun onHandleSuccess(t: EditBankBean?) {
                    // A null bean, or one the project's isNullOrEmpty check flags, is reported as
                    // failure code "503" and never reaches the view.
                    if(t.isNullOrEmpty()){
                        onHandleFailed("503", "数据异常")
                    }else{
                        // Narrows t to non-null for the callback.
                        if(t != null){
                            (mRootView as IEditBankView).returnEditBankBean(t)
                        }
                    }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    fun modifyBankBean(bean: EditBankBean) {
        Api.getInstance().modifyBankBean(bean).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<String>(){
                // The returned string is ignored, and only the fact of success is passed on.
                override fun onHandleSuccess(t: String?) {
                    (mRootView as IEditBankView).returnEditSuccess()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }
}
