/*
 * Declares the meal screen's view callbacks, one returning a MealBean and one after a status
 * update.
 */
package com.zalritro.qxzsh.ui.activity.meal

import com.zalritro.qxzsh.bean.MealBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MealContract {
    interface View : IView {
        fun returnMealList(mealList: MealBean)
        fun updateSetMealAppbStatusSuccessHandler()
    }

    interface Presenter : IPresenter
}
