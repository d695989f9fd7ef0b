/*
 * Presenter for the mine screen that adds no members of its own. It takes all of its behaviour
 * from CommonPresenter and declares HomeContract.Presenter.
 */
package com.zalritro.qxzsh.ui.fragment.mine

import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.ui.fragment.home.HomeContract

import javax.inject.Inject

class MinePresenter @Inject constructor(rootView: MineContract.View) : CommonPresenter<MineContract.View>(rootView),HomeContract.Presenter{
}
