/*
 * Turns an RxJava response stream into LiveData updates, where each response's code decides
 * whether data, a load state or a logout broadcast goes out. Successful responses and coded-error
 * responses reach liveData, while loadState carries SUCCESS, ERROR or COMPLETE for the loading UI.
 * Thrown errors never reach liveData; onError maps them to one of two user messages, checking
 * connectivity before the exception type. Both LiveData objects are written only with postValue,
 * so this observer may run on any thread.
 */
package com.zalritro.qxz.mvvm

import android.content.ComponentName
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonSyntaxException
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.BaseRepository
import com.zalritro.mvvmlib.common.State
import com.zalritro.mvvmlib.common.StateType
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.utils.NetworkUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.SocketException
import java.net.UnknownHostException

import org.json.JSONException

import retrofit2.adapter.rxjava2.HttpException

/**
 * 将接口返回结果分发到 LiveData 和加载状态
 */
class BaseObserver<T : BaseEntity<*>>(private val liveData: MutableLiveData<T>, private val loadState: MutableLiveData<State>, private val repository: BaseRepository) : Observer<T> {

    override fun onComplete() {
        // Rx never calls this after onError, so a failed request leaves ERROR as the last posted
        // state.
        loadState.postValue(State(StateType.COMPLETE))
    }

    override fun onSubscribe(d: Disposable) {
        // The Disposable is handed to the repository's subscribe, and this observer keeps no
        // reference to it.
        repository.subscribe(d)
    }

    override fun onNext(response: T) {
        when (response.code) {
            "0000" -> {//数据正常返回
                // The state is posted before the data, and postValue delivers only the latest
                // pending value, so a loading observer may see just the later COMPLETE.
                loadState.postValue(State(StateType.SUCCESS))
                liveData.postValue(response)
            }
            "401" -> {//token失效,需重新登录
                // A 401 posts neither a state nor data, and the ordered broadcast to the
                // explicitly named receiver is the only reaction.
                val intent = Intent("ACTION_APP_LOGIN_OUT")
                intent.putExtra("msg", "token失效,请重新登录")
                intent.component = ComponentName("com.zalritro.qxzsh", "com.zalritro.qxzsh.receiver.GlobalReceiver")
                BaseApplication.getInstance().sendOrderedBroadcast(intent, null)
            }
            else -> {//错误信息处理
                loadState.postValue(State(StateType.ERROR, response.message))
                // A null message leaves liveData untouched, so observers learn of the error only
                // through loadState.
                response.message?.let {
                    ToastUtils.show(it)
                    liveData.postValue(response)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (e) {
            is JsonSyntaxException -> {
                loadState.postValue(State(StateType.ERROR, "数据异常，请稍后再试"))
            }
            is JSONException -> {
                loadState.postValue(State(StateType.ERROR, "数据异常，请稍后再试"))
            }
            is IllegalStateException -> {
                loadState.postValue(State(StateType.ERROR, "数据异常，请稍后再试"))
            }
            else -> {
                // Connectivity is checked first, so when offline even a NullPointerException gets
                // the network message.
                if (!NetworkUtils.isConnected(BaseApplication.getInstance())) {
                    loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
                } else when (e) {
                    is UnknownHostException -> {
                        loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
                    }
                    is SocketException -> {
                        loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
                    }
                    is HttpException -> {
                        loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
                    }
                    is NullPointerException -> {
                        loadState.postValue(State(StateType.ERROR, "数据异常，请稍后再试"))
                    }
                    else -> {
                        loadState.postValue(State(StateType.ERROR, "网络连接不可用，请稍后重试!"))
                    }
                }
            }

        }
    }
}
