/*
 * Defines the callbacks the person list view needs: replace the whole list, or remove one row by
 * position.
 */
package com.zalritro.qxzsh.ui.activity.person_manage

import com.zalritro.qxzsh.bean.PeopleManageBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface PersonManageContract {

    interface Presenter : IPresenter

    interface View : IView {
        fun getPeopleList(beans: List<PeopleManageBean>)
        fun deletePeople(pos: Int)
    }


}
