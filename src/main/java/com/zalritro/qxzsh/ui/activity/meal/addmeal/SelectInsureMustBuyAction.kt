/*
 * Checks the must-buy insurance button and unchecks the other one if it exists. It sets
 * insuranceMustFlag to "1" only when addMealBean isn't null.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.widget.RadioButton

internal class SelectInsureMustBuyAction(
    private val insureMustBuyRb: RadioButton,
    private val insureNotBuyRb: RadioButton?,
    private val activity: AddMealActivity
) : ((RadioButton) -> Unit) {

    override fun invoke(it: RadioButton) {
        insureMustBuyRb.isChecked = true
        insureNotBuyRb?.isChecked = false
        activity.addMealBean?.insuranceMustFlag = "1"
    }
}
