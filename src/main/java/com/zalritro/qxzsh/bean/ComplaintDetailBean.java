package com.zalritro.qxzsh.bean;

/** 投诉详情 */
public class ComplaintDetailBean {
}
