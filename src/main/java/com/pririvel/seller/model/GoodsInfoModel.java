/*
 * Goods (SPU) entry with its SKU lines. A screen marks lines checked, and the model then turns the
 * checked lines into request payloads. Each ListBean carries comma-separated phones and rec_ids
 * strings plus a selected quantity. The three to* methods on the outer class walk the list, keep
 * only checked lines and delegate to the matching ListBean conversion or split. None of them reads
 * the outer isChecked flag, so line selection alone decides what is sent.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsInfoModel implements BaseModel {

    /**
     * spu_id : 1
     * spu_name : 万格拉双面毛呢
     * list : [{"goods_num":"0","price_list":"51.03,53.96","sku_id":5,"sku_name":"2米门幅"},{"goods_num":"0","price_list":"31.76,72.96","sku_id":6,"sku_name":"1.5米门幅"},{"goods_num":"0","price_list":"53.14,95.01","sku_id":7,"sku_name":"1.6米门幅"},{"goods_num":"0","price_list":"11.44,94.53","sku_id":8,"sku_name":"1.9米门幅"}]
     */

    private int spu_id;
    private String spu_name;
    private List<ListBean> list;
    private boolean isChecked;

    public List<ListBean> getList() {
        return list;
    }

    public int getSpu_id() {
        return spu_id;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSpu_id(int spu_id) {
        this.spu_id = spu_id;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    /**
     * Returns one AllocationRequest per checked line, in list order; list must be set beforehand,
     * and with no checked lines the result is empty.
     */
    public List<AllocationRequest> toAllocationRequest() {
        List<AllocationRequest> allocationRequest = new ArrayList<>();
        for (ListBean listBean : getList()) {
            if (listBean.isChecked()) {
                allocationRequest.add(listBean.toAllocationRequest());
            }
        }
        return allocationRequest;
    }

    /**
     * Uses the same filter as toAllocationRequest and gives one PhoneNotifyModel per checked line;
     * every checked line needs a phones value, because ListBean splits it.
     */
    public List<PhoneNotifyModel> toPhoneNotifyModel() {
        List<PhoneNotifyModel> phoneNotifyModels = new ArrayList<>();
        for (ListBean listBean : getList()) {
            if (listBean.isChecked()) {
                phoneNotifyModels.add(listBean.toPhoneNotifyModel());
            }
        }
        return phoneNotifyModels;
    }

    /**
     * Merges the rec_ids of all checked lines into one set, so an id shared by two lines appears
     * once; the HashSet has no defined iteration order.
     */
    public Set<String> toRecIds() {
        Set<String> recIds = new HashSet<>();
        for (ListBean listBean : getList()) {
            if (listBean.isChecked()) {
                recIds.addAll(listBean.getRecIdSets());
            }
        }
        return recIds;
    }

    public static class ListBean implements BaseModel {
        /**
         * goods_num : 0
         * price_list : 51.03,53.96
         * sku_id : 5
         * sku_name : 2米门幅
         */

        private String goods_num;
        private String price_list;
        private int sku_id;
        private String sku_name;
        private int spu_id;
        private String spu_name;
        private boolean isChecked;
        /**
         * Comma-separated phone numbers, split and de-duplicated in toPhoneNotifyModel.
         */
        private String phones;
        /**
         * Comma-separated record ids; getRecIdSets splits them, but toAllocationRequest passes the
         * string unsplit.
         */
        private String rec_ids;
        /**
         * Quantity chosen for this line, kept as text; it stays null until set.
         */
        private String select_goods_num;

        public String getGoods_num() {
            return goods_num;
        }
        public String getPhones() {
            return phones;
        }

        public String getPrice_list() {
            return price_list;
        }

        /**
         * Splits rec_ids on commas without trimming and drops repeats. For example, "3,5,3" gives
         * {"3","5"} and "3, 5" gives {"3"," 5"}, while split discards the trailing empty piece of
         * "3,5,". rec_ids must be non-null.
         */
        public Set<String> getRecIdSets() {
            Set<String> recIds = new HashSet<>();
            String[] st = rec_ids.split(",");
            for (String recId : st) {
                recIds.add(recId);
            }
            return recIds;
        }

        public String getRec_ids() {
            return rec_ids;
        }

        /**
         * Falls back to "0" when nothing was selected; toAllocationRequest reads the field itself
         * and so does not see this fallback.
         */
        public String getSelect_goods_num() {
            if (select_goods_num == null){
                return "0";
            }
            return select_goods_num;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public int getSpu_id() {
            return spu_id;
        }

        public String getSpu_name() {
            return spu_name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setPhones(String phones) {
            this.phones = phones;
        }

        public void setPrice_list(String price_list) {
            this.price_list = price_list;
        }

        public void setRec_ids(String rec_ids) {
            this.rec_ids = rec_ids;
        }

        public void setSelect_goods_num(String select_goods_num) {
            this.select_goods_num = select_goods_num;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setSpu_id(int spu_id) {
            this.spu_id = spu_id;
        }

        public void setSpu_name(String spu_name) {
            this.spu_name = spu_name;
        }

        /**
         * Copies sku_id as text, rec_ids as the raw comma-separated string and the selected
         * quantity as stored.
         */
        public AllocationRequest toAllocationRequest(){
            AllocationRequest allocationRequest = new AllocationRequest();
            allocationRequest.setSku_id(String.valueOf(sku_id));
            allocationRequest.setRec_ids(rec_ids);
            allocationRequest.setGoods_num(select_goods_num);
            return allocationRequest;
        }

        /**
         * Sets sku_id as an int and the phones as a set. The split works like getRecIdSets, so
         * "a,b,a" yields two entries; phones must be non-null.
         */
        public PhoneNotifyModel toPhoneNotifyModel() {
            PhoneNotifyModel phoneNotifyModel = new PhoneNotifyModel();
            phoneNotifyModel.setSku_id(sku_id);
            Set<String> phoneSet = new HashSet<>();
            String[] st = phones.split(",");
            List<String> strings = Arrays.asList(st);
            for (String phone : strings) {
                phoneSet.add(phone);
            }
            phoneNotifyModel.setPhones(phoneSet);
            return phoneNotifyModel;
        }
    }
}
