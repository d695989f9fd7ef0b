/*
 * Load states a page can report, with general errors and network errors kept apart.
 */
package com.zalritro.mvvmlib.common

/**
 * 页面加载状态
 */
enum class StateType {
    SUCCESS,
    ERROR,
    NETWORK_ERROR,
    LOADING,
    TIP,
    COMPLETE,
    EMPTY
}
