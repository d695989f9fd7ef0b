/*
 * Callback interface passing a java.util.Date together with a View to onTimeSelect.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择监听
 */

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
