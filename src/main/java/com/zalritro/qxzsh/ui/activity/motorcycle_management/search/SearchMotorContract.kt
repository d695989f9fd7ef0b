/*
 * Pairs the search view and presenter contracts. The view inherits the methods of
 * MotorManagerContract.View, and neither contract adds members.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.search

import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerContract
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface SearchMotorContract {
    interface View :IView,MotorManagerContract.View{
    }
    interface Presenter :IPresenter{
    }
}
