/*
 * Read-only board statistic: label, value, rate and switchType strings. The sign of rate is
 * carried in the text, so callers parse it to detect a decrease.
 */
package com.zalritro.qxzsh.bean;

/** 数据看板统计项 */
public class DataBoardBean {
    private String label;
    private String value;
    /** 涨跌幅，负数为下降 */
    private String rate;
    /** 点击跳转类型 */
    private String switchType;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getRate() {
        return rate;
    }

    public String getSwitchType() {
        return switchType;
    }
}
