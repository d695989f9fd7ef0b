/*
 * Handles taps on the notifications posted by MyJPushReceiver. It reads the PushBean back out of
 * the broadcast and reports the open to JPush with the bean's message id. It then picks
 * MsgActivity or MainActivity depending on whether the app is currently in the foreground.
 * judgeRunningTask only feeds a debug log line and has no effect on routing.
 */
package com.zalritro.qxzsh.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zalritro.qxzsh.bean.PushBean;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.ty.baselibrary.utils.ApplicationUtils;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NotificationClick", "onReceive: "+judgeRunningTask(context));
        // Null when the broadcast carries no such extra; in that case nothing is reported and no
        // screen opens.
        PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBean");
        if (pushBean!= null) {
            //上报通知被打开
            JPushInterface.reportNotificationOpened(context, pushBean.getMsgId());
            // If the app is on top, type "1" (order) and "3" (message) open MsgActivity directly.
            // Otherwise MainActivity starts with the pushBean so it can route itself.
            if(ApplicationUtils.isTopActivity(context,ApplicationUtils.getPackgeName(context))){
                // When the app is on top, an empty type or type "2" opens nothing.
                if(!TextUtils.isEmpty(pushBean.getType())){
                    if(pushBean.getType().equals("1") || pushBean.getType().equals("3")){
                        Intent msgIntent = new Intent(context, MsgActivity.class);
                        // Started from a receiver context, so NEW_TASK is required.
                        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(msgIntent);
                    }else if(pushBean.getType().equals("2")){

                    }
                }
            }else {
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.putExtra("pushBean", pushBean);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }

    /**
     * Returns true when any of up to 100 running tasks has MainActivity as its base, and logs each
     * task's base class on the way. On recent Android versions getRunningTasks returns only the
     * caller's own tasks.
     */
    private boolean judgeRunningTask(Context context) {
        // 其中getSystemService(Context.ACTIVITY_SERVICE)返回一个ActivityManager管理器，用于管理活动的信息
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks里面的参数表示 最大的返回数，即最多返回多少个正在运行的任务
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task: runningTasks) {
            Log.e("run", task.baseActivity.getClassName());
            if (MainActivity.class.getName().equals(task.baseActivity.getClassName())) {
                // 说明有以MainActivity为栈底的任务正在运行
                return true;
            }
        }
        return false;
    }
}
