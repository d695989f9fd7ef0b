// Stand-in for Baidu Panorama SDK 2.x (com.baidu.lbsapi.panoramaview.PanoramaView): street imagery streams from
// Baidu's server and renders with native GL code, neither of which is had here. A plain FrameLayout; each
// setPanorama begins a load that ends in onLoadPanoramaError on the main looper.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    public enum ImageDefinition { ImageDefinitionLow, ImageDefinitionMiddle, ImageDefinitionHigh }

    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private PanoramaViewListener listener;

    public PanoramaView(Context context) { super(context); }

    public PanoramaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPanoramaImageLevel(ImageDefinition level) { imageLevel = level; }

    public void setPanoramaViewListener(PanoramaViewListener listener) { this.listener = listener; }

    public void setPanorama(double lng, double lat) {
        post(() -> {
            if (listener == null) return;
            listener.onLoadPanoramaBegin();
            listener.onLoadPanoramaError("panorama server unreachable: " + lng + "," + lat);
        });
    }

    public void onResume() {}

    public void onPause() {}

    public void destroy() { listener = null; }
}
