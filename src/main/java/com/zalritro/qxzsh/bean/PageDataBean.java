/*
 * Generic page of records with the current page, page size and total, all writable. The records
 * are typed by T, so one class serves every paged list.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 分页数据 */
public class PageDataBean<T> {
    private int current;
    private int size;
    private int total;
    private List<T> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself. records stays null, not an empty list, until it is set.
     */
    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
