// Stand-in for ZXingLite 1.1.x (com.king.zxing.camera.open.OpenCamera), not served by any registry here.
package com.king.zxing.camera.open;

import android.hardware.Camera;

public final class OpenCamera {
    /**
     * Only the camera is kept, without its facing or orientation.
     */
    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
