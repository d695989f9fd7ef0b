// Stand-in for AMap 3D map SDK (com.amap.api.maps.LocationSource): the app's own source of the my-location fix.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener { void onLocationChanged(Location location); }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
