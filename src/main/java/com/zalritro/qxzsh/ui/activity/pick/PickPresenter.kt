/*
 * Pick presenter; its requests, including getTypeAndValues, come from CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.pick

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class PickPresenter @Inject constructor(rootView: PickContract.View)
    :CommonPresenter<PickContract.View>(rootView), PickContract.Presenter
