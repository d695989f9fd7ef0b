// Stand-in for ZXingLite 1.1.x (com.king.zxing.camera.CameraManager), not served by any registry here:
// opens and releases the device camera (Camera1 API). There is no preview: frames come in through
// CaptureHelper.decode.
package com.king.zxing.camera;

import android.hardware.Camera;

import com.king.zxing.camera.open.OpenCamera;

public final class CameraManager {
    private OpenCamera openCamera;

    /** The open camera, or null while none is open. */
    public OpenCamera getOpenCamera() {
        return openCamera;
    }

    /**
     * Takes no surface and swallows a failed open here, where the library's
     * openDriver(SurfaceHolder) throws IOException.
     */
    public void openDriver() {
        if (openCamera != null) return;
        try {
            Camera camera = Camera.open();
            if (camera != null) openCamera = new OpenCamera(camera);
        } catch (RuntimeException e) {
            // no camera, or it is in use: scanning goes on without one
        }
    }

    public void closeDriver() {
        if (openCamera == null) return;
        openCamera.getCamera().release();
        openCamera = null;
    }
}
