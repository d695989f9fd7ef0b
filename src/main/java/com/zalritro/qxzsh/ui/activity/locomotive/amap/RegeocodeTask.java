/*
 * Runs reverse geocoding. search turns a coordinate into an asynchronous AMap query within a 50
 * meter radius. Results go to the GeocodeSearch listener, which is this object unless it is
 * replaced through setOnGeocodeSearchListener. This object's own callbacks are empty, so a caller
 * replaces the listener and passes the RegeocodeResult to fixAddress or fixPoi to build display
 * text. Both builders return an empty string for a null result.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 逆地理编码
 */
public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Search radius around the point, sent together with the AMAP coordinate type.
     */
    private static final float SEARCH_RADIUS = 50;

    private GeocodeSearch mGeocodeSearch;

    public RegeocodeTask(Context context) {
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Returns this so the call can chain into search. The given listener replaces this object's
     * own empty callbacks.
     */
    public RegeocodeTask setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        mGeocodeSearch.setOnGeocodeSearchListener(listener);
        return this;
    }

    public void search(double latitude, double longitude) {
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), SEARCH_RADIUS, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    public void search(LatLng latLng) {
        // A null point is dropped without a query; the double overload has no such case.
        if (latLng == null) {
            return;
        }
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), SEARCH_RADIUS, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    public String fixAddress(RegeocodeResult result) {
        if (result == null) {
            return "";
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        StringBuilder builder = new StringBuilder();
        // The text is built in this order: district, then street, then street number, then the
        // first POI title. The parts are joined with no separators.
        builder.append(regeocodeAddress.getDistrict());
        if (regeocodeAddress.getStreetNumber() != null) {
            String street = regeocodeAddress.getStreetNumber().getStreet();
            if (!TextUtils.isEmpty(street)) {
                builder.append(street);
            }
            String streetNumber = regeocodeAddress.getStreetNumber().getNumber();
            if (!TextUtils.isEmpty(streetNumber)) {
                builder.append(streetNumber);
            }
        }
        // Only the first POI is used; a null or empty POI list, a null item or a blank title adds
        // nothing.
        if (regeocodeAddress.getPois() != null && regeocodeAddress.getPois().size() > 0) {
            PoiItem poiItem = regeocodeAddress.getPois().get(0);
            if (poiItem != null && !TextUtils.isEmpty(poiItem.getTitle())) {
                builder.append(poiItem.getTitle());
            }
        }
        return builder.toString();
    }

    /**
     * Unlike fixAddress, this gives only the first POI title, or an empty string when there is
     * none.
     */
    public String fixPoi(RegeocodeResult result) {
        if (result == null) {
            return "";
        }
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        StringBuilder builder = new StringBuilder();
        //兴趣点信息
        if (regeocodeAddress.getPois() != null && regeocodeAddress.getPois().size() > 0) {
            PoiItem poiItem = regeocodeAddress.getPois().get(0);
            if (poiItem != null && !TextUtils.isEmpty(poiItem.getTitle())) {
                builder.append(poiItem.getTitle());
            }
        }
        return builder.toString();
    }
}
