package com.jalrator.android.framework.data;

import java.io.IOException;

/**
 * How a miner gets its result: from the network, the disk cache or both. doFetch runs off the
 * main thread and ends with one or more miner.deliver calls (deliverFile for downloads).
 */
abstract class FetchPolicy {
    private static HttpImp httpImp;

    protected DataMiner miner;

    FetchPolicy(DataMiner miner) {
        this.miner = miner;
    }

    protected abstract void doFetch(boolean isFirstAttempt);

    private static synchronized HttpImp getHttpImp() {
        if (httpImp == null) {
            httpImp = new OkHttpImp();
        }
        return httpImp;
    }

    StringResponse fetchString(DataMiner miner) throws IOException {
        return getHttpImp().fetchString(miner.method, miner.url, miner.params, miner.headers, miner.uploadFiles);
    }

    StreamResponse fetchStream(DataMiner miner) throws IOException {
        return getHttpImp().fetchStream(miner.method, miner.url, miner.params, miner.headers);
    }
}
