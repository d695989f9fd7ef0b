/*
 * Fetches a user's shops from the Api singleton, ties the request to the view's lifecycle via
 * bindLifecycle, and passes results to the null-checked view.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.bean.ShopBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class ShopListPresenter @Inject constructor(rootView: ShopListContract.View) :
    CommonPresenter<ShopListContract.View>(rootView), ShopListContract.Presenter {

    fun queryShopList(userId: String) {
        Api.getInstance().queryShopList(userId)
            .`as`(bindLifecycle<BaseEntity<List<ShopBean>>>())
            .subscribe(object : BaseObserver<List<ShopBean>>() {

                override fun onHandleSuccess(list: List<ShopBean>?) {
                    // A null payload gives no callback; an empty list is still delivered.
                    list?.let {
                        mRootView?.getShopListSuccess(list)
                    }
                }

                override fun onFinally() {
                    super.onFinally()
                    // Runs after the superclass's onFinally and is skipped if the view is null.
                    mRootView?.hideLoading()
                }
            })
    }
}
