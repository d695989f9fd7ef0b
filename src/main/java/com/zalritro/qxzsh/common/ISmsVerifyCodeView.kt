/*
 * View callbacks for an SMS code request: success carries a PhoneStateBean, failure carries a
 * message, and a boolean reports verification state.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.PhoneStateBean
import com.ty.baselibrary.common.IView

interface ISmsVerifyCodeView: IView {
    fun getVCodeSuccess(codeBean: PhoneStateBean)
    fun getVCodeFailed(msg: String)
    fun verifyState(state: Boolean)
}
