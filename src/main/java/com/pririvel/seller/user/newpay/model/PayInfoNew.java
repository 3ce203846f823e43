package com.pririvel.seller.user.newpay.model;

/**
 * What the pay action polls a QR code's payment by: the task number, and for refunds the WMS uuid
 * and the after-sale type.
 */
public class PayInfoNew {
    private String taskNo;
    private String wmsUuid;
    private Integer afterSaleType;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getWmsUuid() {
        return wmsUuid;
    }

    public void setWmsUuid(String wmsUuid) {
        this.wmsUuid = wmsUuid;
    }

    public Integer getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(Integer afterSaleType) {
        this.afterSaleType = afterSaleType;
    }
}
