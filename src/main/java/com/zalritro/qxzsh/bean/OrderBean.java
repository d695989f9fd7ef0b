/*
 * Holds one rental order as a flat set of fields read and written through plain getters and
 * setters: its codes, amounts, labels and button flags. Apart from two booleans, one int and one
 * list, every field is a String, so status codes and amounts are compared or parsed as text. Only
 * the repayment status and return status getters turn null or empty into an empty string. Every
 * other getter passes its stored value through unchanged, null included.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

import java.util.List;

public class OrderBean {
    /**
     * 租赁期数 0:日租，1:月租，2:季度租，3:半年租，4:一年租
     * type 0:日租，1:月租，2:季度租，3:半年租，4:一年租(整备单)
     */
    private String leaseType;
    /**
     * Held as text, so leading zeros or long digit runs stay exactly as given, which a numeric
     * field would not keep.
     */
    private String orderNumber;
    private String userName;
    private String productName;
    /**
     * 订单状态（0待支付，1支付成功，2支付失败，3申请审核中，4审核中-审核拒绝，5审核中，6待出租，7已出租，8已取消，9无需支付）
     */
    private String orderStatus;
    /**
     * Stored apart from orderStatus with its own setter, so nothing here keeps the code and its
     * display text in step; setting one leaves the other as it was.
     */
    private String orderStatusDesc;
    /**
     * 租金金额
     */
    private String rental;
    /**
     * 申请期数
     */
    private String applyTnr;
    /**
     * 商户id
     */
    private String dealerId;
    private String dealerStr;
    private String showPic;
    private String carNumber;
    private String licensePlate;
    private String carInfoId;

    /**
     * 1为在租、2为异常、3为离线
     */
    private String shopType;
    /**
     * 是否显示还车按钮
     */
    private String returnCarButtonShow;

    /**
     * 还车按钮
     * 0-已还车，待提交数据
     * 1-已检测
     * 2-还车行程中
     */
    private String returnCarButtonText;
    /**
     * 借车押金
     */
    private String returnCarAmount;

    /**
     * 续费状态
     */
    private String repaymentStatus;

    /**
     * 续租次数
     */
    private String noRepaymentTnr;

    /**
     * 租金支付进度
     */
    private String payRentalMisc;
    /**
     * 是否可以续车，0不可续车，1可续车
     */
    private String renewalLabel;
    /**
     * 修改月租按钮展示状态(0否,1是)
     */
    private String modifyOrderButtonShow;
    /**
     * 还车状态（0待还车，1待检测，2待退款，3已处理）
     */
    private String returnStatus;
    /**
     * 图片标签
     * 要展示的列表（crowd：特殊人群  veryJaneMention：买断车辆 rob：抢夺车 penaltyFlag：非72小时内返回车辆）
     */
    private List<String> imgLabelList;
    /**
     * 查看续租订单跳转到哪里
     */
    private boolean visible;
    /**
     * 如果是未支付，取消订单按钮提示
     */
    private String cancelButtonShowText;
    /**
     * 维修清算标签文案信息
     */
    private String penaltyFlag;
    /**
     * 逾期天数
     */
    private String overdueDaysStr;
    /**
     * 外包状态（0未外包，1外包中，2已完成）
     */
    private int outsourcingStatus;
    /**
     * 换车耐久返显
     */
    private String changeAmountShowText;
    /**
     * 续租流程res.leaseType为0是日租，其他月租(1,2,3,4)
     * 申请租车按钮状态（0按钮置灰，1正常显示）
     */
    private String leaseProposal;
    /**
     * 借车按钮跳转判断
     */
    private String jumpbindCardShow;
    /**
     * 结束租赁 按钮
     */
    private String leaseEndButtonShow;
    /**
     * 变更车辆 按钮，1是2否
     */
    private String changCarButtonShow;


    /**
     * 是否可以施救1
     */
    private String veryJaneMentionCarButtonShow;
    /**
     * 买断车辆文案
     */
    private String veryJaneMentionButtonText;

    /**
     * Returns the period-type name unchanged, null when unset; its field is declared below this
     * pair, which Java allows because member order inside a class does not limit access.
     */
    public String getApplyTnrTypeName() {
        return applyTnrTypeName;
    }

    public void setApplyTnrTypeName(String applyTnrTypeName) {
        this.applyTnrTypeName = applyTnrTypeName;
    }

    /**
     * 周期类型
     */
    private String applyTnrTypeName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 手机号
     */
    private String mobile;

    public String getPenaltyFlag() {
        return penaltyFlag;
    }

    public void setPenaltyFlag(String penaltyFlag) {
        this.penaltyFlag = penaltyFlag;
    }

    public String getRenewalLabel() {
        return renewalLabel;
    }

    public void setRenewalLabel(String renewalLabel) {
        this.renewalLabel = renewalLabel;
    }

    public String getModifyOrderButtonShow() {
        return modifyOrderButtonShow;
    }

    public void setModifyOrderButtonShow(String modifyOrderButtonShow) {
        this.modifyOrderButtonShow = modifyOrderButtonShow;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing labels through the result
     * changes this order; it is null until set.
     */
    public List<String> getImgLabelList() {
        return imgLabelList;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show through
     * this bean.
     */
    public void setImgLabelList(List<String> imgLabelList) {
        this.imgLabelList = imgLabelList;
    }

    public String getChangCarButtonShow() {
        return changCarButtonShow;
    }

    public void setChangCarButtonShow(String changCarButtonShow) {
        this.changCarButtonShow = changCarButtonShow;
    }

    public String getVeryJaneMentionCarButtonShow() {
        return veryJaneMentionCarButtonShow;
    }

    public void setVeryJaneMentionCarButtonShow(String veryJaneMentionCarButtonShow) {
        this.veryJaneMentionCarButtonShow = veryJaneMentionCarButtonShow;
    }

    public String getVeryJaneMentionButtonText() {
        return veryJaneMentionButtonText;
    }

    public void setVeryJaneMentionButtonText(String veryJaneMentionButtonText) {
        this.veryJaneMentionButtonText = veryJaneMentionButtonText;
    }

    public String getPayRentalMisc() {
        return payRentalMisc;
    }

    public void setPayRentalMisc(String payRentalMisc) {
        this.payRentalMisc = payRentalMisc;
    }

    /**
     * Primitive boolean, so an order whose flag was never set reads false, and unset cannot be
     * told apart from false.
     */
    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    /**
     * 是否买断
     */
    private boolean insurance;

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getCancelButtonShowText() {
        return cancelButtonShowText;
    }

    public void setCancelButtonShowText(String cancelButtonShowText) {
        this.cancelButtonShowText = cancelButtonShowText;
    }

    public String getLeaseProposal() {
        return leaseProposal;
    }

    public void setLeaseProposal(String leaseProposal) {
        this.leaseProposal = leaseProposal;
    }

    public String getReturnCarButtonShow() {
        return returnCarButtonShow;
    }

    public void setReturnCarButtonShow(String returnCarButtonShow) {
        this.returnCarButtonShow = returnCarButtonShow;
    }

    /**
     * Unlike most getters here, never returns null, so callers can call equals or length on the
     * result without a null check.
     */
    public String getRepaymentStatus() {
        // TextUtils.isEmpty is true for both null and a zero-length string: null gives "", ""
        // gives "", and "2" gives "2". A string of spaces is not empty and passes through as is.
        if (TextUtils.isEmpty(repaymentStatus)) {
            return "";
        }
        return repaymentStatus;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNoRepaymentTnr() {
        return noRepaymentTnr;
    }

    public void setNoRepaymentTnr(String noRepaymentTnr) {
        this.noRepaymentTnr = noRepaymentTnr;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Raw status code text, null when unset, with no fallback; a check written literal-first, as
     * "1".equals(getOrderStatus()), stays false on null instead of throwing.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    /**
     * Amount held as text and returned unchanged, so any arithmetic needs a parse first, and a
     * parse of null or non-numeric text fails.
     */
    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public String getApplyTnr() {
        return applyTnr;
    }

    public void setApplyTnr(String applyTnr) {
        this.applyTnr = applyTnr;
    }

    public String getDealerStr() {
        return dealerStr;
    }

    public void setDealerStr(String dealerStr) {
        this.dealerStr = dealerStr;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;

    }

    public String getShowPic() {
        return showPic;

    }

    public String getReturnStatus() {
        // Same empty-string fallback as getRepaymentStatus, so getReturnStatus().equals("0")
        // cannot throw even when no return status was set; an unset status then matches none of
        // the codes.
        if (TextUtils.isEmpty(returnStatus)) {
            return "";
        }
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }


    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getReturnCarButtonText() {
        return returnCarButtonText;
    }

    public void setReturnCarButtonText(String returnCarButtonText) {
        this.returnCarButtonText = returnCarButtonText;
    }

    public String getLeaseEndButtonShow() {
        return leaseEndButtonShow;
    }

    public void setLeaseEndButtonShow(String leaseEndButtonShow) {
        this.leaseEndButtonShow = leaseEndButtonShow;
    }

    public String getChangeAmountShowText() {
        return changeAmountShowText;
    }

    public void setChangeAmountShowText(String changeAmountShowText) {
        this.changeAmountShowText = changeAmountShowText;
    }

    /**
     * Primitive boolean that reads false until set, so an order that never received this flag
     * behaves like one where it is false.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getOverdueDaysStr() {
        return overdueDaysStr;
    }

    public void setOverdueDaysStr(String overdueDaysStr) {
        this.overdueDaysStr = overdueDaysStr;
    }

    /**
     * A primitive int, unlike the string status fields, so it is never null and reads 0 until set;
     * 0 is also the first code in the documented range of 0 to 2, so an unset order looks like
     * that state.
     */
    public int getOutsourcingStatus() {
        return outsourcingStatus;
    }

    public void setOutsourcingStatus(int outsourcingStatus) {
        this.outsourcingStatus = outsourcingStatus;
    }

    /**
     * Amount text, null until set, returned without the empty-string fallback that the two status
     * getters apply.
     */
    public String getReturnCarAmount() {
        return returnCarAmount;
    }

    public void setReturnCarAmount(String returnCarAmount) {
        this.returnCarAmount = returnCarAmount;
    }

    /**
     * Flag text returned unchanged; like the other button flags it is a String, so a check against
     * "1" must compare strings rather than numbers.
     */
    public String getJumpbindCardShow() {
        return jumpbindCardShow;
    }

    public void setJumpbindCardShow(String jumpbindCardShow) {
        this.jumpbindCardShow = jumpbindCardShow;
    }
}
