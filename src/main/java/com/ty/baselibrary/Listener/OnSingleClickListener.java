/*
 * Wraps a click handler so that onClick forwards to onSingleClick only when at least
 * MIN_CLICK_DELAY_TIME ms have passed since the last forwarded click.
 */
package com.ty.baselibrary.Listener;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔小于 500ms 时只响应第一次
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes; dropped clicks do not
        // restart the interval.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
