/*
 * Contract for items in a single-choice list: a title plus a selected flag that can be read and
 * set.
 */
package com.zalritro.qxzsh.common;

/**
 * <p>文件名称：CommonSelectInterface.java </p>
 * <p>描述：公共单选框接口定义====</p>
 */
public interface CommonSelectInterface {

    void setSelected(boolean select);

    boolean isSelected();

    String getTitle();

}
