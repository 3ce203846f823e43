// Stand-in for Phoenix (com.guoxiaoxing.phoenix), which is not served: a picked item,
// as a local file.
package com.guoxiaoxing.phoenix.core.model;

public class MediaEntity {
    private final String localPath;

    public MediaEntity(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String toString() {
        return localPath;
    }
}
