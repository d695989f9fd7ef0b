/*
 * Carries map data for cars: three integer counts and a list of CarsBean entries, each with
 * identity strings, a status code and text, coordinates as doubles, address, speed, order number,
 * GPS type and an order-view permission flag. Both the outer class and CarsBean implement
 * Android's Parcelable, so the whole structure can be put into an Intent or Bundle. The outer
 * writeToParcel writes its counts and then the list, handing each element to
 * CarsBean.writeToParcel. The Parcel constructors read everything back in the same order through
 * the CREATOR fields.
 */
package com.zalritro.qxzsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarMapBean implements Parcelable {
    /**
     * Three counts kept independently; nothing here checks that total equals rentingNumber plus
     * noRentNumber or matches the size of cars.
     */
    private int rentingNumber;
    private int noRentNumber;
    private int total;
    /**
     * Null until set; getCars returns the stored list itself, so changes made through it affect
     * this bean.
     */
    private List<CarsBean> cars;

    public int getRentingNumber() {
        return rentingNumber;
    }

    public void setRentingNumber(int rentingNumber) {
        this.rentingNumber = rentingNumber;
    }

    public int getNoRentNumber() {
        return noRentNumber;
    }

    public void setNoRentNumber(int noRentNumber) {
        this.noRentNumber = noRentNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CarsBean> getCars() {
        return cars;
    }

    public void setCars(List<CarsBean> cars) {
        this.cars = cars;
    }

    public static class CarsBean implements Parcelable {

        private String id;
        private String carName;
        private String showPic;
        private int carStatus;
        private String carStatusDesc;
        private String mid;
        private String imei;
        private String vin;
        private String licensePlate;
        /**
         * longitude and latitude default to 0.0 when unset, which is a real coordinate rather than
         * a missing-value marker.
         */
        private double longitude;
        private double latitude;
        private String sysDate;
        private String address;
        private String speed;
        private String orderNumber;
        private String gpsType;
        private boolean viewOrderPermission; //查看订单权限，true:有权限，false:无权限

        public boolean isViewOrderPermission() {
            return viewOrderPermission;
        }

        public void setViewOrderPermission(boolean viewOrderPermission) {
            this.viewOrderPermission = viewOrderPermission;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getShowPic() {
            return showPic;
        }

        public void setShowPic(String showPic) {
            this.showPic = showPic;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public String getCarStatusDesc() {
            return carStatusDesc;
        }

        public void setCarStatusDesc(String carStatusDesc) {
            this.carStatusDesc = carStatusDesc;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getSysDate() {
            return sysDate;
        }

        public void setSysDate(String sysDate) {
            this.sysDate = sysDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGpsType() {
            return gpsType;
        }

        public void setGpsType(String gpsType) {
            this.gpsType = gpsType;
        }

        /**
         * No-arg constructor; every field starts at null, 0 or false until a setter runs.
         */
        public CarsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.carName);
            dest.writeString(this.showPic);
            dest.writeInt(this.carStatus);
            dest.writeString(this.carStatusDesc);
            dest.writeString(this.mid);
            dest.writeString(this.imei);
            dest.writeString(this.vin);
            dest.writeString(this.licensePlate);
            dest.writeDouble(this.longitude);
            dest.writeDouble(this.latitude);
            dest.writeString(this.sysDate);
            dest.writeString(this.address);
            dest.writeString(this.speed);
            dest.writeString(this.orderNumber);
            dest.writeString(this.gpsType);
            // Encodes the flag as byte 1 or 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.viewOrderPermission ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the exact order writeToParcel wrote; readString returns null for a string
         * written as null, so null fields come back as null.
         */
        protected CarsBean(Parcel in) {
            this.id = in.readString();
            this.carName = in.readString();
            this.showPic = in.readString();
            this.carStatus = in.readInt();
            this.carStatusDesc = in.readString();
            this.mid = in.readString();
            this.imei = in.readString();
            this.vin = in.readString();
            this.licensePlate = in.readString();
            this.longitude = in.readDouble();
            this.latitude = in.readDouble();
            this.sysDate = in.readString();
            this.address = in.readString();
            this.speed = in.readString();
            this.orderNumber = in.readString();
            this.gpsType = in.readString();
            this.viewOrderPermission = in.readByte() != 0;
        }

        /**
         * Required by Parcelable: createFromParcel calls the Parcel constructor, newArray sizes
         * arrays of entries, and the outer class passes this creator to createTypedArrayList.
         */
        public static final Creator<CarsBean> CREATOR = new Creator<CarsBean>() {
            @Override
            public CarsBean createFromParcel(Parcel source) {
                return new CarsBean(source);
            }

            @Override
            public CarsBean[] newArray(int size) {
                return new CarsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rentingNumber);
        dest.writeInt(this.noRentNumber);
        dest.writeInt(this.total);
        dest.writeTypedList(this.cars);
    }

    public CarMapBean() {
    }

    /**
     * Mirrors writeToParcel: three ints, then createTypedArrayList, which returns null when the
     * stored length was -1 and a new ArrayList otherwise, so a null cars list comes back null and
     * a non-null one comes back as a fresh list.
     */
    protected CarMapBean(Parcel in) {
        this.rentingNumber = in.readInt();
        this.noRentNumber = in.readInt();
        this.total = in.readInt();
        this.cars = in.createTypedArrayList(CarsBean.CREATOR);
    }

    /**
     * Android finds the creator by this exact name, so it must stay public static final CREATOR.
     */
    public static final Creator<CarMapBean> CREATOR = new Creator<CarMapBean>() {
        @Override
        public CarMapBean createFromParcel(Parcel source) {
            return new CarMapBean(source);
        }

        @Override
        public CarMapBean[] newArray(int size) {
            return new CarMapBean[size];
        }
    };
}
