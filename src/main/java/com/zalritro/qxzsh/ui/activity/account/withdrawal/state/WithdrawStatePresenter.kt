/*
 * Presenter for the withdrawal result screen; injection builds it with the view, and it adds
 * nothing to CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal.state

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class WithdrawStatePresenter
@Inject constructor(rootView: WithdrawStateContract.View):
CommonPresenter<WithdrawStateContract.View>(rootView), WithdrawStateContract.Presenter
