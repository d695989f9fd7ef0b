/*
 * Runs a barcode and QR scanning screen on top of the library CaptureActivity and hands the
 * decoded text back to the calling activity. onCreate reads the title, tip label, routing extras
 * and toAddMotor flag from the launching intent, then requests camera and storage permissions;
 * once they are granted, the camera is opened after a short delay. A code comes either from the
 * live camera through onResultCallback or from a gallery image picked with request code 188 and
 * decoded on a worker thread. Both paths meet in returnScanResult, which sets the result and
 * finishes the activity.
 */
package com.zalritro.qxzsh.ui.activity.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.baidu.ocr.ui.R;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalritro.qxzsh.MyApplication;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.utils.DeviceInfoUtils;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraConfigurationUtils;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ty.baselibrary.Listener.OnSingleClickListener;
import com.ty.baselibrary.utils.RxSchedulers;
import com.ty.baselibrary.utils.SDCardUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScanActivity extends CaptureActivity {

    private Toolbar mToolbar;
    private TextView mTitleTv,mRightTv;
    private ViewfinderView mViewfinderView;
    /**
     * Overwritten in onCreate by getStringExtra, so it may be null; TextUtils.isEmpty in
     * returnScanResult treats null and empty alike.
     */
    private String methodName = "";
    private String extraStr = "";
    private boolean toAddMotor;
    /**
     * Holds the delayed camera-open timer, set only when permission is granted, so onDestroy can
     * cancel it.
     */
    private Disposable mDisposable;
    RxPermissions rxPermissions;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the view lookups and getCaptureHelper below depend on the base activity
        // having set up its layout and capture helper.
        super.onCreate(savedInstanceState);
        mToolbar = findViewById(R.id.tool_bar);
        mTitleTv = findViewById(R.id.tv_tool_bar_title);
        mRightTv = findViewById(R.id.tv_tool_bar_right);
        mViewfinderView = findViewById(com.zalritro.qxzsh.R.id.viewfinderView);

        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("相册");

        String title = getIntent().getStringExtra("title");
        toAddMotor = getIntent().getBooleanExtra("toAddMotor", false);
        // A missing or empty title falls back to the scan_title string resource; the tips label
        // falls back the same way to a fixed text.
        mTitleTv.setText(TextUtils.isEmpty(title) ? getString(com.zalritro.qxzsh.R.string.scan_title) : title);
        String tips = getIntent().getStringExtra("tips");
        mViewfinderView.setLabelText(TextUtils.isEmpty(tips) ? "扫描商品条形码/会员二维码" : tips);
        // These two extras play no part in scanning; they are only echoed back in the result
        // intent so the caller can tell which request a result belongs to.
        methodName = getIntent().getStringExtra("scan_method_name");
        extraStr = getIntent().getStringExtra("scan_extra_str");

        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mRightTv.setOnClickListener(v -> selectPhoto());

        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true, 0.2f).statusBarColor(com.zalritro.qxzsh.R.color.white).init();

        // One-shot scanning with vibration and no beep, also accepting vertically oriented
        // barcodes.
        getCaptureHelper().playBeep(false)
                .vibrate(true)
                .supportVerticalCode(true)
                .continuousScan(false);

        rxPermissions = new RxPermissions(this);
        checkPermission();

        // The shortcut to AddMotorcycleActivity is shown only when the caller passed toAddMotor as
        // true; otherwise it is hidden.
        if (toAddMotor) {
            findViewById(com.zalritro.qxzsh.R.id.toAddMotorTv).setVisibility(View.VISIBLE);
            findViewById(com.zalritro.qxzsh.R.id.toAddMotorTv).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    startActivity(new Intent(ScanActivity.this, AddMotorcycleActivity.class));
                }
            });
        } else {
            findViewById(com.zalritro.qxzsh.R.id.toAddMotorTv).setVisibility(View.GONE);
        }
    }

    private void checkPermission() {
        // requestEachCombined emits one combined result for all three permissions: granted only
        // when every one is granted, and the rationale branch when at least one was denied without
        // never-ask.
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 通过反射延迟调用 CaptureHelper 的 initCamera 以在授权后打开相机
                        try {
                            Class cls = Class.forName("com.king.zxing.CaptureHelper");
                            Field field = cls.getDeclaredField("surfaceHolder");
                            field.setAccessible(true);
                            Method initCameraMethod = cls.getDeclaredMethod("initCamera", SurfaceHolder.class);
                            initCameraMethod.setAccessible(true);
                            // The holder is read now, when permission arrives, not when the timer
                            // fires 500 ms later.
                            SurfaceHolder holder = (SurfaceHolder) field.get(getCaptureHelper());
                            // initCamera is invoked on the main thread once the timer fires;
                            // keeping the Disposable lets onDestroy cancel it if the activity
                            // closes first.
                            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.thread_main())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            initCameraMethod.invoke(getCaptureHelper(), holder);
                                        }
                                    });
                        } catch (Exception ex) {
                            // If the class, field or method cannot be found, the error is only
                            // printed and the camera is not opened by this path.
                            ex.printStackTrace();
                        }

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限");
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权");
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance());
                    }
                });
    }

    /**
     * 控制闪光灯
     *
     * @param on
     */
    public void setTorch(boolean on) {
        // Needs an open camera; the parameters are read, changed and written back so the other
        // settings stay as they are.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, on);
        camera.setParameters(parameters);
    }

    private void selectPhoto() {
        // A null directory is treated as missing storage permission, and the picker is not opened.
        File file = SDCardUtil.initAppSDCardPath(this);
        if (file == null) {
            ToastUtils.show("请授权app存储权限");
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .compressSavePath(file.getPath())
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isDragFrame(true)
                .circleDimmedLayer(false)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(188);
    }



    @Override
    public int getLayoutId() {
        return com.zalritro.qxzsh.R.layout.activity_scan;
    }

    @Override
    public int getIvTorchId() {
        return 0;
    }

    /**
     * 是否有闪光灯
     *
     * @return
     */
    public boolean hasTorch() {
        PackageManager pm = getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 扫码结果回调
     *
     * @param result
     * @return
     */
    @Override
    public boolean onResultCallback(String result) {
        // returnScanResult calls finish before the base callback runs, and the base return value
        // is passed through unchanged.
        returnScanResult(result);
        return super.onResultCallback(result);
    }
  

    /**
     * 点击触发闪关灯
     *
     * @param view
     */
    private void clickFlash(View view) {
        // The view's selected state mirrors the torch, with selected meaning on, so each click
        // flips both.
        boolean isSelected = view.isSelected();
        setTorch(!isSelected);
        view.setSelected(!isSelected);
    }

    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker opened with request code 188 is handled;
        // cancellations and other codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (data != null) {
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The image is decoded off the main thread, and the result is posted back with
                    // runOnUiThread because returnScanResult shows toasts and finishes the
                    // activity.
                    asyncThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the first selected item, as the picker allows at most one.
                            String result = CodeUtils.parseCode(selectList.get(0).getPath());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    returnScanResult(result);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("onActivityResult", "onActivityResult: " + e);
                }
            }
        }
    }

    private void returnScanResult(String result) {
        // An empty or null decode result shows a failure toast and finishes without setResult, so
        // the caller gets the default canceled result.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("二维码识别失败");
        } else {
            // Example: started with scan_method_name "pay", no scan_extra_str, and a decoded
            // "123", the intent carries only scan_method_name "pay" and scan_result "123".
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(this.methodName)) {
                intent.putExtra("scan_method_name", this.methodName);
            }
            if (!TextUtils.isEmpty(this.extraStr)) {
                intent.putExtra("scan_extra_str", this.extraStr);
            }
            intent.putExtra("scan_result", result);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending timer keeps initCamera from being invoked on a destroyed activity.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
