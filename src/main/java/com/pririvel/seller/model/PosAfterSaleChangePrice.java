/*
 * Wraps the list of per-purchase-record after-sale prices. Each entry's price getter returns a
 * value rounded to two decimals.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 提交售后单返回的改价参数实体
 */
public class PosAfterSaleChangePrice implements BaseModel {
    private List<ChangePriceItemVOListBean> refundPriceItemVOList;


    //--------------------set/get-----------------------
    public List<ChangePriceItemVOListBean> getRefundPriceItemVOList() {
        return refundPriceItemVOList;
    }

    public void setRefundPriceItemVOList(List<ChangePriceItemVOListBean> refundPriceItemVOList) {
        this.refundPriceItemVOList = refundPriceItemVOList;
    }

    public static class ChangePriceItemVOListBean implements BaseModel{
        private BigDecimal afterSalePrice;
        private String purchaseRecordId;

        public BigDecimal getAfterSalePrice() {
            if(afterSalePrice == null){
                // A null price reads as 0.00 rather than null. The setScale call changes nothing
                // here, since the literal already has two decimals.
                return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
            }
            // RoundingMode.UP moves away from zero on any dropped digit, so a stored 19.991 reads
            // as 20.00 and 5 reads as 5.00. The field itself keeps full precision.
            return afterSalePrice.setScale(2,RoundingMode.UP);
        }

        public String getPurchaseRecordId() {
            return purchaseRecordId;
        }

        public void setAfterSalePrice(BigDecimal afterSalePrice) {
            this.afterSalePrice = afterSalePrice;
        }

        public void setPurchaseRecordId(String purchaseRecordId) {
            this.purchaseRecordId = purchaseRecordId;
        }
    }
}
