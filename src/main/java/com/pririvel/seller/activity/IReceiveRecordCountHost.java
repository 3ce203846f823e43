/*
 * Declares one no-argument callback, updateRecordCount, for a host to implement.
 */
package com.pririvel.seller.activity;

public interface IReceiveRecordCountHost {
    void updateRecordCount();
}
