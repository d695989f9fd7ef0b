/*
 * Read-only track statistics. Both values are numbers, so missing values read as 0.
 */
package com.zalritro.qxzsh.bean;

/** 轨迹统计 */
public class SomeTraceDataBean {
    /** 移动距离 */
    private double mileage;
    /** 挂点数 */
    private int holdPoints;

    public double getMileage() {
        return mileage;
    }

    public int getHoldPoints() {
        return holdPoints;
    }
}
