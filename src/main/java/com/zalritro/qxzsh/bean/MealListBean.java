package com.zalritro.qxzsh.bean;

/**
 * Fields are public with no accessors. They are read and written directly, and any of them may be
 * null.
 */
public class MealListBean {
    //套餐id
    public String id;
    //套餐名称
    public String schemeName;
    //商户id
    public String dealerId;
    //商户名称
    public String dealerName;
    //商品名称
    public String dealerSpuName;
    //租期
    public String applyTnr;
    //金额
    public String amount;
    //服务费是否是先扣款
    public String beforePayFlag;
    public String saleFlag;
    //套餐类型A-车免 B-月付
    public String schemeType;
    //创建时间
    public String creationDate;
    //加强险保险金额
    public String insuranceAmt;
    //商品图片地址
    public String fontShopPicUrl;
}
