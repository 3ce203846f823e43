/*
 * Mirrors one stock change result for a SKU in a warehouse as public fields, with two nested types
 * for the virtual stock adjustment and the transaction record tied to that change. There are no
 * accessors, so whatever fills the object writes the fields directly, and every unset number stays
 * 0 and every unset reference stays null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class InventoryChangeModel implements BaseModel {


    public int actualNum;
    public String barCode;
    public String createTime;
    public int createUser;
    public GoodsVirtualStockModify goodsVirtualStockModifyDTO;
    public int id;
    public InventoryTransactionRecord inventoryTransactionRecord;
    public int isDeleted;
    public int lockedFailNum;
    public int lockedNum;
    public int returnWayNum;
    public int saleableNum;
    public String skuCode;
    public int skuId;
    public String skuImage;
    public String skuName;
    public String skuSpec;
    public String spuCode;
    public String status;
    /**
     * Primitive flag, so a missing value reads as false rather than unknown.
     */
    public boolean successFlag;
    public int totalNum;
    public String type;
    public String updateTime;
    public int updateUser;
    public int uuid;
    public int version;
    public int warehouseId;
    public String warehouseName;
    public int wayNum;

    /**
     * Static nested, so it can be created without an InventoryChangeModel instance.
     */
    public static class GoodsVirtualStockModify {

        public int num;
        public int skuId;
        public int syncType;
        public int uuid;
    }

    /**
     * Repeats several SKU and warehouse fields of the outer class; the two copies are separate and
     * nothing keeps them in step.
     */
    public static class InventoryTransactionRecord {

        public String barCode;
        public String businessType;
        public String createTime;
        public int createUser;
        public String documentNo;
        public int goodChangeValue;
        public int goodStockValue;
        public int id;
        public int isDeleted;
        public String operatorUser;
        public String skuCode;
        public String skuImage;
        public String skuName;
        public String skuSpec;
        public String spuCode;
        public String updateTime;
        public int updateUser;
        public int uuid;
        public int warehouseId;
        public String warehouseName;
        public String warehouseType;

    }




}
