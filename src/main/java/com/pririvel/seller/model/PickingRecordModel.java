package com.pririvel.seller.model;

/**
 * Counts and amounts are Strings and need parsing. allocationType is an int that stays 0 when
 * unset.
 */
public class PickingRecordModel {
    public String source;//货商
    public int allocationType;//货商标记
    public String batchNo;//批次编号
    public String batchNum;//货品总数量
    public String customerId;//收货仓id
    public String erpCustomerAccount;//erp编号
    public String invoiceName;//发票抬头
    public String waitPickUpNum;//待提货数量
    public String createTime;
    public String allocationSumNum;//分配货品总数量
    public String allocationSumAmount;//分配货品总金额
    public String waitPickUpSumAmount;//待提货总金额

}
