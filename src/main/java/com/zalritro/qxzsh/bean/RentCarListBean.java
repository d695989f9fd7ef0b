/*
 * Holds one page of a car list: its records, the paging values current, size, total and totalPage,
 * and per-state counts for renting, offline, not rented and abnormal cars, plus carTotal. Every
 * number is a boxed Integer, so a getter can return null, and unboxing that into int arithmetic
 * throws NullPointerException.
 */
package com.zalritro.qxzsh.bean;

import java.util.ArrayList;
import java.util.List;

public class RentCarListBean {

    private Integer rentingNumber;
    private Integer offLineNumber;
    private Integer current;
    private Integer noRentNumber;
    private Integer size;
    private Integer abnormalNumber;
    private Integer carTotal;
    private Integer total;
    /**
     * Stored as given rather than derived: with total 25 and size 10, ceil(25 / 10) gives 3, but
     * nothing here computes or checks that.
     */
    private Integer totalPage;
    private List<CarListBean> records;

    public void RentCarListBean(){
        records = new ArrayList<>();
    }

    public Integer getRentingNumber() {
        return rentingNumber;
    }

    public void setRentingNumber(Integer rentingNumber) {
        this.rentingNumber = rentingNumber;
    }

    public Integer getOffLineNumber() {
        return offLineNumber;
    }

    public void setOffLineNumber(Integer offLineNumber) {
        this.offLineNumber = offLineNumber;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getNoRentNumber() {
        return noRentNumber;
    }

    public void setNoRentNumber(Integer noRentNumber) {
        this.noRentNumber = noRentNumber;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getAbnormalNumber() {
        return abnormalNumber;
    }

    public void setAbnormalNumber(Integer abnormalNumber) {
        this.abnormalNumber = abnormalNumber;
    }

    public Integer getCarTotal() {
        return carTotal;
    }

    public void setCarTotal(Integer carTotal) {
        this.carTotal = carTotal;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, so adding the next page's records to it changes this bean.
     */
    public List<CarListBean> getRecords() {
        return records;
    }

    public void setRecords(List<CarListBean> records) {
        this.records = records;
    }


}
