/*
 * Single entry point for picking a record status. It hands the list and the callback straight to
 * the showSinglePicker extension on the activity.
 */
package com.zalritro.qxzsh.ui.fragment.creditrecord.view

import android.app.Activity
import android.view.View
import com.zalritro.qxzsh.showSinglePicker

/**
 * Status filter of the credit-deduction records: the same single-column picker that
 * CreditRecordActivity shows; select gets the picked index and text.
 */
object SelectView {
    fun zRecordStatusSelect(activity: Activity, anchor: View, items: List<String>, select: (Int, String) -> Unit) {
        activity.showSinglePicker(items, select)
    }
}
