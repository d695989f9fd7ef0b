/*
 * Callbacks delivering a QR pay flag string and a FriendPayBean of pay details.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.FriendPayBean

interface QRPayPermissionView {
    fun getQrPayflagSuccess(t: String)
    fun getQrPayInforMationSuccess(t:FriendPayBean)
}
