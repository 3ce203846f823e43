/*
 * Public-field record of one seal: names, ids, status and flags, an int width and height, and its
 * eqbSealAuthList of SealAuth entries. There are no accessors or checks, so the list is null until
 * assigned.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * 印章图章信息
 */

public class SealModel implements BaseModel {

    public String companyName;
    public String createAccount;
    public String createTime;
    public List<SealAuth> eqbSealAuthList;
    public String esignId;
    public int height;
    public int id;
    public int industrialBeltFlag;
    public int isDefault;
    public int isDeleted;
    public int productionMethod;
    public String rejectReason;
    /**
     * A String here, while SealAuth.sealId is an int, so matching the two needs a conversion.
     */
    public String sealId;
    public String sealImageDownloadUrl;
    public String sealName;
    public String sealType;
    public int status;
    public String updateAccount;
    public String updateTime;
    public int uuid;
    public int width;
}
