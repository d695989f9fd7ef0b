// Stand-in for JPush 3.x (cn.jpush.android.api.JPushInterface): the push service is a remote server that can't be
// reached here. init and the reports are recorded; nothing is sent and no push arrives unless a test broadcasts
// ACTION_MESSAGE_RECEIVED with these extras itself.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.dy.Protocol;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static boolean debugMode;
    private static final List<String> openedMsgIds = new ArrayList<>();

    /**
     * Only the flag is stored and nothing here reads it, whereas JPush's setDebugMode turns on its
     * debug logging.
     */
    public static void setDebugMode(boolean debug) { debugMode = debug; }

    /** Initialises JCore, which keeps the application context (Protocol.mContext). */
    public static void init(Context context) { Protocol.mContext = context.getApplicationContext(); }

    public static void reportNotificationOpened(Context context, String msgId) { openedMsgIds.add(msgId); }
}
