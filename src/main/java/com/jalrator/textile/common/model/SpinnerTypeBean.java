/*
 * Wraps a single int type value behind a getter and setter; it starts at 0.
 */
package com.jalrator.textile.common.model;


public class SpinnerTypeBean implements BaseModel {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
