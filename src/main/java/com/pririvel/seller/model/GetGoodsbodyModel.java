/*
 * Goods summary data: a description plus a list of goods. Each goods entry carries a total amount,
 * a name, a quantity and a per-order breakdown in member_list. The class only holds fields for a
 * JSON parser to fill and exposes them through getters and setters.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GetGoodsbodyModel implements BaseModel {
    /**
     * desc : im
     * goods_list : [{"goods_amount":31.72,"goods_name":"九色锻祭品LADY","goods_num":"2","member_list":[{"goods_num":"1","order_sn":"U_2000580"},{"goods_num":"1","order_sn":"U_2000579"}]},{"goods_amount":106,"goods_name":"黄皮红瓤高甜云南小麦西瓜独立大西瓜","goods_num":"2","member_list":[{"goods_num":"1","order_sn":"U_2000578"},{"goods_num":"1","order_sn":"U_2000577"}]},{"goods_amount":453,"goods_name":"去皮小番茄 橙子圣女果千禧N次方","goods_num":"7","member_list":[{"goods_num":"2","order_sn":"U_2000578"},{"goods_num":"1","order_sn":"U_2000577"},{"goods_num":"2","order_sn":"U_2000580"},{"goods_num":"1","order_sn":"U_2000579"},{"goods_num":"1","order_sn":"U_2000576"}]}]
     */

    private String desc;
    /**
     * One entry per goods item; in the sample, each item's goods_num equals the sum of its
     * member_list goods_num values, e.g. 2+1+2+1+1 = 7 for the third item.
     */
    private ArrayList<GoodsBeanX> goods_list;

    public String getDesc() {
        return desc;
    }

    public ArrayList<GoodsBeanX> getGoods_list() {
        return goods_list;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoods_list(ArrayList<GoodsBeanX> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * A goods line with its amount as a float and its quantity as a String, matching the sample
     * JSON, which sends the quantity quoted.
     */
    public static class GoodsBeanX implements BaseModel{
        /**
         * goods_amount : 31.72
         * goods_name : 九色锻祭品LADY
         * goods_num : 2
         * member_list : [{"goods_num":"1","order_sn":"U_2000580"},{"goods_num":"1","order_sn":"U_2000579"}]
         */

        private float goods_amount;
        private String goods_name;
        private String goods_num;
        /**
         * Per-order split of this goods line; sample entries pair a goods_num with an order_sn,
         * and one order_sn can appear under several goods lines.
         */
        private ArrayList<GoodsItemModel> member_list;

        public float getGoods_amount() {
            return goods_amount;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public ArrayList<GoodsItemModel> getMember_list() {
            return member_list;
        }

        public void setGoods_amount(float goods_amount) {
            this.goods_amount = goods_amount;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setMember_list(ArrayList<GoodsItemModel> member_list) {
            this.member_list = member_list;
        }
    }
}
