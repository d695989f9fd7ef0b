/*
 * Move-in presenter, injected with its view. Its load and save calls come from CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.movein

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class MoveInPresenter @Inject constructor(
    rootView: MoveInContract.View
): CommonPresenter<MoveInContract.View>(rootView),
    MoveInContract.Presenter{
}
