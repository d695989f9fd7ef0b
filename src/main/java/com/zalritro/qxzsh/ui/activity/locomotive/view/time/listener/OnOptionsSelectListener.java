/*
 * Callback interface receiving three int option values plus the View involved.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

import android.view.View;

/**
 * 选择监听器
 */

public interface OnOptionsSelectListener{
  void onOptionsSelect(int options1, int option2, int options3, View v);
}
