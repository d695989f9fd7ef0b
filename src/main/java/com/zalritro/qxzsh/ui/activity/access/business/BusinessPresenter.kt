/*
 * Presenter for the business screen, built by injection with its view; all of its behavior comes
 * from CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.business

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class BusinessPresenter @Inject constructor(rootView: BusinessContract.View) : CommonPresenter<BusinessContract.View>(rootView), BusinessContract.Presenter{
}
