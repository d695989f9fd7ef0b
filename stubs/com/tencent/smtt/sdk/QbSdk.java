// Stand-in for Tencent TBS/X5 SDK 4.3.x (com.tencent.smtt.sdk.QbSdk): the X5 core is downloaded at run time, which
// can't be done here, so initialisation reports that the core isn't loaded and the WebViews use the system engine.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
