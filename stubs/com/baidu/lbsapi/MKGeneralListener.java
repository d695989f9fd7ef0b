// Stand-in for Baidu Panorama SDK 2.x (com.baidu.lbsapi.MKGeneralListener): the key check's answer.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
