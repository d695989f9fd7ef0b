/*
 * Holds everything an order detail carries: status and dates, renter and surety contacts, product
 * and vehicle info, dealer info, repayment and penalty state, the label and visibility value for
 * each action button, lock and location flags, an agreement, lease detail rows, remark history and
 * image labels. Only orderNumber, orderStatus and collect have setters, so only those three can be
 * changed on a loaded instance. Every other field keeps the value it was filled with.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 订单详情 */
public class OrderDetailBean {
    private String orderNumber;
    /**
     * orderStatus holds the raw status and orderStatusDesc holds its text. They are separate
     * fields, so changing orderStatus through its setter leaves orderStatusDesc unchanged.
     */
    private String orderStatus;
    private String orderStatusDesc;
    private String creationDate;
    /**
     * Dates and times are kept as strings, so formatting and parsing are left to whoever reads
     * them. Absent dates are null.
     */
    private String deadline;
    private String nextDeductionDate;
    private String orderFinishTime;
    private String orderFinishOperator;
    /** Y 已关注 */
    private String collect;
    private String userName;
    private String mobile;
    private String leaseProposal;
    private String productName;
    private String modelName;
    private String showPic;
    private String carNumber;
    private String carInfoId;
    private String gpsType;
    private String mid;
    private String dealerName;
    private String dealerAddress;
    private String suretyUserName;
    private String suretyIdNo;
    private String suretyMobile;
    /** N 逾期 */
    private String repaymentStatus;
    /**
     * The overdue day count arrives as a string, not a number. penaltyFlag is likewise a string
     * whose values are not checked here.
     */
    private String overdueDaysStr;
    private String penaltyFlag;
    /**
     * The fields ending in Text hold button labels. The fields ending in Show, further down, hold
     * visibility values as strings rather than booleans, so their meaning depends on the string
     * given, not on a true/false test.
     */
    private String cancelButtonShowText;
    private String changeAmountShowText;
    private String returnCarButtonText;
    private String veryJaneMentionButtonText;
    /**
     * String visibility values that are null when absent, so any comparison against them must
     * allow for null.
     */
    private String retuCarInfoButtonShow;
    private String leaseEndButtonShow;
    private String creditDeductionButtonShow;
    private String returnCarButtonShow;
    private String veryJaneMentionCarButtonShow;
    private String changCarButtonShow;
    /** 有锁车设备 */
    private boolean hasLock;
    /**
     * Unlike the button fields above, lock and location visibility are real booleans, so an absent
     * value reads as false.
     */
    private boolean showLockButton;
    private boolean showUnLockButton;
    private String gpsLockStatusDesc;
    private boolean showLocation;
    /**
     * Nested agreement with a status and a URL. It is null when the data has no agreement, so
     * check it before reading its fields.
     */
    private AgreementBean agreement;
    /**
     * Label/value rows of lease details. The list is null, not empty, when absent.
     */
    private List<LeaseDetailBean> leaseDetail;
    /**
     * Remark history entries, each with its author, update time, a visibility flag and optional
     * images.
     */
    private List<LeaseOrderRemarkBean> leaseOrderRemarkInfo;
    /**
     * getImgLabelList returns the stored list itself, so any change a caller makes to that list
     * changes this order's data.
     */
    private List<String> imgLabelList;

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * One of only three setters. It lets the order number be filled or replaced on an existing
     * instance.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getNextDeductionDate() {
        return nextDeductionDate;
    }

    public String getOrderFinishTime() {
        return orderFinishTime;
    }

    public String getOrderFinishOperator() {
        return orderFinishOperator;
    }

    public String getCollect() {
        return collect;
    }

    /**
     * The collect flag is a string, so toggling it means writing the string value itself; there is
     * no boolean form of this flag.
     */
    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLeaseProposal() {
        return leaseProposal;
    }

    public String getProductName() {
        return productName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getShowPic() {
        return showPic;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public String getGpsType() {
        return gpsType;
    }

    public String getMid() {
        return mid;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public String getSuretyUserName() {
        return suretyUserName;
    }

    public String getSuretyIdNo() {
        return suretyIdNo;
    }

    public String getSuretyMobile() {
        return suretyMobile;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public String getOverdueDaysStr() {
        return overdueDaysStr;
    }

    public String getPenaltyFlag() {
        return penaltyFlag;
    }

    public String getCancelButtonShowText() {
        return cancelButtonShowText;
    }

    public String getChangeAmountShowText() {
        return changeAmountShowText;
    }

    public String getReturnCarButtonText() {
        return returnCarButtonText;
    }

    public String getVeryJaneMentionButtonText() {
        return veryJaneMentionButtonText;
    }

    public String getRetuCarInfoButtonShow() {
        return retuCarInfoButtonShow;
    }

    public String getLeaseEndButtonShow() {
        return leaseEndButtonShow;
    }

    public String getCreditDeductionButtonShow() {
        return creditDeductionButtonShow;
    }

    public String getReturnCarButtonShow() {
        return returnCarButtonShow;
    }

    public String getVeryJaneMentionCarButtonShow() {
        return veryJaneMentionCarButtonShow;
    }

    public String getChangCarButtonShow() {
        return changCarButtonShow;
    }

    public boolean isHasLock() {
        return hasLock;
    }

    public boolean isShowLockButton() {
        return showLockButton;
    }

    public boolean isShowUnLockButton() {
        return showUnLockButton;
    }

    public String getGpsLockStatusDesc() {
        return gpsLockStatusDesc;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    public AgreementBean getAgreement() {
        return agreement;
    }

    public List<LeaseDetailBean> getLeaseDetail() {
        return leaseDetail;
    }

    public List<LeaseOrderRemarkBean> getLeaseOrderRemarkInfo() {
        return leaseOrderRemarkInfo;
    }

    public List<String> getImgLabelList() {
        return imgLabelList;
    }

    /**
     * Agreement link and its status, both read-only strings.
     */
    public static class AgreementBean {
        private String status;
        private String agreementUrl;

        public String getStatus() {
            return status;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }
    }

    /**
     * One label/value row. It has the same shape as LabelValueBean but is a separate nested type.
     */
    public static class LeaseDetailBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One remark entry holding its id, text, last editor, update time, visibility flag and image
     * list.
     */
    public static class LeaseOrderRemarkBean {
        private String id;
        private String contentDescribe;
        private String updatedBy;
        private String dateUpdated;
        /** 用户可见 */
        private boolean visible;
        /**
         * Image references for the remark. The list is null when absent, and the getter returns it
         * by reference, not as a copy.
         */
        private List<String> imgListInfo;

        public String getId() {
            return id;
        }

        public String getContentDescribe() {
            return contentDescribe;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getDateUpdated() {
            return dateUpdated;
        }

        public boolean isVisible() {
            return visible;
        }

        public List<String> getImgListInfo() {
            return imgListInfo;
        }
    }
}
