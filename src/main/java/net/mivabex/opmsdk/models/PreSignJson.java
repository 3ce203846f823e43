package net.mivabex.opmsdk.models;

/**
 * Asks for an upload URL for one object of a bucket; the answer carries the URL.
 */
public class PreSignJson {
    private String objectKey;
    private String bucket;
    private String url;

    public PreSignJson(String objectKey, String bucket) {
        this.objectKey = objectKey;
        this.bucket = bucket;
    }

    public String getUrl() {
        return url;
    }
}
