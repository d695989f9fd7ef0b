/*
 * Gives presenters one way to toggle a loading indicator, whatever the concrete view.
 */
package com.ty.baselibrary.common;

/**
 * 视图层（Activity/Fragment）的公共接口
 */
public interface IView {

    void showLoading();

    void hideLoading();
}
