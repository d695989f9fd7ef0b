// Stand-in for JCore 2.x (cn.jiguang.dy.Protocol): JCore's bridge class; only the context it holds after
// JPushInterface.init is read.
package cn.jiguang.dy;

import android.content.Context;

public class Protocol {
    public static Context mContext;
}
