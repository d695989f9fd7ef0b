/*
 * Kotlin extension functions that shorten common view calls: hiding or showing a View, colouring a
 * TextView from a resource, and switching single-line mode.
 */
package com.zalritro.qxzsh

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * View helpers that CreditFragment imports from this package beside those of Extension.kt.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * res is a colour resource id, e.g. R.color.main_color.
 */
fun TextView.textColor(res: Int) {
    // ContextCompat.getColor resolves the id against the view's context, so themed colour
    // resources work on all API levels.
    setTextColor(ContextCompat.getColor(context, res))
}

fun TextView.singleLine(single: Boolean) {
    setSingleLine(single)
}
