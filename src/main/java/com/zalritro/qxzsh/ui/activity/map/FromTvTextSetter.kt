/*
 * Function object that writes a string into the activity's fromTv view, turning each space into a
 * line break.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.widget.TextView

import com.zalritro.qxzsh.R

class FromTvTextSetter(private val activity: AmapActivity) : (String) ->Unit{
    override fun invoke(p1: String) {
        activity.findViewById<TextView>(R.id.fromTv).text = p1.replace(" ", "\n")
    }
}
