/*
 * Single-method callback interface receiving one untyped Object through onDismiss.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.view.time.listener;

/**
 * 销毁监听器
 */

public interface OnDismissListener {
    void onDismiss(Object obj);
}
