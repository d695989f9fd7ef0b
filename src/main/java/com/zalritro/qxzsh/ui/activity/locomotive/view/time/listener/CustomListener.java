/*
 * Single-method callback interface that passes one View to its implementer.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

import android.view.View;

/**
 * 自定义布局监听器
 */
public interface CustomListener {
    void customLayout(View v);
}
