/*
 * Read-only name and pay pair; pay is a String, so callers parse amounts themselves.
 */
package com.zalritro.qxzsh.bean;

/** 套餐自定义费用（套餐详情） */
public class BeforeAmountListBean {
    private String name;
    private String pay;

    public String getName() {
        return name;
    }

    public String getPay() {
        return pay;
    }
}
