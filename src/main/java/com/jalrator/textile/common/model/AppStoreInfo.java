/*
 * A BaseModel bean that holds a store's code, id, name and industrialBeltFlag as plain strings.
 * Each field is read and written through its own getter and setter, with no checks.
 */
package com.jalrator.textile.common.model;


public class AppStoreInfo implements BaseModel {
    /**
     * Kept as a String; nothing here reads its value.
     */
    private String industrialBeltFlag;
    private String storeCode;
    private String storeId;
    private String storeName;

    public String getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    public void setIndustrialBeltFlag(String industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
