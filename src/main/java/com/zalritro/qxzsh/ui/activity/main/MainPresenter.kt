/*
 * Presenter for the main screen, built with its view by injection; it adds nothing to
 * CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.main

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class MainPresenter @Inject
constructor(rootView: MainContract.View) : CommonPresenter<MainContract.View>(rootView), MainContract.Presenter {
}
