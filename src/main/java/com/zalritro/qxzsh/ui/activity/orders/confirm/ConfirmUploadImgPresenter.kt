package com.zalritro.qxzsh.ui.activity.orders.confirm

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

/**
 * @describe：确认上传图片
 */

class ConfirmUploadImgPresenter @Inject constructor(rootView: ConfirmUploadImgContract.View) :
        CommonPresenter<ConfirmUploadImgContract.View>(rootView), ConfirmUploadImgContract.Presenter {
}
