// Stand-in for AMap search SDK 7.x (com.amap.api.services.core.PoiItem): a place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;

    public PoiItem(String title) { this.title = title; }

    public String getTitle() { return title; }
}
