/*
 * Receives the app-wide actions declared below. On a logout broadcast it shows the optional "msg"
 * extra as a toast, clears the stored login through UserProxy, and opens BAppLoginActivity. The
 * update action is only stopped from going further, and the bind-phone action does nothing.
 * abortBroadcast has effect only on ordered broadcasts, so senders must send these actions ordered
 * for the stop to matter.
 */
package com.zalritro.qxzsh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;

/**
 * description: 全局广播
 */

public class GlobalReceiver extends BroadcastReceiver {

    /**
     * app需要升级时
     */
    public static final String ACTION_APP_NEED_UPDATE = "ACTION_APP_NEED_UPDATE";

    /**
     * app需要绑定手机号
     */
    public static final String ACTION_APP_BIND_PHONE = "ACTION_APP_BIND_PHONE";

    /**
     * app退出登录
     */
    public static final String ACTION_APP_LOGIN_OUT = "ACTION_APP_LOGIN_OUT";

    /**
     * 显示超限弹窗
     */
    public static final String ACTION_SHOW_LIMIT_DIALOG = "ACTION_SHOW_LIMIT_DIALOG";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is skipped here because a switch on a null String throws
        // NullPointerException.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_APP_LOGIN_OUT:
                    String msg = intent.getStringExtra("msg");
                    if (!TextUtils.isEmpty(msg))
                        ToastUtils.show(msg);
                    UserProxy.getInstance().removeUserLoginData();
                    Intent loginIntent = new Intent(context, BAppLoginActivity.class);
                    // NEW_TASK is needed outside an Activity context; CLEAR_TOP closes activities
                    // stacked above an existing login screen in that task instead of adding
                    // another one.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(loginIntent);
                    abortBroadcast(); //这句话意思不再继续传播下去
                    break;
                case ACTION_APP_NEED_UPDATE:
                    abortBroadcast(); //这句话意思不再继续传播下去
                    break;
                case ACTION_APP_BIND_PHONE:

                    break;
                default:
                    break;
            }
        }
    }
}
