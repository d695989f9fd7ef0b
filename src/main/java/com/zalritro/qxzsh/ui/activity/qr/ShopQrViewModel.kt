/*
 * Holds the beans LiveData that the activity observes; getShopQrCode has the repository write each
 * response into that same instance, so the observer receives it.
 */
package com.zalritro.qxzsh.ui.activity.qr

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.ShopQrBean
import com.ty.baselibrary.common.BaseEntity

class ShopQrViewModel(application: Application) : BaseViewModel<ShopQrRepository>(application) {
    var beans: MutableLiveData<BaseEntity<MutableList<ShopQrBean>>> = MutableLiveData()
    fun getShopQrCode(userId: String) {

        mRespository.getShopQrCode(userId, beans)
    }
}
