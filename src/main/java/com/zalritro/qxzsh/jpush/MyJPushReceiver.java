/*
 * Turns JPush custom-message broadcasts into system notifications. onReceive reads the title,
 * message text, message id and a JSON extra from the intent, and parses the extra into a PushBean.
 * It drops the message when the bean's uuid names a user other than the logged-in one, and calls
 * pushNotification for types "1" and "3". pushNotification picks a build path by API level: on
 * Android O and later it registers a high-importance channel and hands off to NotificationForO;
 * below that it builds a NotificationCompat notification directly. Both paths attach a broadcast
 * PendingIntent to NotificationClickReceiver carrying the PushBean, and both rely on the Context
 * that onReceive stores in mContext.
 */
package com.zalritro.qxzsh.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.UserProxy;
import com.zalritro.qxzsh.bean.PushBean;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiverMsg";
    /**
     * Set from the first onReceive call and kept after that; pushNotification, NotificationForO
     * and createNotificationChannel all read it, so they can only run after onReceive has set it.
     */
    private Context mContext = null;

    /**
     * Used both to create the channel and to build on it in NotificationForO, so the two uses must
     * stay the same value.
     */
    private final String CHANNELID = "channelid";//通道ID
    private final String CHANNELNAME = "notice";//通道名称

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mContext == null) {
            mContext = context;
        }
        String action = intent.getAction();
        // Any action other than a JPush custom message returns here without doing anything.
        if (!action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            return;
        }

        String msgId = "";
        Bundle bundle = intent.getExtras();
        // The app name is the fallback for both title and body, so a message with an empty TITLE
        // or MESSAGE extra still shows readable text.
        String default_title = context.getResources().getString(R.string.app_name);
        String title =default_title;
        if(bundle != null && !TextUtils.isEmpty(bundle.getString("cn.jpush.android.TITLE"))){
            title = bundle.getString("cn.jpush.android.TITLE");
        }
        String msg_content = default_title;
        if(bundle != null && !TextUtils.isEmpty(bundle.getString("cn.jpush.android.MESSAGE"))){
            msg_content = bundle.getString("cn.jpush.android.MESSAGE");
        }
        //自定义参数
        String pushbodyJson = bundle != null ? bundle.getString("cn.jpush.android.EXTRA") : null;
        if(bundle != null){
            //消息唯一标识
            msgId = bundle.getString("cn.jpush.android.MSG_ID");
        }

        // Because msg_content falls back to the app name, this returns only when that string
        // resource itself is empty.
        if(msg_content.isEmpty()){
            return;
        }
        try {
            // Gson returns null for a null extra and throws on malformed JSON; either way the
            // following lines end up in the catch below, so no notification is posted.
            PushBean pushBean = new Gson().fromJson(pushbodyJson,PushBean.class);
            // A non-empty uuid targets one user, and the message is dropped unless it matches the
            // logged-in user's uuid; an empty uuid lets the message through for anyone.
            if(!TextUtils.isEmpty(pushBean.getUuid())&&!pushBean.getUuid().equals(UserProxy.getInstance().getUser(mContext).getReantableUserDto().getUserUuid())){
                return;
            }
            // Title, body and id come from the intent extras, so these setters replace whatever
            // the JSON extra set for those fields.
            pushBean.setTitle(title);
            pushBean.setMsg_content(msg_content);
            pushBean.setMsgId(msgId);
            if(pushBean != null){
                // Types "1" and "3" post the same kind of notification; type "2" and any other
                // value post nothing.
                if("1".equals(pushBean.getType())){
                    //订单
                    pushNotification(pushBean);
                }else if("2".equals(pushBean.getType())){
                    //工单

                }else if("3".equals(pushBean.getType())){
                    //消息
                    pushNotification(pushBean);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * On Android O and later a notification must name a registered channel to be shown, which is
     * why the branch creates the channel before building.
     */
    private void pushNotification(PushBean pushBean) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every push is harmless.
            createNotificationChannel(CHANNELID, CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationForO(pushBean);
        } else {
            //获取状态通知栏管理
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            //实例化通知栏构造器
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            //设置Ticker(状态栏标题显示)
            builder.setTicker(pushBean.getTitle());
            //设置Title(通知栏标题)
            builder.setContentTitle(TextUtils.isEmpty(pushBean.getTitle()) ? "" : pushBean.getTitle());
            //设置Content(通知栏内容)
            builder.setContentText(TextUtils.isEmpty(pushBean.getMsg_content())? "" : pushBean.getMsg_content());
            //通知栏被点击后自动消失
            builder.setAutoCancel(true);
            //设置LargeIcon(通知栏左侧图标)
            builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.push_icon));
            //设置SmallIcon(通知栏右下角显示的小图标)
            builder.setSmallIcon(R.drawable.push_icon);
            //设置DefaultOption(设置默认提示 0：默认，-1：通知出现默认声音、默认震动、默认呼吸灯)
            Intent intent = new Intent(mContext, NotificationClickReceiver.class);
            intent.putExtra("pushBean",pushBean);
            // The request code is the millisecond clock cast to int, so each notification gets its
            // own PendingIntent carrying its own PushBean instead of matching an earlier one with
            // the same code.
            builder.setContentIntent(PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), intent, 0));
            builder.setDefaults(-1);
            Notification notification = builder.build();
            //发送通知
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        }
    }


    /**
     * Expects pushNotification to have created the CHANNELID channel first; if the user has
     * switched that channel off, it opens the channel's settings screen and still posts the
     * notification.
     */
    public void NotificationForO(PushBean pushBean) {
        //获取状态通知栏管理
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(CHANNELID);
            // IMPORTANCE_NONE means the user has blocked this channel, so the notification would
            // not appear until it is re-enabled.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                // NEW_TASK is required because mContext comes from a receiver, not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        intent.putExtra("pushBean",pushBean);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNELID)
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.push_icon)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.push_icon))
                .setAutoCancel(true).setContentIntent(pendingIntent);
        builder.setContentTitle(TextUtils.isEmpty(pushBean.getTitle()) ? "" : pushBean.getTitle())
                .setContentText(TextUtils.isEmpty(pushBean.getMsg_content())? "" : pushBean.getMsg_content());
        Notification notification = builder.build();
        // The id is also the truncated millisecond time, so each push adds a new notification
        // rather than replacing the previous one.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * Needs API 26 or later, which is why only the O branch of pushNotification calls it.
     */
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
