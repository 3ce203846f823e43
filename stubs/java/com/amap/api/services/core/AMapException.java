// Stand-in for the AMap SDK (com.amap.api), whose search service needs its own server: a failed
// search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The error code of a search that succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
