/*
 * Stand-in for the ToastUtils library 8.x (com.hjq.toast), not served by any registry here. Only
 * the members the app calls; shows through android.widget.Toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application != null && text != null) {
            // Before init this stub shows nothing, where the library throws IllegalStateException.
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }
}
