package com.zalritro.qxzsh.bean;

/** 悬浮列表项 */
public abstract class CeilingBean {

    /** 获取所属首字母 */
    public abstract String getFirstAlphabet();
}
