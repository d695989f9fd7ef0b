/*
 * Callback signalling that skipping the bind-card step succeeded.
 */
package com.zalritro.qxzsh.common;

/**
 * <p>文件名称：SkipBindCardInterFace.java </p>
 * <p>描述：跳过绑卡借口=====</p>
 */
public interface SkipBindCardInterFace {

    void skipBindCardSuccess();
}
