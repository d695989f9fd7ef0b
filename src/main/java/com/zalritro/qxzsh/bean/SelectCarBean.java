/*
 * Read-only car option holding an id and a ready-made display string.
 */
package com.zalritro.qxzsh.bean;

/** 可选车辆 */
public class SelectCarBean {
    private String id;
    private String confirmCarShowStr;

    public String getId() {
        return id;
    }

    public String getConfirmCarShowStr() {
        return confirmCarShowStr;
    }
}
