/*
 * Routes a wrapped server response to the subclass. onNext compares the string code: success
 * passes data to onHandleSuccess, token expiry sends a logout broadcast, and any other code goes
 * to onHandleFailed with the server's code and message. onError maps the throwable to a local code
 * and message for onHandleFailed, then calls onFinally, which onComplete also calls.
 */
package com.ty.baselibrary.common;

import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.ty.baselibrary.utils.NetworkUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<BaseEntity<T>> {


    private final String SUCCESS_CODE = "0000";

    private final String ERROR_CODE = "400";


    private final String TOKEN_INVALID_CODE = "401";

    /**
     * 判断是否需要更新 app
     */
    private final String APP_NEED_UPDATE_CODE = "100";


    @Override
    public void onNext(BaseEntity<T> entity) {
        // Codes are compared as strings, so "0000" matches but "0" does not.
        if (SUCCESS_CODE.equals(entity.getCode())) {  //0000成功
            onHandleSuccess(entity.getData());
        } else if (TOKEN_INVALID_CODE.equals(entity.getCode())) {  //token过期
            // An ordered broadcast to a fixed receiver component carries the re-login message;
            // onHandleFailed is not called for this code, so no toast appears.
            Intent mIntent = new Intent("ACTION_APP_LOGIN_OUT");
            mIntent.putExtra("msg", "token失效,请重新登录");
            ComponentName componentName = new ComponentName("com.zalritro.qxzsh", "com.zalritro.qxzsh.receiver.GlobalReceiver");
            mIntent.setComponent(componentName);
            BaseApplication.getInstance().sendOrderedBroadcast(mIntent, null);
        }else{
            onHandleFailed(entity.getCode(), entity.getMessage());
        }
    }


    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
        // Parse failures are checked first, so any IllegalStateException maps to 501 even when the
        // network is down.
        if (e instanceof JsonSyntaxException ||
                e instanceof JSONException ||
                e instanceof IllegalStateException
        ) {
            onHandleFailed("501", "数据异常，请稍后再试");
        } else if (!NetworkUtils.isConnected(BaseApplication.getInstance())) {
            onHandleFailed("504", "网络连接不可用，请稍后重试!");
        } else if (e instanceof UnknownHostException ||
                e instanceof SocketException) {
            onHandleFailed("502", "连接异常，请稍后再试");
        } else if (e instanceof HttpException || e instanceof HttpException) {
            onHandleFailed("502", "连接异常，请稍后再试");
        } else if (e instanceof NullPointerException) {
            onHandleFailed("503", "数据异常，请稍后再试");
        } else {
            onHandleFailed("505", "未知异常，请稍后再试");
        }
        // onFinally follows onError and onComplete only; onNext never calls it.
        onFinally();
    }

    @Override
    public void onComplete() {
        onFinally();
    }

    /**
     * The default shows the message as a toast; an override skips the toast unless it calls super.
     */
    protected void onHandleFailed(String errorCode, String msg) {
        ToastUtils.show(msg);

    }

    protected void onFinally() {

    }

    protected abstract void onHandleSuccess(T data);


}
