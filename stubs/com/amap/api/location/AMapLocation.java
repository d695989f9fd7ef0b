// Stand-in for AMap location SDK 5.x (com.amap.api.location.AMapLocation): a fix, an android.location.Location as in
// the SDK. The address parts come from AMap's server in the SDK; there is none here, so they are empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_GPS = 1;

    public AMapLocation(String provider) { super(provider); }

    /**
     * The error code and location type are fixed at success and GPS for every fix, whereas the SDK
     * reports how each fix was actually obtained.
     */
    public int getErrorCode() { return LOCATION_SUCCESS; }

    public String getErrorInfo() { return "success"; }

    public int getLocationType() { return LOCATION_TYPE_GPS; }

    public String getAddress() { return ""; }

    public String getCountry() { return ""; }

    public String getProvince() { return ""; }

    public String getCity() { return ""; }

    public String getDistrict() { return ""; }

    public String getStreet() { return ""; }

    public String getStreetNum() { return ""; }

    public String getCityCode() { return ""; }

    public String getAdCode() { return ""; }
}
