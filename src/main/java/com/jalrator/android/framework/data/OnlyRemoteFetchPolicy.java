/*
 * Remote-first fetch that never delivers cached data after a failed request.
 */
package com.jalrator.android.framework.data;

class OnlyRemoteFetchPolicy extends PreferRemoteFetchPolicy {

    public OnlyRemoteFetchPolicy(DataMiner dataMiner) {
        super(dataMiner);
        useCacheOnFailure = false;    // 禁用异常时使用缓存
    }
}
