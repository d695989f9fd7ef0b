/*
 * Pairs the add/edit person screen with its presenter. The view receives role and store lists, a
 * saved person's details and a save-success signal.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import com.zalritro.qxzsh.bean.AddPeopleBean
import com.zalritro.qxzsh.bean.ViewPeopleBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface AddPersonContract {
    interface Presenter : IPresenter {}
    interface View : IView {
        fun getAddPeopleBean(addPeopleBean: AddPeopleBean)
        fun queryRoleByUserId(roles: List<AddPeopleBean.RoleRespListBean>)
        fun viewPeopleBean(viewPeopleBean: ViewPeopleBean)
        fun saveSuccess()
    }
}
