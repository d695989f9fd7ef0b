/*
 * Sends three role and permission requests through the Api singleton, each tied to the presenter's
 * lifecycle by bindLifecycle, and passes the results to the view. Each observer hands a non-null
 * result to one view callback. Whether the request succeeds or fails, onFinally hides the view's
 * loading indicator. Every view call goes through mRootView?, so nothing is delivered once the
 * view reference is null.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage

import com.zalritro.qxzsh.bean.ConfirmRoleBean
import com.zalritro.qxzsh.bean.PermBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class PermPresenter @Inject constructor(rootView: PermContract.View) :
    CommonPresenter<PermContract.View>(rootView),
    PermContract.Presenter {

    /**
     * Fetches the permissions of roleId. A null body reaches the view as nothing at all, though
     * loading is still hidden.
     */
    override fun roleFunctions(roleId: String) {
        Api.getInstance().roleFunctions(roleId)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<List<PermBean>>() {
                override fun onHandleSuccess(t: List<PermBean>?) {
                    t?.let { mRootView?.returnPermList(it) }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    /**
     * Keyed by a user id, not a role id, and the returned list goes to returnAddRoleList rather
     * than returnPermList.
     */
    override fun addRolePerm(userId: String) {
        Api.getInstance().addRolePerm(userId)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<List<PermBean>>() {
                override fun onHandleSuccess(t: List<PermBean>?) {
                    t?.let { mRootView?.returnAddRoleList(it) }
                }

                // Failure handling is left entirely to BaseObserver's default.
                override fun onHandleFailed(error_code: String?, message: String?) {
                    super.onHandleFailed(error_code, message)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    override fun confirmRole(confirmRoleBean: ConfirmRoleBean) {
        Api.getInstance().confirmRole(confirmRoleBean)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<String>() {
                // The String body is ignored, so any success triggers confirmRoleSuccess.
                override fun onHandleSuccess(t: String?) {
                    mRootView?.confirmRoleSuccess()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

}
