/*
 * Repository for the collect-order screen that adds nothing to CommonRepository; it only passes
 * the shared state LiveData up to it.
 */
package com.zalritro.qxzsh.ui.activity.orders.collect

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxzsh.mvvm.CommonRepository

class CollectOrderRepository(override var state: MutableLiveData<State>) : CommonRepository(state) {
}
