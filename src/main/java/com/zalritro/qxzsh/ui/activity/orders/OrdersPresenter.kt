/*
 * Binds the orders view to CommonPresenter through an injected constructor, so the view arrives by
 * dependency injection and is not created here.
 */
package com.zalritro.qxzsh.ui.activity.orders

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class OrdersPresenter @Inject constructor(rootView: OrdersContract.View)
    : CommonPresenter<OrdersContract.View>(rootView), OrdersContract.Presenter {
    fun getOrderPageList(pageNum:Int,pageSize:Int,dealerId:String,keyStr:String,orderStatusList:List<String>){
    }
}
