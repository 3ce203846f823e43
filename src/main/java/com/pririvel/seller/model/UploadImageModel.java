/*
 * Holds three strings, fullPath, relativePath and type, each stored and returned unchanged by its
 * getter and setter; nothing links the two paths, and each field is null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UploadImageModel implements BaseModel {

    private String fullPath;
    private String relativePath;
    private String type;

    public String getFullPath() {
        return fullPath;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getType() {
        return type;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setType(String type) {
        this.type = type;
    }
}
