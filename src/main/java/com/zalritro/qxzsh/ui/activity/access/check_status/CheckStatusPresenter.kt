/*
 * Presenter for the audit status screen, injected with its view; the requests the activity makes
 * all come from CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.check_status

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class CheckStatusPresenter @Inject constructor(rootView: CheckStatusContract.View) : CommonPresenter<CheckStatusContract.View>(rootView),
    CheckStatusContract.Presenter{
}
