/*
 * Presenter for vehicle management; it gets its view through injection and declares no members of
 * its own.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class MotorManagerPresenter @Inject constructor(rootView: MotorManagerContract.View) :
    CommonPresenter<MotorManagerContract.View>(rootView), MotorManagerContract.Presenter {

}
