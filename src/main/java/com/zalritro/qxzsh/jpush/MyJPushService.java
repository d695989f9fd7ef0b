/*
 * Empty subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.zalritro.qxzsh.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
