/*
 * Runs the add, view and edit requests for a person through Api and passes the results to
 * AddPersonContract.View. Each method wraps its Api call with bindLifecycle before subscribing.
 * Its BaseObserver hands the payload to a view callback in onHandleSuccess, and in onFinally calls
 * the base implementation and then hides the view's loading indicator. The two fetch calls forward
 * only a non-null payload. The two save calls ignore the returned string and only signal
 * saveSuccess.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import com.zalritro.qxzsh.bean.AddPeopleBean
import com.zalritro.qxzsh.bean.ViewPeopleBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class AddPersonPresenter @Inject constructor(rootView: AddPersonContract.View) :
    CommonPresenter<AddPersonContract.View>(rootView), AddPersonContract.Presenter {

    /**
     * Fetches an AddPeopleBean for userId; when the payload is null, getAddPeopleBean is not
     * called.
     */
    fun addPeopleWithList(userId: String) {
        Api.getInstance().addPeopleWithList(userId)
            .`as`(bindLifecycle<BaseEntity<AddPeopleBean>>())
            .subscribe(object : BaseObserver<AddPeopleBean>() {
                override fun onHandleSuccess(t: AddPeopleBean?) {
                    t?.run { mRootView?.getAddPeopleBean(this) }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    /**
     * Loads one person's details by userId and peopleId and sends them to viewPeopleBean; a null
     * result is skipped in the same way.
     */
    fun lookPeople(userId: String, peopleId: String) {
        Api.getInstance().lookPeople(userId, peopleId)
            .`as`(bindLifecycle<BaseEntity<ViewPeopleBean>>())
            .subscribe(object : BaseObserver<ViewPeopleBean>() {
                override fun onHandleSuccess(t: ViewPeopleBean?) {
                    t?.run { mRootView?.viewPeopleBean(this) }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    /**
     * Submits a new ViewPeopleBean; on success the response string is not read and only
     * saveSuccess is triggered.
     */
    fun confirmPeople(viewPeopleBean: ViewPeopleBean) {
        Api.getInstance().confirmPeople(viewPeopleBean)
            .`as`(bindLifecycle<BaseEntity<String>>())
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String?) {
                    mRootView.saveSuccess()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    /**
     * Same flow as confirmPeople, but the bean is sent through Api.updatePeople.
     */
    fun updatePeople(viewPeopleBean: ViewPeopleBean) {
        Api.getInstance().updatePeople(viewPeopleBean)
            .`as`(bindLifecycle<BaseEntity<String>>())
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String?) {
                    mRootView.saveSuccess()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }
}
