/*
 * One page of MealListBean records with a separately stored total, so the total need not equal the
 * number of records in the list.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 套餐分页 */
public class MealBean {
    private int total;
    private List<MealListBean> records;

    public int getTotal() {
        return total;
    }

    public List<MealListBean> getRecords() {
        return records;
    }
}
