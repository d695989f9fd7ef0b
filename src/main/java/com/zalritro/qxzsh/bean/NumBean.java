/*
 * Three pending-item counts. They are ints with no setters, so any count that is never filled
 * reads as 0.
 */
package com.zalritro.qxzsh.bean;

/** 待处理数量 */
public class NumBean {
    private int complain;
    private int internal;
    private int external;

    public int getComplain() {
        return complain;
    }

    public int getInternal() {
        return internal;
    }

    public int getExternal() {
        return external;
    }
}
