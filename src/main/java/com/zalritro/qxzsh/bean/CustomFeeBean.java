/*
 * Editable name and pay pair. It has the same fields as BeforeAmountListBean but adds setters; pay
 * stays a string.
 */
package com.zalritro.qxzsh.bean;

/** 套餐自定义费用 */
public class CustomFeeBean {
    private String name;
    private String pay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
