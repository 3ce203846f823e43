package com.jalrator.android.framework.data.cache;

/**
 * One entry read from the disk cache: the body, and whether it is past its fresh period.
 */
public class Cache {
    public String data;
    public boolean stale;
}
