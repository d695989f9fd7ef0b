/*
 * Search presenter, injected with its view. All of its behaviour comes from CommonPresenter,
 * because it adds no members.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.search

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class SearchMotorPresenter @Inject constructor(
    rootView: SearchMotorContract.View
): CommonPresenter<SearchMotorContract.View>(rootView),
    SearchMotorContract.Presenter {
}
