/*
 * Callback interface passing a java.util.Date to onTimeSelectChanged, with no View.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

import java.util.Date;

/**
 * 时间选择监听
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
