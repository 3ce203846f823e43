/*
 * Fetches data from the network first and falls back to the disk cache when no request can be made
 * or the response code is invalid. Each doFetch call delivers exactly one result to the miner.
 * That result is the fresh body on success, cached data with code 200 on failure when the fallback
 * is allowed, or otherwise a null body with an error code. A successful body is written to
 * DiskCache when the miner allows caching.
 */
package com.jalrator.android.framework.data;

import android.util.Log;

import com.jalrator.android.framework.data.cache.Cache;
import com.jalrator.android.framework.data.cache.DiskCache;
import com.jalrator.android.framework.data.util.NetworkStatus;

class PreferRemoteFetchPolicy extends FetchPolicy {

    protected boolean useCacheOnFailure = true;  // 请求失败时候是否使用缓存

    public PreferRemoteFetchPolicy(DataMiner miner) {
        super(miner);
    }

    @Override
    protected void doFetch(boolean blocking) {
        // Connectivity is checked first. When offline, no request is made and control goes
        // straight to the cache fallback.
        boolean isNetworkConnected = NetworkStatus.isConnected(ZData.getContext());
        boolean isResponseValid = false;
        StringResponse response = null;

        if (isNetworkConnected) {
            try {
                response = fetchString(miner);

                // Only a code accepted by NetworkError.isValidResponse counts as success. Any
                // other code leaves isResponseValid false, so the fallback below runs with that
                // code.
                isResponseValid = NetworkError.isValidResponse(response.code);

                // 请求成功
                if (isResponseValid) {
                    miner.deliver(response.code, response.body);
                    if (ZData.debug) {
                        Log.d(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "请求到最新数据");
                    }

                    // 等待结果分发完成后保存缓存
                    if (blocking) {
                        Thread.yield();
                    }
                    if (miner.cacheEnabled) {
                        // Both cacheEnabled and shouldCache() must agree. The body is then stored
                        // under cacheKey with the miner's max and stale ages.
                        if (miner.shouldCache()) { // 有网络请求成功
                            String cacheKey = miner.cacheKey();
                            DiskCache.getInstance().put(cacheKey, response.body, miner.cacheMaxAge, miner.cacheStaleAge);
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "请求成功，保存/更新缓存数据");
                            }
                        } else {
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "有网络，请求失败，不保存缓存");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from the request, from deliver or from the cache write lands here.
                // If the code was already valid, the result has been delivered and no fallback
                // runs.
                if (ZData.debug) {
                    Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "[" + Thread.currentThread().getName() + "] 请求网络失败", e);
                }
            }
        } else { // 没有网络连接
            if (ZData.debug) {
                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "当前无网络连接");
            }
            if (blocking) {
                try {
                    // Only in blocking mode, the offline result is held back by 400 ms instead of
                    // being delivered at once.
                    Thread.sleep(400);
                } catch (InterruptedException ignore) {
                }
            }
        }

        // 从缓存中获取
        if (!isResponseValid) {
            // Cached data is always delivered with code 200, whatever the failure, so the receiver
            // cannot tell it from fresh data by code alone.
            if (useCacheOnFailure) {
                String cacheKey = miner.cacheKey();
                Cache cache = DiskCache.getInstance().getCache(cacheKey);
                if (cache != null) {
                    miner.deliver(200, cache.data);
                    if (ZData.debug) {
                        Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "请求失败, 通知缓存的老数据");
                    }
                    return;
                }
            }
            // 有响应时沿用其返回码，否则按是否有网络区分
            int code = response != null ? response.code : (isNetworkConnected ? 2 : 1);

            // 通知分发结果
            miner.deliver(code, null);
        }
    }

}
