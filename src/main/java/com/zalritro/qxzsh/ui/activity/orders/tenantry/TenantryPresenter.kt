/*
 * Loads an order's user info through the Api singleton, tied to the lifecycle by bindLifecycle,
 * and passes the result to the view's returnOrderUserInfo.
 */
package com.zalritro.qxzsh.ui.activity.orders.tenantry

import com.zalritro.qxzsh.bean.OrderUserInfoBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class TenantryPresenter @Inject constructor(rootView: TenantryContract.View) : CommonPresenter<TenantryContract.View>(rootView),
        TenantryContract.Presenter {
    fun getOrderUserInfo(orderNumber: String) {
        Api.getInstance().getOrderUserInfo(orderNumber).`as`(bindLifecycle()).subscribe(object : BaseObserver<List<OrderUserInfoBean>>() {
            override fun onHandleSuccess(t: List<OrderUserInfoBean>?) {
                // A null body skips the view callback entirely, so the view's refresh indicator is
                // left running.
                t?.run {
                    mRootView?.returnOrderUserInfo(this)
                }
            }

        })
    }
}
