/*
 * Three-level data holder: top-level amounts plus a list of SpuDetailModel, each of which has a
 * name, a total price and its own list of SkuDetailModel rows. Field and accessor names use
 * snake_case. All amounts, prices and counts are Strings except spu_id, which is a long. There is
 * no logic, and the lists are stored and returned by reference and start as null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TakeGoodsDetailModel implements BaseModel {
    /**
     * custom_amount, picking_amount and refund_amount are text, and nothing here computes them
     * from the nested totals, so any sum must be taken as supplied.
     */
    private String custom_amount;
    private ArrayList<SpuDetailModel> list;
    private String picking_amount;
    private String refund_amount;

    public String getCustom_amount() {
        return custom_amount;
    }

    public void setCustom_amount(String custom_amount) {
        this.custom_amount = custom_amount;
    }

    public ArrayList<SpuDetailModel> getList() {
        return list;
    }

    public void setList(ArrayList<SpuDetailModel> list) {
        this.list = list;
    }

    public String getPicking_amount() {
        return picking_amount;
    }

    public void setPicking_amount(String picking_amount) {
        this.picking_amount = picking_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public static class SpuDetailModel implements BaseModel {
        /**
         * The type is written as SpuDetailModel.SkuDetailModel, the nested class below, and the
         * list is null until setList is called.
         */
        private ArrayList<SpuDetailModel.SkuDetailModel> list;
        private String spu_name;
        private String total_price;

        public ArrayList<SpuDetailModel.SkuDetailModel> getList() {
            return list;
        }

        public void setList(ArrayList<SpuDetailModel.SkuDetailModel> list) {
            this.list = list;
        }

        public String getSpu_name() {
            return spu_name;
        }

        public void setSpu_name(String spu_name) {
            this.spu_name = spu_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public static class SkuDetailModel implements BaseModel {
            private String sku_name;
            /**
             * A long, so an unset spu_id reads as 0; total_num and total_price stay text and need
             * parsing before arithmetic.
             */
            private long spu_id;
            private String total_num;
            private String total_price;

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public long getSpu_id() {
                return spu_id;
            }

            public void setSpu_id(long spu_id) {
                this.spu_id = spu_id;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }
    }
}
