/*
 * Filters clicks so onLazyClick runs only for non-null views whose clickEnable check passes.
 */
package com.zalritro.qxzsh

import android.view.View

interface OnLazyClickListener:View.OnClickListener {

    override fun onClick(v: View?) {
        if (v != null && v.clickEnable()) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View?)
}
