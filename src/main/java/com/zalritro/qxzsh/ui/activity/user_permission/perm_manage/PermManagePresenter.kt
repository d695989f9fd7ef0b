/*
 * Fetches the user's authority entries for PermManageActivity, with the request tied to the
 * presenter's lifecycle binding, and passes only non-empty results to the view.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage

import com.zalritro.qxzsh.bean.AuthorityBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class PermManagePresenter @Inject constructor(rootView: PermManageContract.View) : CommonPresenter<PermManageContract.View>(rootView), PermManageContract.Presenter {

    fun getAuthorityList(userId: String) {
        Api.getInstance().authority(userId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<AuthorityBean>>() {
                    override fun onHandleSuccess(t: List<AuthorityBean>?) {
                        // A null or empty response leaves the view's list as it was; onFinally
                        // still hides the loading indicator in every case.
                        if (!t.isNullOrEmpty()) {
                            mRootView?.getAuthority(t)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })

    }

}
