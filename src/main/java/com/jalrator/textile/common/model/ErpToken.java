/*
 * Carries the bladeAuth token text together with a long uuid through plain getters and setters;
 * uuid stays 0 until set.
 */
package com.jalrator.textile.common.model;


public class ErpToken implements BaseModel {
    private String bladeAuth;
    private long uuid;

    public String getBladeAuth() {
        return bladeAuth;
    }

    public void setBladeAuth(String bladeAuth) {
        this.bladeAuth = bladeAuth;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }
}
