/*
 * Describes one tracked device as the server delivers it, with nearly every value kept as a
 * string, including numeric codes, flags and coordinates. Display getters pass those codes to
 * TerminalUtils to get Chinese labels, and they catch parse failures so the result stays at its
 * empty default. Small predicates compare flag strings with "1" or "0" through TextUtils.equals,
 * which also treats null as unequal. Equality depends on USERID alone, and getLatLng parses the
 * lat and lng strings into a map coordinate.
 */
package com.zalritro.qxzsh.bean.locomotive;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.ty.baselibrary.common.BaseResponse;

import java.io.Serializable;

public class DeviceBean extends BaseResponse implements Serializable {

    public String IMEI;
    public String DEVICE_NICKNAME;
    public String UPID;
    public String STATUS;
    public String time;

    public String address;
    public String address_rec;

    public String move;
    public String version;
    public String is_default;
    public String mid;
    public String midPsw;
    public String imei;
    public String nickname;
    public String gps_status;
    public String gps_signal;
    public String lat;
    public String lng;
    public String elec_door;
    public String lock_status;
    public String cell_battery;

    public String alarm_type;
    public String low_battery;
    public String sensity;
    public String fire_status;
    public String block_alarm;
    public String storage_battery;
    public String starttime;
    public String endtime;
    public String unlock_method;
    public String speed;
    public boolean ISSELECT;
    public String alarm_delay;
    public String MID;
    public String ISDEFAULT;
    public String USERID;
    public String ENDDATE;
    public String STARTTIME;
    public String MOBILE;
    public String NICKNAME;
    public String devicedetail_nickname;
    public String radius;

    public String sea_height; // 海拔

    public DeviceBean() {
    }

    public DeviceBean(String IMEI) {
        this.IMEI = IMEI;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceBean)) {
            return false;
        }
        DeviceBean deviceBean = (DeviceBean) obj;
        // Two beans match only when this USERID is non-null and equal to the other's, so a bean
        // with a null USERID equals nothing but itself.
        return this.USERID != null && this.USERID.equals(deviceBean.USERID);
    }

    public boolean isDefaultList() {
        // TextUtils.equals accepts null, so a missing ISDEFAULT reads as false.
        return TextUtils.equals("1", ISDEFAULT);
    }

    public String getNickname() {
        // Falls back to UPID when NICKNAME is null or empty.
        return TextUtils.isEmpty(NICKNAME) ? UPID : NICKNAME;
    }

    public boolean noShowStalling(){
        // True only for one exact version string, compared case-sensitively.
        return TextUtils.equals("X7-Lite", version);
    }

    public boolean isDefault() {
        return TextUtils.equals("1", is_default);
    }

    public String getSensity(){
        String name = "";
        try {
            // sensity must parse as an integer. A null or non-numeric value is caught and leaves
            // the empty label.
            name = TerminalUtils.getSensityValue(Integer.parseInt(sensity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getUnlockMethod(){
        String name = "";
        try {
            // Both unlock_method and lock_status must parse; if either fails the result stays
            // empty. lock_status only affects the result when the method is 2.
            name = TerminalUtils.getUnlockMethod(Integer.parseInt(unlock_method), Integer.parseInt(lock_status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getNoCall(){
        String name = "";
        try {
            // TerminalUtils returns the input unchanged when it cannot parse it, so a null
            // block_alarm yields null here rather than an empty string.
            name = TerminalUtils.getNoCall(block_alarm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getFireLock(){
        String name = "";
        try {
            name = TerminalUtils.getFireLock(fire_status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getAlarmType(){
        String name = "";
        try {
            name = TerminalUtils.getAlarmType(alarm_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public int getAlarmTypeIndex(){
        int index = 0;
        try {
            // alarm_type codes start at 1, so "3" gives index 2. A failed parse leaves 0, the same
            // index that code 1 gives.
            index = Integer.parseInt(alarm_type) - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    public String getLow_battery() {
        String name = "";
        try {
            // Appends a volt suffix, so "3.6" becomes "3.6V"; null or empty stays empty.
            name = TextUtils.isEmpty(low_battery) ? "" : (low_battery + "V");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getAlarmDelay() {
        String name = "";
        try {
            // A null alarm_delay fails inside TerminalUtils and comes back as null.
            name = TerminalUtils.getAlarmDelay(alarm_delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getAddressRes() {
        // Prefers address_rec and uses address only when address_rec is null or empty.
        return TextUtils.isEmpty(address_rec) ? address : address_rec;
    }

    public boolean isStopCar(){
        // Stopped only when move is exactly "0"; null or any other value counts as moving.
        return TextUtils.equals(  "0", move );
    }

    public LatLng getLatLng(){
        // Empty coordinates return null before any parsing is tried. A non-numeric value is caught
        // and also gives null, so callers must check for null.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        LatLng latlnt = null;
        try {
            latlnt = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latlnt;
    }

    @Override
    public String toString() {
        return "DeviceBean{" +
                "IMEI='" + IMEI + '\'' +
                ", NICKNAME='" + NICKNAME + '\'' +
                ", DEVICE_NICKNAME='" + DEVICE_NICKNAME + '\'' +
                '}';
    }

    public boolean isAddressEmpty() {
        // True only when both address and time are null or empty.
        return TextUtils.isEmpty(address) && TextUtils.isEmpty(time);
    }
}
