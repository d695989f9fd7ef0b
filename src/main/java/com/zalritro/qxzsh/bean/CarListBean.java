/*
 * Car list row. Its descriptive fields and two permission flags are read-only; the two changeable
 * members are orderNumber and the selected flag.
 */
package com.zalritro.qxzsh.bean;

/** 车辆列表项 */
public class CarListBean {
    private String id;
    private String carName;
    private String showPic;
    private String licensePlate;
    private String vin;
    private String mid;
    private String imei;
    private String gpsType;
    private String orderNumber;
    private String shopName;
    /**
     * riskMisc is returned exactly as given; this class does not interpret it.
     */
    private String riskMisc;
    /** 查看订单权限 */
    private boolean viewOrderPermission;
    /** 是否可调拨 */
    private boolean showCarAllocate;
    /**
     * selected starts false and changes only through setSelected; it has no link to any other
     * field.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCarName() {
        return carName;
    }

    public String getShowPic() {
        return showPic;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getVin() {
        return vin;
    }

    public String getMid() {
        return mid;
    }

    public String getImei() {
        return imei;
    }

    public String getGpsType() {
        return gpsType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * orderNumber is the only descriptive field with a setter, so other code can change a row's
     * order number in place without building a new row.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRiskMisc() {
        return riskMisc;
    }

    /**
     * Both permission flags default to false when they are never filled.
     */
    public boolean isViewOrderPermission() {
        return viewOrderPermission;
    }

    public boolean isShowCarAllocate() {
        return showCarAllocate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
