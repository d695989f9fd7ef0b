// Stand-in for Tencent TBS/X5 SDK 4.3.x (com.tencent.smtt.sdk.WebSettings): hands each setting on to the system
// engine's WebSettings. The application cache is gone from the system engine (API 33), so its settings are dropped.
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings system) { s = system; }

    public boolean getLoadWithOverviewMode() { return s.getLoadWithOverviewMode(); }

    public void setLoadWithOverviewMode(boolean b) { s.setLoadWithOverviewMode(b); }

    public void setSaveFormData(boolean b) { s.setSaveFormData(b); }

    public void setSupportZoom(boolean b) { s.setSupportZoom(b); }

    public boolean getBuiltInZoomControls() { return s.getBuiltInZoomControls(); }

    public void setBuiltInZoomControls(boolean b) { s.setBuiltInZoomControls(b); }

    public boolean getDisplayZoomControls() { return s.getDisplayZoomControls(); }

    public void setDisplayZoomControls(boolean b) { s.setDisplayZoomControls(b); }

    /**
     * The enable, size and path arguments of these three setters are ignored here, whereas the X5
     * class passes them on to whichever engine it runs on.
     */
    public void setAppCacheEnabled(boolean b) {}

    public void setAppCacheMaxSize(long size) {}

    public void setAppCachePath(String path) {}

    public int getCacheMode() { return s.getCacheMode(); }

    public void setCacheMode(int mode) { s.setCacheMode(mode); }

    public boolean getUseWideViewPort() { return s.getUseWideViewPort(); }

    public void setUseWideViewPort(boolean b) { s.setUseWideViewPort(b); }

    public boolean getJavaScriptEnabled() { return s.getJavaScriptEnabled(); }

    public void setJavaScriptEnabled(boolean b) { s.setJavaScriptEnabled(b); }

    public boolean getBlockNetworkImage() { return s.getBlockNetworkImage(); }

    public void setBlockNetworkImage(boolean b) { s.setBlockNetworkImage(b); }

    public boolean getDomStorageEnabled() { return s.getDomStorageEnabled(); }

    public void setDomStorageEnabled(boolean b) { s.setDomStorageEnabled(b); }

    public void setDatabaseEnabled(boolean b) { s.setDatabaseEnabled(b); }

    public void setLayoutAlgorithm(LayoutAlgorithm l) { s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name())); }

    public boolean getJavaScriptCanOpenWindowsAutomatically() { return s.getJavaScriptCanOpenWindowsAutomatically(); }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) { s.setJavaScriptCanOpenWindowsAutomatically(b); }

    public boolean getAllowUniversalAccessFromFileURLs() { return s.getAllowUniversalAccessFromFileURLs(); }

    public void setAllowUniversalAccessFromFileURLs(boolean b) { s.setAllowUniversalAccessFromFileURLs(b); }

    public boolean getAllowFileAccess() { return s.getAllowFileAccess(); }

    public void setAllowFileAccess(boolean b) { s.setAllowFileAccess(b); }

    public boolean getAllowFileAccessFromFileURLs() { return s.getAllowFileAccessFromFileURLs(); }

    public void setAllowFileAccessFromFileURLs(boolean b) { s.setAllowFileAccessFromFileURLs(b); }

    public void setTextZoom(int zoom) { s.setTextZoom(zoom); }
}
