// Stand-in for AMap search SDK 7.x (com.amap.api.services.poisearch.PoiSearch): only its listener is used.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
