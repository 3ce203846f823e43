/*
 * Mutable, Serializable bean for one storage entry: two int counts, a storage number, a warehouse
 * name, a creator name and a creation time kept as a plain string. Accessors only store and return
 * fields.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * Serializable lets instances be written out whole, so every field type here must stay
 * serializable; all of them are ints or Strings.
 */
public class QuickStorageModel implements BaseModel, Serializable {
    /**
     * count and skuCount are separate values; nothing here derives one from the other.
     */
    private int count;
    private String createTime;
    private String createUserName;
    private int skuCount;
    private String storageNo;
    private String warehouseName;

    /**
     * An explicit no-argument constructor stays available even if other constructors are added
     * later.
     */
    public QuickStorageModel() {
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public void setStorageNo(String storageNo) {
        this.storageNo = storageNo;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
