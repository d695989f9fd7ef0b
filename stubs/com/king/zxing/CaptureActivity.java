// Stand-in for ZXingLite 1.1.x (com.king.zxing.CaptureActivity), not served by any registry here:
// the scan screen. It shows getLayoutId(), lets the getIvTorchId() view switch the torch, and opens the
// camera while resumed; results come through its CaptureHelper.
package com.king.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.camera.CameraConfigurationUtils;
import com.king.zxing.camera.CameraManager;

public class CaptureActivity extends AppCompatActivity {
    private CaptureHelper captureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
        View torch = getIvTorchId() == 0 ? null : findViewById(getIvTorchId());
        if (torch != null) {
            torch.setOnClickListener(v -> {
                if (getCameraManager().getOpenCamera() == null) return;
                Camera camera = getCameraManager().getOpenCamera().getCamera();
                Camera.Parameters parameters = camera.getParameters();
                CameraConfigurationUtils.setTorch(parameters, !v.isSelected());
                camera.setParameters(parameters);
                v.setSelected(!v.isSelected());
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        captureHelper.onPause();
        super.onPause();
    }

    /**
     * Returns 0 here, so a subclass that does not override it gets no content view; the library's
     * CaptureActivity returns its own capture layout.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * The library returns its own torch view's id here; this stub returns 0, so no torch button is
     * wired unless a subclass overrides it.
     */
    public int getIvTorchId() {
        return 0;
    }

    /** A scanned text; true when the screen took it, false to end the screen with it as its result. */
    public boolean onResultCallback(String result) {
        return false;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public CameraManager getCameraManager() {
        return captureHelper.getCameraManager();
    }
}
