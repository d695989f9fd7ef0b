/*
 * Defines what the add-meal screen receives from AddMealPresenter. There is one callback each for
 * a finished save, edit or copy, one for loaded meal details, and one each for the shop and
 * product lists.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import com.zalritro.qxzsh.bean.AddMealShopListBean
import com.zalritro.qxzsh.bean.MealDetailBean
import com.zalritro.qxzsh.bean.MealProductListBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface AddMealContract {
    interface View : IView {
        fun addMealSuccess()
        fun mealDetailSuccess(mealDetailBean: MealDetailBean)
        fun changeMealSuccess()
        fun copyMealSuccess()
        fun returnDealerShopByShopName(addMealShopListBeen: List<AddMealShopListBean>)
        fun returnMealProductList(mealProductList: List<MealProductListBean>)
    }

    interface Presenter : IPresenter
}
