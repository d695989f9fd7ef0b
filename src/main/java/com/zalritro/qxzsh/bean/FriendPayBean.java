/*
 * Packs the details of one payment request, including a code string, an int expiry and an amount,
 * so the request can be passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the seven fields in the same order and with the same types.
 * CREATOR is what the platform calls to rebuild instances and arrays from a Parcel.
 */
package com.zalritro.qxzsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendPayBean implements Parcelable {
    //商户名称
    private String userName;
    //支付AppID
    private String appId;
    //支付扩展信息
    private String extInfo;
    //支付码
    private String qrCode;
    //超时时间
    private int expiryTime;
    //商户订单号
    private String outTradeNo;
    //支付的金额,单位：元
    private String payAmount;

    /**
     * This no-argument constructor builds an instance field by field through the setters.
     */
    public FriendPayBean() {
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. A new field must go at
     * the same position in both methods, or every later value shifts onto the wrong field.
     */
    protected FriendPayBean(Parcel in) {
        userName = in.readString();
        appId = in.readString();
        extInfo = in.readString();
        qrCode = in.readString();
        expiryTime = in.readInt();
        outTradeNo = in.readString();
        payAmount = in.readString();
    }

    public static final Creator<FriendPayBean> CREATOR = new Creator<FriendPayBean>() {
        @Override
        public FriendPayBean createFromParcel(Parcel in) {
            return new FriendPayBean(in);
        }

        @Override
        public FriendPayBean[] newArray(int size) {
            // Allocates an array of the given size whose entries stay null until they are filled.
            return new FriendPayBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(appId);
        dest.writeString(extInfo);
        dest.writeString(qrCode);
        dest.writeInt(expiryTime);
        dest.writeString(outTradeNo);
        dest.writeString(payAmount);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened object holds no file descriptors.
        return 0;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(int expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
