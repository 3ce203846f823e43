package com.jalrator.textile.common.h5;

/**
 * Result of an H5 page's payment (H5PayAction.pay).
 */
public interface H5PayCallBack {
    void onPayResult(boolean isSuccess, String message);
}
