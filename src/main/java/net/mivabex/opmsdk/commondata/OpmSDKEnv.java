/*
 * Lists three environment names, test, pre and product, with no data.
 */
package net.mivabex.opmsdk.commondata;

public enum OpmSDKEnv {
    test, pre, product
}
