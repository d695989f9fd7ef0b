/*
 * Holds one call setting: ints for counts, ids, overdue-day bounds and frequency, a text tag and
 * description, and a boolean status read through isStatus. The accessors pass values through
 * unchanged.
 */
package com.zalritro.qxzsh.bean;

public class CallSetBean {

    private int calls;
    private int id;
    private int bigDealerId;
    private String overdueDaysTag;
    private String overdueDaysDescrp;
    /**
     * The setters accept any pair of bounds; nothing here requires minOverdueDays to be at most
     * maxOverdueDays. Both default to 0, so an unset range reads as 0 to 0.
     */
    private int minOverdueDays;
    private int maxOverdueDays;
    private int callFrequency;
    /**
     * This primitive boolean defaults to false when never set.
     */
    private boolean status;

    public int getCalls() {
        return calls;
    }

    public void setCalls(int calls) {
        this.calls = calls;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBigDealerId() {
        return bigDealerId;
    }

    public void setBigDealerId(int bigDealerId) {
        this.bigDealerId = bigDealerId;
    }

    public String getOverdueDaysTag() {
        return overdueDaysTag;
    }

    public void setOverdueDaysTag(String overdueDaysTag) {
        this.overdueDaysTag = overdueDaysTag;
    }

    public String getOverdueDaysDescrp() {
        return overdueDaysDescrp;
    }

    public void setOverdueDaysDescrp(String overdueDaysDescrp) {
        this.overdueDaysDescrp = overdueDaysDescrp;
    }

    public int getMinOverdueDays() {
        return minOverdueDays;
    }

    public void setMinOverdueDays(int minOverdueDays) {
        this.minOverdueDays = minOverdueDays;
    }

    public int getMaxOverdueDays() {
        return maxOverdueDays;
    }

    public void setMaxOverdueDays(int maxOverdueDays) {
        this.maxOverdueDays = maxOverdueDays;
    }

    public int getCallFrequency() {
        return callFrequency;
    }

    public void setCallFrequency(int callFrequency) {
        this.callFrequency = callFrequency;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
