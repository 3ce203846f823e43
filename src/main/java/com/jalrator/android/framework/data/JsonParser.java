package com.jalrator.android.framework.data;

/**
 * Turns a response body into the miner's data in place of the method's dataType
 * (DataMiner.setParser).
 */
public interface JsonParser {
    Object parse(String json);
}
