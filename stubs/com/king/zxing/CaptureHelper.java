// Stand-in for ZXingLite 1.1.x (com.king.zxing.CaptureHelper), not served by any registry here.
// The camera is a device: it is opened when the CAMERA permission is granted, but shows no preview;
// a frame handed to decode() is read with the real zxing core and its text delivered like a scan:
// to CaptureActivity.onResultCallback, and, unless that took it or finished the screen, as the
// screen's RESULT_OK result (extra "SCAN_RESULT").
package com.king.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.king.zxing.camera.CameraManager;
import com.king.zxing.util.CodeUtils;

public class CaptureHelper {
    private final CaptureActivity activity;
    private final CameraManager cameraManager = new CameraManager();
    /** No preview surface here; kept (null) for callers that reach it by reflection. */
    private SurfaceHolder surfaceHolder;
    private boolean playBeep, vibrate, supportVerticalCode, continuousScan;
    private boolean delivered;

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Also tries each frame turned by 90 degrees, for codes that stand upright. */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    /** Goes on scanning after a result instead of ending with it. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    void onResume() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCamera(surfaceHolder);
        }
    }

    void onPause() {
        cameraManager.closeDriver();
    }

    private void initCamera(SurfaceHolder holder) {
        // The holder is ignored: the camera is opened but no preview is started or decoded,
        // whereas the library starts a preview on the surface and decodes its frames itself.
        cameraManager.openDriver();
    }

    /** Reads one camera frame; true when it held a code and the result was delivered. */
    public boolean decode(Bitmap frame) {
        if (delivered) return false;
        String text = CodeUtils.parseCode(frame);
        if (text == null && supportVerticalCode) {
            Matrix turn = new Matrix();
            turn.postRotate(90);
            text = CodeUtils.parseCode(Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), turn, true));
        }
        if (text == null) return false;
        if (vibrate) ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        if (playBeep) new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        delivered = !continuousScan;
        if (!activity.onResultCallback(text) && !continuousScan && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            activity.finish();
        }
        return true;
    }
}
