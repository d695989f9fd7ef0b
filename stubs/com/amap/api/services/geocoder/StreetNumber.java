// Stand-in for AMap search SDK 7.x (com.amap.api.services.geocoder.StreetNumber).
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street, number;

    public StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    public String getStreet() { return street; }

    public String getNumber() { return number; }
}
