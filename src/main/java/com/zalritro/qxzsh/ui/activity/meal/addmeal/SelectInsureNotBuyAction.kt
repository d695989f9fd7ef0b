/*
 * Checks the not-buy insurance button and unchecks the must-buy one if it exists. It sets
 * insuranceMustFlag to "0" only when addMealBean isn't null.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.widget.RadioButton

internal class SelectInsureNotBuyAction(
    private val insureNotBuyRb: RadioButton,
    private val insureMustBuyRb: RadioButton?,
    private val activity: AddMealActivity
) : ((RadioButton) -> Unit) {

    override fun invoke(it: RadioButton) {
        insureNotBuyRb.isChecked = true
        insureMustBuyRb?.isChecked = false
        activity.addMealBean?.insuranceMustFlag = "0"
    }
}
