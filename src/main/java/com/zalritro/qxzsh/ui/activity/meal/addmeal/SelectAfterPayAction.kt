/*
 * Click action for the after-pay option: checks its button, unchecks the before-pay button if it
 * exists, and tells the activity that before-pay is off.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal

import android.widget.RadioButton

internal class SelectAfterPayAction(
    private val addMealBeforPayRb: RadioButton?,
    private val addMealAfterPayRb: RadioButton,
    private val activity: AddMealActivity
) : ((RadioButton) -> Unit) {

    override fun invoke(it: RadioButton) {
        addMealBeforPayRb?.isChecked = false
        addMealAfterPayRb.isChecked = true
        activity.updateBeforePaySelection(false)
    }
}
