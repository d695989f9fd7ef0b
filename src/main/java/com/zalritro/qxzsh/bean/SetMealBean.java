/*
 * VIP plan option. Amounts are strings, so the coupon rule needs couponAmount parsed before
 * comparing it with 0, with null or non-numeric text handled at that point. selected has no setter
 * and keeps its loaded value. checked is the only writable field, so a choice can be made without
 * touching selected.
 */
package com.zalritro.qxzsh.bean;

/** VIP 套餐 */
public class SetMealBean {
    private String setMealId;
    private String setMealName;
    private String setMealAmount;
    /** 优惠价，大于 0 时替代原价 */
    private String couponAmount;
    private String description;
    /** 当前已开通 */
    private boolean selected;
    /** 本次选中 */
    private boolean checked;

    public String getSetMealId() {
        return setMealId;
    }

    public String getSetMealName() {
        return setMealName;
    }

    public String getSetMealAmount() {
        return setMealAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
