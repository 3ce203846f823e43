/*
 * Fetches a string through the miner, with a disk cache in front. A cached entry that is not stale
 * is delivered and ends the call. When isFirstRetrying and allowStaleCache are both set, a stale
 * entry is delivered first and the network is still tried. A valid response is delivered unless it
 * equals the stale data already sent, and then it is written to the cache, or only its expiry is
 * refreshed when the body is unchanged. On failure, cached data goes out as 200 unless it was
 * already sent; without a cache, the response code or 1/2 from the connectivity check goes out.
 */
package com.jalrator.android.framework.data;

import android.util.Log;

import com.jalrator.android.framework.data.cache.Cache;
import com.jalrator.android.framework.data.cache.DiskCache;
import com.jalrator.android.framework.data.util.NetworkStatus;
import com.jalrator.android.framework.util.StringUtil;

class NormalFetchPolicy extends FetchPolicy {
    /**
     * When false, stale data is never delivered up front; it is sent only as the fallback after a
     * failed request.
     */
    protected boolean allowStaleCache = true;
    public NormalFetchPolicy(DataMiner miner) {
        super(miner);
    }

    @Override
    protected void doFetch(boolean isFirstRetrying) {
        long start = System.currentTimeMillis();
        Cache cache = null;
        String cacheKey = null;
        // With caching off, cache stays null, so a failure always ends in an error code.
        if (miner.cacheEnabled) {
            cacheKey = miner.cacheKey();
            // Also returns expired entries, so cache.stale decides whether the network is
            // needed.
            cache = DiskCache.getInstance().getCache(cacheKey); // getCache能拿到已过期缓存
            if (ZData.debug) {
                Log.d(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                        "getCache use: " + (System.currentTimeMillis() - start));
            }
            if (cache != null) {
                if (!cache.stale) {
                    miner.deliver(200, cache.data);
                    if (ZData.debug) {
                        Log.d(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                "缓存没有过期, 直接返回数据");
                    }
                    return;
                } else {
                    if (isFirstRetrying && allowStaleCache) {
                        miner.deliver(200, cache.data);
                        if (ZData.debug) {
                            Log.d(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                    "缓存过期, FetchType=Normal 允许先通知老数据");
                        }
                        Thread.yield();
                    }
                }
            }
        }

        boolean requestSuccess = false;
        boolean isConnected = NetworkStatus.isConnected(ZData.getContext()); // 判断是否有网络连接
        StringResponse response = null;
        if (isConnected) {
            try {
                response = fetchString(miner);
                // Valid means 2xx, 401, 403 or 422, so a 401 body is also delivered and may be
                // cached.
                requestSuccess = NetworkError.isValidResponse(response.code);
                if (requestSuccess) {
                    // Skips delivery only when this same call already delivered the stale copy and
                    // StringUtil.isEqual finds the body identical.
                    if (cache != null && isFirstRetrying && allowStaleCache &&
                            StringUtil.isEqual(cache.data, response.body)) {
                        if (ZData.debug) {
                            Log.d(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                    "最新请求到到数据和本地缓存相同, 不再重复通知");
                        }
                    } else {
                        miner.deliver(response.code, response.body);
                        if (ZData.debug) {
                            Log.d(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                    "请求到最新数据");
                        }
                        if (isFirstRetrying) {
                            Thread.yield();
                        }
                    }

                    if (miner.cacheEnabled) {
                        if (miner.shouldCache()) {
                            // An unchanged body only has its expiry refreshed with cacheMaxAge and
                            // cacheStaleAge; a changed body is written in full.
                            if (cache != null && StringUtil.isEqual(cache.data, response.body)) {
                                DiskCache.getInstance().updateExpiry(cacheKey, miner.cacheMaxAge, miner.cacheStaleAge);
                                if (ZData.debug) {
                                    Log.i(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                            "请求成功，新老数据相同, 仅更新缓存时间");
                                }
                            } else {
                                DiskCache.getInstance().put(cacheKey, response.body, miner.cacheMaxAge, miner.cacheStaleAge);
                                if (ZData.debug) {
                                    Log.i(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                            "请求成功，保存/更新缓存数据");
                                }
                            }
                        } else {
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                                        "有网络，请求失败，不保存缓存");
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // If fetchString throws, response stays null and requestSuccess stays false. The
                // fallback below then uses the cache or reports NetworkError.FAILED.
                if (ZData.debug) {
                    Log.i(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                            "[" + Thread.currentThread().getName() + "] 请求网络失败", e);
                }
            }

        } else {
            if (ZData.debug) {
                Log.i(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                        "当前无网络连接");
            }
            // On the first attempt without a connection, the fallback below is delayed by 400 ms;
            // an interrupt only ends the sleep early.
            if (isFirstRetrying) {
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        // With no cache: connected with a 500 response gives deliver(500, null); no connection
        // gives deliver(1, null); an exception while connected gives deliver(2, null). With a
        // cache, when isFirstRetrying or allowStaleCache is off, the stale data goes out with code
        // 200.
        if (!requestSuccess) {
            if (cache != null) {
                if (isFirstRetrying && allowStaleCache) { // 该策略在首次请求的时候已经通知过老数据了
                    return;
                }
                miner.deliver(200, cache.data);
                if (ZData.debug) {
                    Log.i(DataMiner.class.getSimpleName() + " - " + this.getClass().getSimpleName(),
                            "请求失败, 通知缓存的老数据");
                }
            } else {
                int code;
                if (response != null) {
                    code = response.code;
                } else if (!isConnected) {
                    code = NetworkError.DISCONNECTED;
                } else {
                    code = NetworkError.FAILED;
                }
                miner.deliver(code, null);
            }
        }
    }
}
