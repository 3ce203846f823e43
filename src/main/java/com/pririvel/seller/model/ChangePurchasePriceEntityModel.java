/*
 * Wraps a list of SKU price changes, each entry pairing a SKU code with a new price.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ChangePurchasePriceEntityModel implements BaseModel {

    private List<ChangePriceSkuVOListBean> changePriceSkuVOList;

    /**
     * Returns the list object itself, which is null until set.
     */
    public List<ChangePriceSkuVOListBean> getChangePriceSkuVOList() {
        return changePriceSkuVOList;
    }

    public void setChangePriceSkuVOList(List<ChangePriceSkuVOListBean> changePriceSkuVOList) {
        this.changePriceSkuVOList = changePriceSkuVOList;
    }

    public static class ChangePriceSkuVOListBean implements BaseModel{

        private BigDecimal newPrice;

        private String skuCode;

        /**
         * Null yields 0.00 at scale 2. Other values are forced to scale 2, rounding away from
         * zero, so 9.991 becomes 10.00.
         */
        public BigDecimal getNewPrice() {
            if( newPrice == null ){
                return new BigDecimal("0.00");
            }
            return newPrice.setScale(2, RoundingMode.UP);
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setNewPrice(BigDecimal newPrice) {
            this.newPrice = newPrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }
    }

}
