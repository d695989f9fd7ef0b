/*
 * View callback that hands a User object to its implementer.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.User
import com.ty.baselibrary.common.IView

interface IInitUserView :IView{
    fun initUser(user: User)
}
