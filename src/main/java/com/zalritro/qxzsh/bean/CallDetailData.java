/*
 * Read-only record of one collection call: order, user, mobile, call status, two int counters and
 * a recording URL string, none of which has a setter.
 */
package com.zalritro.qxzsh.bean;

/** 催收通话记录 */
public class CallDetailData {
    private String collectionTime;
    private String orderNumber;
    private String userName;
    private String mobile;
    private String callStatus;
    /** 剩余次数 */
    private int surplusQuantity;
    /** 催收次数 */
    private int collectionFrequency;
    /** 录音地址 */
    private String recUrl;

    public String getCollectionTime() {
        return collectionTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCallStatus() {
        return callStatus;
    }

    /**
     * The counters are ints, so unfilled values read as 0 rather than null.
     */
    public int getSurplusQuantity() {
        return surplusQuantity;
    }

    public int getCollectionFrequency() {
        return collectionFrequency;
    }

    public String getRecUrl() {
        return recUrl;
    }
}
