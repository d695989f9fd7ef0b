// Stand-in for AMap search SDK 7.x (com.amap.api.services.core.AMapException): the result codes of a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The SDK's "unknown host / network" error: AMap's search server can't be reached from here. */
    public static final int CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION = 1804;

    /**
     * Nothing can construct this exception here, since its only constructor is private; the SDK's
     * AMapException has public constructors.
     */
    private AMapException() {}
}
