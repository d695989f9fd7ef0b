/*
 * Holds one application record as text fields and turns the comma-separated applyImages string
 * into a list on demand. Apart from getImgs, each accessor reads or writes its field directly with
 * no checks. getImgs rebuilds the single imgs list from applyImages on every call and returns that
 * same instance, so its contents match applyImages as of the most recent call. The class
 * implements Serializable, so every field, including the imgs list, is part of its serialized
 * form.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyBean implements Serializable {

    private String id;
    private String mobile;
    private String applyTime;
    private String applyUserName;
    private String applyTypeStr;
    private String applyType;
    private String applyContent;
    private String applyImages;
    private String recoverAmount;
    private String overdueDays;
    /**
     * settlementAmount and settleAmount are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private String settlementAmount;
    private String settleAmount;
    private String periods;
    private String addCycle;
    private String status;
    private String statusStr;
    private String handleUserName;
    private String handleContent;
    private String handleImages;
    private String applyHandleTime;
    private String orderNumber;
    private String userName;
    private String overdueDaysTag;
    private String tips;
    private String fee;
    private String serialNumber;
    private String collectionOrderType;
    private String originallyExpirationDate;
    private String newExpirationDate;
    /**
     * Created once with the object and then reused. It has no setter and is changed only by
     * getImgs, so it stays non-null after construction.
     */
    private List<String> imgs = new ArrayList<>();

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The list is cleared and refilled in place, so a list obtained from an earlier call changes
     * too when getImgs is called again. Copy it if an independent snapshot is needed.
     */
    public List<String> getImgs() {
        imgs.clear();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the list empty. A
        // blank string such as " " is not empty and becomes a single entry.
        if (!TextUtils.isEmpty(applyImages)) {
            // With a comma present, split yields each piece: "a.jpg,b.jpg" gives ["a.jpg",
            // "b.jpg"]. String.split drops trailing empty pieces, so "a.jpg," gives ["a.jpg"]. It
            // keeps other empty pieces, so "a.jpg,,b.jpg" has "" in the middle and ",a.jpg" starts
            // with "".
            if (applyImages.contains(",")) {
                // Arrays.asList only wraps the split array; addAll copies its elements into imgs,
                // so imgs remains a resizable ArrayList.
                imgs.addAll(Arrays.asList(applyImages.split(",")));
            } else {
                // Without a comma the whole string becomes the only entry, for example "a.jpg"
                // gives ["a.jpg"].
                imgs.add(applyImages);
            }
        }
        return imgs;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyTypeStr() {
        return applyTypeStr;
    }

    public void setApplyTypeStr(String applyTypeStr) {
        this.applyTypeStr = applyTypeStr;
    }

    public String getCollectionOrderType() {
        return collectionOrderType;
    }

    public void setCollectionOrderType(String collectionOrderType) {
        this.collectionOrderType = collectionOrderType;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public String getApplyImages() {
        return applyImages;
    }

    /**
     * Changing applyImages here does not update imgs until getImgs is next called.
     */
    public void setApplyImages(String applyImages) {
        this.applyImages = applyImages;
    }

    public String getRecoverAmount() {
        return recoverAmount;
    }

    public void setRecoverAmount(String recoverAmount) {
        this.recoverAmount = recoverAmount;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getAddCycle() {
        return addCycle;
    }

    public void setAddCycle(String addCycle) {
        this.addCycle = addCycle;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public void setHandleContent(String handleContent) {
        this.handleContent = handleContent;
    }

    public String getHandleImages() {
        return handleImages;
    }

    /**
     * handleImages is returned as the raw stored string; unlike applyImages, nothing in this class
     * splits it into a list.
     */
    public void setHandleImages(String handleImages) {
        this.handleImages = handleImages;
    }

    public String getApplyHandleTime() {
        return applyHandleTime;
    }

    public void setApplyHandleTime(String applyHandleTime) {
        this.applyHandleTime = applyHandleTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOverdueDaysTag() {
        return overdueDaysTag;
    }

    public void setOverdueDaysTag(String overdueDaysTag) {
        this.overdueDaysTag = overdueDaysTag;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getOriginallyExpirationDate() {
        return originallyExpirationDate;
    }

    public void setOriginallyExpirationDate(String originallyExpirationDate) {
        this.originallyExpirationDate = originallyExpirationDate;
    }

    public String getNewExpirationDate() {
        return newExpirationDate;
    }

    public void setNewExpirationDate(String newExpirationDate) {
        this.newExpirationDate = newExpirationDate;
    }
}
