/*
 * Five public String fields read and written directly, with no accessors; needUpdate is text, not
 * a boolean.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class UpdateModel implements BaseModel {
    public String apkUrl;
    public String appVersion;
    public String message;
    public String needUpdate;
    public String updateUrl;
}
