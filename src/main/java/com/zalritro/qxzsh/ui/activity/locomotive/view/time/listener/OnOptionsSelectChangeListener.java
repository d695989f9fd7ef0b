/*
 * Callback interface receiving three int values, options1 to options3, through
 * onOptionsSelectChanged.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

/**
 * 选择监听
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
