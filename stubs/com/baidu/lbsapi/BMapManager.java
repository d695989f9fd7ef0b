// Stand-in for Baidu Panorama SDK 2.x (com.baidu.lbsapi.BMapManager): the key is checked on Baidu's server, which
// can't be reached here, so no permission state ever comes back; init records the listener and succeeds.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private MKGeneralListener listener;

    public BMapManager(Context context) {}

    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
