/*
 * Holds the result of a price change: a msg string and a list of ChangePriceFailRespInfosBean
 * entries. Each entry carries a failReason together with the item's image, skuName,
 * colorSpecifications, number, price and supplierId, all as text. The class holds data only, and
 * the list is null until set and shared by reference.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UpdateGoodsPriceModel implements BaseModel {
    /**
     * Null until set, so iterate only after a null check.
     */
    private ArrayList<ChangePriceFailRespInfosBean> changePriceFailRespInfos;
    private String msg;

    public ArrayList<ChangePriceFailRespInfosBean> getChangePriceFailRespInfos() {
        return changePriceFailRespInfos;
    }

    public void setChangePriceFailRespInfos(ArrayList<ChangePriceFailRespInfosBean> changePriceFailRespInfos) {
        this.changePriceFailRespInfos = changePriceFailRespInfos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ChangePriceFailRespInfosBean implements BaseModel {
        private String colorSpecifications;
        private String failReason;
        private String image;
        private String number;
        /**
         * price, number and supplierId are all Strings, and nothing here parses or checks them.
         */
        private String price;
        private String skuName;
        private String supplierId;

        public String getColorSpecifications() {
            return colorSpecifications;
        }

        public void setColorSpecifications(String colorSpecifications) {
            this.colorSpecifications = colorSpecifications;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }
    }
}
