/*
 * Callbacks for a refresh and for a search key with type and loading flag.
 */
package com.pririvel.seller.view.distribution;

public interface ForSingleKey {
    void onRefresh();

    void onSelected(String searchKey, int type, boolean isShowLoading);
}
