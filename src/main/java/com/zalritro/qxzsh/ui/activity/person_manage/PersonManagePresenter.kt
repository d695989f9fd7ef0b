/*
 * Loads the person list and deletes people through Api, and reports the results to
 * PersonManageContract.View. Both calls are bound with bindLifecycle. Both hide loading in
 * onFinally, after the base onFinally has run.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import com.zalritro.qxzsh.bean.PeopleManageBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class PersonManagePresenter @Inject constructor(rootView: PersonManageContract.View) :
    CommonPresenter<PersonManageContract.View>(rootView), PersonManageContract.Presenter {

    /**
     * A null list is ignored, so the view keeps its current rows.
     */
    fun peopleManagement(userId: String) {
        Api.getInstance().peopleManagement(userId)
            .`as`(bindLifecycle<BaseEntity<List<PeopleManageBean>>>())
            .subscribe(object : BaseObserver<List<PeopleManageBean>>() {
                override fun onHandleSuccess(t: List<PeopleManageBean>?) {
                    t?.run {
                        mRootView?.getPeopleList(this)
                    }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })

    }

    /**
     * Only userId goes to the server; pos is not sent and is passed back unchanged, so the view
     * removes the matching row on success.
     */
    fun deletePeople(userId: String, pos: Int) {
        Api.getInstance().deletePeople(userId)
            .`as`(bindLifecycle<BaseEntity<String>>())
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String?) {
                    mRootView?.deletePeople(pos)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            })
    }
}
