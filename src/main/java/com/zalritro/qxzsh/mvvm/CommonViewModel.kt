/*
 * ViewModel base binding BaseViewModel to CommonRepository without adding members.
 */
package com.zalritro.qxzsh.mvvm

import android.app.Application

import com.zalritro.mvvmlib.base.BaseViewModel

open class CommonViewModel(application: Application) :
    BaseViewModel<CommonRepository>(application) {
}
