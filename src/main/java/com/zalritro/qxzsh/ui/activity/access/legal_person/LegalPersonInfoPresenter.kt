/*
 * Presenter for the legal person screen, built by injection with its view and taking all its
 * behavior from CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.legal_person

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class LegalPersonInfoPresenter @Inject constructor(rootView: LegalPersonInfoContract.View) : CommonPresenter<LegalPersonInfoContract.View>(rootView),
    LegalPersonInfoContract.Presenter
