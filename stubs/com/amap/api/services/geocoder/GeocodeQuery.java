// Stand-in for AMap search SDK 7.x (com.amap.api.services.geocoder.GeocodeQuery): an address to place, in a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
