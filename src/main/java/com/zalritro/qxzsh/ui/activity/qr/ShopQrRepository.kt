/*
 * Fetches a user's shop QR list through commonService, passing the call to execute with a
 * BaseObserver that writes the response into the given liveData and updates the shared state.
 */
package com.zalritro.qxzsh.ui.activity.qr

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.ShopQrBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

class ShopQrRepository(val state: MutableLiveData<State>) : ApiRepository() {
    fun getShopQrCode(userId: String, liveData: MutableLiveData<BaseEntity<MutableList<ShopQrBean>>>) {
        execute(commonService.getShopQrCode(userId), BaseObserver(liveData, state, this))
    }
}
