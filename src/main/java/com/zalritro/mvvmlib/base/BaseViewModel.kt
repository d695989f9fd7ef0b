/*
 * ViewModel base that builds its repository of type T by reflection and hands it the same
 * loadState LiveData the screen observes, letting the repository post load states; onCleared
 * cancels the repository's subscriptions.
 */
package com.zalritro.mvvmlib.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.mvvmlib.common.Util

/**
 * @Package:        com.zalritro.mvvmlib.base
 * @Description:     ViewModel 基类
 */
open class BaseViewModel<T : BaseRepository>(application: Application) :
    AndroidViewModel(application) {
    val loadState: MutableLiveData<State> by lazy { MutableLiveData<State>() }

    val mRespository: T by lazy {
        // T must declare a constructor taking one MutableLiveData; loadState is created first
        // through its own lazy delegate and passed in.
        Util.getClass<T>(this).getDeclaredConstructor(MutableLiveData::class.java)
            .newInstance(loadState) as T
    }


    /**
     * ViewModel被销毁时调用
     */
    override fun onCleared() {
        // Touching mRespository here creates the repository if it was never used before.
        super.onCleared()
        //将ViewModel与Repository的关系解绑
        mRespository.unSubscribe()
    }

}
