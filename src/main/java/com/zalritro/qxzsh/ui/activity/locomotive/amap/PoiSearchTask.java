/*
 * A lazily created singleton that receives POI search callbacks. On result code 0 with a non-null
 * result it reads the POI list but keeps nothing. The single-item callback is empty, so the class
 * holds no state beyond its instance.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * 地址搜索
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    private static PoiSearchTask mPoiSearchTask;

    public static PoiSearchTask getInstance() {
        if (mPoiSearchTask == null) {
            synchronized (PoiSearchTask.class) {
                if (mPoiSearchTask == null) {
                    mPoiSearchTask = new PoiSearchTask();
                }
            }
        }
        return mPoiSearchTask;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 0) {
            if (poiResult != null) {
                poiResult.getPois();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
