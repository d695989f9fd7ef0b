/*
 * Defines the message screen's contract: the presenter adds nothing beyond IPresenter, and the
 * view receives either one page of messages or a failure signal.
 */
package com.zalritro.qxzsh.ui.activity.msg

import com.zalritro.qxzsh.bean.MsgBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MsgContract {

    interface Presenter : IPresenter {
    }

    interface View : IView {
        fun getMessageListSuccess(msgList: PageDataBean<MsgBean>)

        fun getMessageListFailed()
    }

}
