/*
 * Sends requests to create or edit an order remark. Each method puts its arguments into a
 * string-keyed map and turns that map into a request body with map2Body. It then passes the
 * matching commonService call to execute, with a BaseObserver that delivers the response to the
 * caller's liveData and reports through the shared state.
 */
package com.zalritro.qxzsh.ui.activity.orders.remark.data

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * The same state LiveData goes to CommonRepository and to every BaseObserver created here.
 */
class AddOrderRemarkRepository(override var state: MutableLiveData<State>) : CommonRepository(state) {

    /**
     * 添加订单点评
     */
    fun addRemark(
        userUuid: String,
        orderNumber: String,
        contentDescribe: String,
        imgStr: List<String>,
        visible: Boolean,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        val params = hashMapOf<String, Any>()
        params["userUuid"] = userUuid
        params["orderNumber"] = orderNumber
        params["contentDescribe"] = contentDescribe
        // The image list goes into the map as the list itself, not as a joined string.
        params["imgStr"] = imgStr
        params["visible"] = visible
        execute(
            commonService.insertOrderRemark(map2Body(params)), BaseObserver(liveData, state, this)
        )
    }

    /**
     * 编辑订单点评
     */
    fun editRemark(
        userUuid: String,
        orderNumber: String,
        remarkId: String,
        contentDescribe: String,
        imgStr: List<String>,
        visible: Boolean,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        val params = hashMapOf<String, Any>()
        params["userUuid"] = userUuid
        params["orderNumber"] = orderNumber
        // The only key that addRemark does not send is "id", which carries remarkId.
        params["id"] = remarkId
        params["contentDescribe"] = contentDescribe
        params["imgStr"] = imgStr
        params["visible"] = visible
        execute(
            commonService.updateOrderRemark(map2Body(params)), BaseObserver(liveData, state, this)
        )
    }
}
