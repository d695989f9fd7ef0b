/*
 * Declares the view callback through which the presenter reports whether a friend-pay order has
 * been paid. The presenter interface itself adds no methods.
 */
package com.zalritro.qxzsh.ui.activity.orders.friendpay

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

/** Contract of FriendPayActivity*/

interface FriendPayContract {
    interface View : IView {
        fun getPayResultByOutTradeNo(result:Boolean)
    }


    interface Presenter : IPresenter {
        //TODO:添加P方法
    }

}
