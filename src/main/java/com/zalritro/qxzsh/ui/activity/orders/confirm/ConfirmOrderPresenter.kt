package com.zalritro.qxzsh.ui.activity.orders.confirm

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

/**
 * @describe：确认订单
 */

class ConfirmOrderPresenter @Inject constructor(rootView: ConfirmOrderContract.View) :
        CommonPresenter<ConfirmOrderContract.View>(rootView), ConfirmOrderContract.Presenter {
}
