/*
 * View model for the collect-order screen, typed to CollectOrderRepository and declaring no
 * members of its own.
 */
package com.zalritro.qxzsh.ui.activity.orders.collect

import android.app.Application
import com.zalritro.mvvmlib.base.BaseViewModel

class CollectOrderViewModel(application: Application) : BaseViewModel<CollectOrderRepository>(application) {


}
