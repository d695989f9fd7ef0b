/*
 * Injected presenter for the meal view that adds nothing beyond CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.meal

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class MealPresenter @Inject constructor(rootView: MealContract.View) :
    CommonPresenter<MealContract.View>(rootView),
    MealContract.Presenter {
}
