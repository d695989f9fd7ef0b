// Stand-in for Baidu Panorama SDK 2.x (com.baidu.lbsapi.panoramaview.PanoramaViewListener).
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onDescriptionLoadEnd(String description);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String msgName, int msgType);

    void onMoveEnd();

    void onMoveStart();

    void onCustomMarkerClick(String key);
}
