package com.jalrator.android.framework.data;

import androidx.collection.ArrayMap;

/**
 * Supplies the params sent with every request (set by ZData.init). It is asked once per request,
 * so the values may change between requests.
 */
public interface DefaultParamsProvider {
    ArrayMap<String, Object> getDefaultParams();
}
