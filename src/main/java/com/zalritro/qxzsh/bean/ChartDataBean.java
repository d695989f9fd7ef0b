/*
 * Chart point with read-only text fields. Only color can be set, and it stays 0 until setColor is
 * called.
 */
package com.zalritro.qxzsh.bean;

/** 数据看板图表点 */
public class ChartDataBean {
    private String flowTypeName;
    private String income;
    private String incomeRate;
    private String transactionDate;
    /** 图例颜色，本地填充 */
    private int color;

    public String getFlowTypeName() {
        return flowTypeName;
    }

    public String getIncome() {
        return income;
    }

    public String getIncomeRate() {
        return incomeRate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
