/*
 * Presenter created by injection with the web view; it takes all behaviour from CommonPresenter
 * and adds none.
 */
package com.zalritro.qxzsh.ui.activity.web

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class CommonWebPresenter @Inject constructor(rootView: CommonWebContract.View) :
    CommonPresenter<CommonWebContract.View>(rootView), CommonWebContract.Presenter
