/*
 * Declares the role-management presenter marker and the view callbacks that deliver the role list
 * and delete results.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import com.zalritro.qxzsh.bean.RoleBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

/**
 * 角色管理 Contract
 */
interface RoleManageContract {

    interface Presenter : IPresenter

    interface View : IView {
        fun getRoleList(beans: List<RoleBean>)
        fun deleteRoleSuccess()
        fun deleteRoleFaile()
    }

}
