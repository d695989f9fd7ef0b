/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), not served by any registry here. Only the
 * members the app calls: it applies the status and navigation bar colours, the dark status bar
 * font, the transparent status bar and fitsSystemWindows that are asked for.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private boolean darkFont;
    private boolean transparent;
    private boolean fits;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /**
     * alpha is ignored here; ImmersionBar applies it to the status bar where a dark font cannot be
     * set.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.transparent = true;
        return this;
    }

    /**
     * Back to the plain bars: no colour of its own, dark font off, not fitting system windows.
     */
    public ImmersionBar reset() {
        statusBarColor = null;
        navigationBarColor = null;
        darkFont = false;
        transparent = false;
        fits = false;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /**
     * Does nothing here; ImmersionBar releases what it kept for the activity.
     */
    public void destroy() {
    }
}
