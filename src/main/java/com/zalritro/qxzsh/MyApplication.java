/*
 * Application subclass. After the base setup in super.onCreate, it builds the Dagger app component
 * around itself and injects into itself. It then sets up FileDownloader and installs GlideEngine
 * as the picture selector's image engine. The nested listener only logs the permission state it
 * receives.
 */
package com.zalritro.qxzsh;

import android.util.Log;

import com.baidu.lbsapi.MKGeneralListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.ty.baselibrary.common.BaseApplication;
import com.zalritro.qxzsh.di.component.DaggerMyAppComponent;
import com.zalritro.qxzsh.di.module.MyAppModule;
import com.zalritro.qxzsh.utils.GlideEngine;

/**
 * 应用入口
 */
public class MyApplication extends BaseApplication {

    public static MyApplication getInstance() {
        // The cast throws ClassCastException if the stored base instance is not a MyApplication.
        return (MyApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerMyAppComponent.builder().myAppModule(new MyAppModule(this)).build().inject(this);
        FileDownloader.setup(this);
        // imageEngine is a static field, so this engine serves every picture selection in the
        // process.
        PictureSelectionConfig.imageEngine = new GlideEngine();
    }

    /**
     * 百度地图引擎初始化结果
     */
    public static class MyGeneralListener implements MKGeneralListener {

        @Override
        public void onGetPermissionState(int state) {
            Log.d("MyGeneralListener", "onGetPermissionState " + state);
        }
    }
}
