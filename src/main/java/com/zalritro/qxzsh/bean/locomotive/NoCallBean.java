/*
 * Pairs a display name with its value; both are set directly or through the two-argument
 * constructor.
 */
package com.zalritro.qxzsh.bean.locomotive;

public class NoCallBean {
    public String name;
    public String value;

    public NoCallBean() {
    }

    public NoCallBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
