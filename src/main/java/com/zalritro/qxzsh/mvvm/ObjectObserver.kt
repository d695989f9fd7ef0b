/*
 * RxJava observer that relays a typed response into a LiveData and reports load status through a
 * separate State LiveData. Subscriptions are registered with the repository through subscribe. A
 * non-empty value posts SUCCESS and then the value; an empty one posts ERROR and shows a toast
 * instead. onError only posts an ERROR state with a user message and never touches the data
 * LiveData.
 */
package com.zalritro.qxzsh.mvvm

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonSyntaxException
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.BaseRepository
import com.zalritro.mvvmlib.common.State
import com.zalritro.mvvmlib.common.StateType
import com.zalritro.qxzsh.isNullOrEmpty
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.utils.NetworkUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.SocketException
import java.net.UnknownHostException

import org.json.JSONException

import retrofit2.adapter.rxjava2.HttpException

class ObjectObserver<T>(
    private val liveData: MutableLiveData<T>,
    private val loadState: MutableLiveData<State>,
    private val repository: BaseRepository
) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        repository.subscribe(d);
    }

    override fun onNext(response: T) {
        if (!isNullOrEmpty(response)) {
            loadState.postValue(State(StateType.SUCCESS))
            liveData.postValue(response)
        } else {
            loadState.postValue(State(StateType.ERROR, "数据异常"))
            ToastUtils.show("数据异常")
        }
    }

    override fun onComplete() {
        loadState.postValue(State(StateType.COMPLETE))
    }

    override fun onError(e: Throwable) {
        // Parse errors and IllegalStateException get the data-error message. Otherwise
        // connectivity is checked first, so an offline device gets the network message whatever
        // the exception. NullPointerException gets the data-error message, and every other case
        // gets the network message.
        when (e) {
            is JsonSyntaxException, is JSONException, is IllegalStateException -> {
                //Json解析错误
                loadState.postValue(State(StateType.ERROR, "数据异常，请稍后再试"))

            }
            else -> if (!NetworkUtils.isConnected(BaseApplication.getInstance())) {
                //没有网络
                loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
            } else if (e is UnknownHostException || e is SocketException || e is HttpException) {
                loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
            } else if (e is NullPointerException) {
                //空指针错误
                loadState.postValue(State(StateType.ERROR, "数据异常，请稍后再试"))
            } else {
                //其他错误
                loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
            }
        }
    }
}
