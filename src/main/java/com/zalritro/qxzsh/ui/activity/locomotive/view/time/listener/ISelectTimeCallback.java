/*
 * Argument-free callback interface invoked through onTimeSelectChanged, carrying no selection
 * data.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

/**
 * 滚轮改变监听
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
