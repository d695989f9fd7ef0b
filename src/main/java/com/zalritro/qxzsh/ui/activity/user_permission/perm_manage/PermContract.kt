/*
 * Contract between PermActivity and its presenter: the presenter loads a role's permissions or the
 * add-role set and submits changes, and the view receives the lists and a success callback.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage

import com.zalritro.qxzsh.bean.ConfirmRoleBean
import com.zalritro.qxzsh.bean.PermBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface PermContract {
    interface View : IView {
        fun returnPermList(beans: List<PermBean>)
        fun returnAddRoleList(beans: List<PermBean>)
        fun confirmRoleSuccess()
    }

    interface Presenter : IPresenter {
        fun roleFunctions(roleId: String)
        fun addRolePerm(userId: String)
        fun confirmRole(confirmRoleBean: ConfirmRoleBean)
    }
}
