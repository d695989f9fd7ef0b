/*
 * Holds one collection setting for display: id, overdue-days description, two fee strings and a
 * status flag, filled from a CollectionOrderResponse setting by CollectionSetBean.
 */
package com.zalritro.qxzsh.bean;

public class CollectionSetResponBean {

    private long id;
    private String overdueDaysDescrp;
    private String fee;
    private String activitieFee;
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOverdueDaysDescrp() {
        return overdueDaysDescrp;
    }

    public void setOverdueDaysDescrp(String overdueDaysDescrp) {
        this.overdueDaysDescrp = overdueDaysDescrp;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getActivitieFee() {
        return activitieFee;
    }

    public void setActivitieFee(String activitieFee) {
        this.activitieFee = activitieFee;
    }


    /**
     * A void instance method, so it runs on an existing object: create the object with new
     * CollectionSetResponBean() and then call it. lessThanFee maps to fee and greaterThanFee to
     * activitieFee. A null dto, id or status throws NullPointerException.
     */
    public void CollectionSetBean(CollectionOrderResponse.LsDealerCollectionSetDto dto) {
        this.id = dto.getId();
        this.overdueDaysDescrp = dto.getOverdueDaysDescrp();
        this.fee = dto.getLessThanFee();
        this.activitieFee = dto.getGreaterThanFee();
        this.status = dto.getStatus();
    }


}
