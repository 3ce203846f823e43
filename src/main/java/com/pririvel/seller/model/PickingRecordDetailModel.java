/*
 * Public-field holder for one picked-up line, with quantity, price and total all kept as strings,
 * so any parsing or arithmetic happens in the caller. It can carry CodeDetail entries that pair an
 * order number and source with an allocated quantity.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PickingRecordDetailModel implements BaseModel{
    public String uuid;
    public String barCode;
    public String customerId;
    public String num;//已提货数量

    public String batchNo;
    /**
     * 真实订单id
     */
    public String sourceOrderNo;
    /**
     * 真实订单号集合
     */
    public ArrayList<CodeDetail> sourceOrderNoList;
    /**
     * 来源
     */
    public String source;
    public String price;
    public String skuCode;
    public String spuCode;
    public String skuName;
    public String skuImage;
    public String skuSpec;
    public String totalAmount;

    /**
     * 标记:是否是rv货商
     */
    public boolean isRvTga=false;
    /**
     * All fields are public; setSource is the only setter and does the same as assigning the field
     * directly.
     */
    public static class CodeDetail{
        public String sourceOrderNo;
        public String source;
        //分配数量
        public String allocationNum;


        public void setSource(String source) {
            this.source = source;
        }
    }



}
