package com.ty.baselibrary.common;

/**
 * Activity 的公共接口
 */
public interface IActivity extends IView {
}
