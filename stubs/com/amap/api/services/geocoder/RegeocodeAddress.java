// Stand-in for AMap search SDK 7.x (com.amap.api.services.geocoder.RegeocodeAddress): the name of a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Unlike the SDK class, this stub has no getters such as getProvince or getCity.
 */
public class RegeocodeAddress {
    private final String formatAddress, district;
    private final StreetNumber streetNumber;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, String district, StreetNumber streetNumber, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.streetNumber = streetNumber;
        this.pois = pois;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getDistrict() { return district; }

    public StreetNumber getStreetNumber() { return streetNumber; }

    public List<PoiItem> getPois() { return pois; }
}
