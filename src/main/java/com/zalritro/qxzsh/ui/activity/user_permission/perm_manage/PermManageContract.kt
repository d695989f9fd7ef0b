/*
 * Contract for the authority menu screen: the view receives the authority list, and the presenter
 * interface adds no methods of its own.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage

import com.zalritro.qxzsh.bean.AuthorityBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface PermManageContract {
    interface View : IView {
        fun getAuthority(beans: List<AuthorityBean>)
    }

    interface Presenter : IPresenter
}
