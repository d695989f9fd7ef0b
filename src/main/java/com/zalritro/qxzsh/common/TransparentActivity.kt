/*
 * Activity that makes the status bar transparent through ImmersionBar and then shows the
 * activity_transparent layout; it keeps no state and has no other behaviour.
 */
package com.zalritro.qxzsh.common

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.barlibrary.ImmersionBar
import com.zalritro.qxzsh.R

class TransparentActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
         ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .init()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)
    }
}
