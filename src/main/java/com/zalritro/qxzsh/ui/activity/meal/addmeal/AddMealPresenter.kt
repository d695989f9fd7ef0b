/*
 * Sends the add-meal screen's requests through Api.getInstance() and reports each result to the
 * view. Every method builds a request, passes it through bindLifecycle() from CommonPresenter, and
 * subscribes a BaseObserver whose onHandleSuccess calls the matching view callback. Save, edit and
 * copy ignore the returned string and only signal success. Detail and product results are
 * forwarded only when they are non-null. Every method except getMealDetail hides the view's
 * loading indicator in onFinally, so showing that indicator is left to the view.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import com.zalritro.qxzsh.bean.AddMealBean
import com.zalritro.qxzsh.bean.AddMealShopListBean
import com.zalritro.qxzsh.bean.MealDetailBean
import com.zalritro.qxzsh.bean.MealProductListBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class AddMealPresenter @Inject constructor(rootView: AddMealContract.View) : CommonPresenter<AddMealContract.View>(rootView), AddMealContract.Presenter {
    /**
     * 商户添加套餐
     */
    fun addMeal(addMealBean: AddMealBean) {
        // The response body is never read, so any success from saveSetShopMeal leads straight to
        // addMealSuccess.
        Api.getInstance().saveSetShopMeal(addMealBean)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.addMealSuccess()
                    }

                    override fun onFinally() {
                        // The base onFinally runs first, then loading is hidden. The safe call
                        // skips this when mRootView is null.
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    /**
     * 商户获取套餐明细信息
     * @param id
     */
    fun getMealDetail(id: String) {
        Api.getInstance().getMealDetail(id)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<MealDetailBean>() {
                    // A null body gives the view no callback at all.
                    override fun onHandleSuccess(mealDetailBean: MealDetailBean?) {
                        if (mealDetailBean != null) {
                            mRootView?.mealDetailSuccess(mealDetailBean)
                        }
                    }
                })
    }

    /**
     * 商户修改套餐信息
     */
    fun changeMeal(addMealBean: AddMealBean) {
        // Same flow as addMeal, but it calls updateSetShopMeal and reports changeMealSuccess.
        Api.getInstance().updateSetShopMeal(addMealBean)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.changeMealSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    /**
     * 商户复制套餐
     */
    fun copyMeal(addMealBean: AddMealBean) {
        // Same flow as addMeal, but it calls copySetShopMeal and reports copyMealSuccess.
        Api.getInstance().copySetShopMeal(addMealBean)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.copyMealSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    /**
     * 获取指定用户的门店列表
     * @param userId
     */
    fun addMealGetShopList(userId: String?) {

        // userId is passed on as given, even when it is null.
        Api.getInstance().getDealerShopByShopName(userId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<AddMealShopListBean>>() {
                    override fun onHandleSuccess(t: List<AddMealShopListBean>) {
                        // The list goes to the view unchanged, so an empty list still reaches
                        // returnDealerShopByShopName.
                        mRootView.returnDealerShopByShopName(t)
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 商户获取套餐商品列表
     * @param shopId
     */
    fun getMealProductList(shopId: String) {
        Api.getInstance().getMealProduct(shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<MealProductListBean>>() {
                    override fun onHandleSuccess(t: List<MealProductListBean>?) {
                        // Only a null list is dropped. An empty list is still passed to
                        // returnMealProductList.
                        if (t != null) {
                            mRootView?.returnMealProductList(t)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }
}
