/*
 * The QR view receives its encoded string through getQrString; the presenter adds nothing.
 */
package com.zalritro.qxzsh.ui.activity.qr

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface QrContract {

    interface View : IView{
        fun getQrString(qr : String)
    }

    interface Presenter : IPresenter{

    }

}
