/*
 * Loads and deletes roles through the shared Api instance. Each request is bound to the view's
 * lifecycle, and its result is reported back to RoleManageContract.View. Each request also hides
 * the loading indicator when it ends.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import com.zalritro.qxzsh.bean.RoleBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

/**
 * 角色管理 Presenter
 */
class RoleManagePresenter @Inject constructor(rootView: RoleManageContract.View) :
        CommonPresenter<RoleManageContract.View>(rootView), RoleManageContract.Presenter {
    fun getRoleList(userId: String) {
        Api.getInstance().roleManagement(userId).`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<RoleBean>?>() {
                    override fun onHandleSuccess(t: List<RoleBean>?) {
                        // A null body is ignored, so the list on screen stays unchanged.
                        if (t != null) {
                            mRootView?.getRoleList(t)
                        }
                    }

                    // Runs after either outcome, ending the loading indicator shown by the
                    // activity before the request.
                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    fun deleteRole(userId: String, roleIds: String) {
        Api.getInstance().deleteRole(
            userId,
            roleIds
        )
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String?) {
                    // Reports success whatever the returned string contains; the string itself is
                    // not checked.
                    mRootView.deleteRoleSuccess()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            })
    }
}
