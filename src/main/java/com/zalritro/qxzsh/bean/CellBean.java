/*
 * Two-string list cell whose getFirstAlphabet returns bStr itself, not a letter from aStr.
 */
package com.zalritro.qxzsh.bean;

/** 最小项 */
public class CellBean extends CeilingBean {
    public String aStr;
    public String bStr;//所属类别，用来添加item

    public CellBean(String aStr, String bStr) {
        this.aStr = aStr;
        this.bStr = bStr;
    }

    @Override
    public String getFirstAlphabet() {
        return bStr;
    }
}
