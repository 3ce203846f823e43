/*
 * Lists one seal authorization record as public fields with no accessors or checks.
 * contractTemplateIds is a single String, ints start at 0 and Strings start at null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class SealAuth implements BaseModel {
    public int authType;
    public String contractTemplateIds;
    public String createAccount;
    public String createTime;
    public int duration;
    public int id;
    public int isDeleted;
    public int objectType;
    public int sealId;
    public int stampingMethod;
    public String updateAccount;
    public String updateTime;
}
