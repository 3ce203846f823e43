/*
 * Describes one goods item with its name, price range, state, image groups and a list of SKUs,
 * each SKU carrying color, size, stock and price fields and its own images. ImageBean serves both
 * the item-level image map and the SKU image lists. Every member is a plain accessor over parsed
 * data, so nothing checks that SKU prices fall between price_min and price_max or that item and
 * SKU states agree.
 */
package com.pririvel.seller.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.jalrator.textile.common.model.BaseModel;

import java.util.LinkedHashMap;
import java.util.List;

public class AIGoodsDetailModel implements BaseModel {

    /**
     * Declared long, so ids above Integer.MAX_VALUE fit; SkuListBean.goods_id is long too, while
     * color_id is an int.
     */
    private long goods_commonid;
    private String goods_name;
    /**
     * LinkedHashMap keeps keys in insertion order, so when the parser inserts in document order,
     * iterating img yields the image groups in the order the input lists them; a plain HashMap
     * would not keep that order.
     */
    private LinkedHashMap<String, List<ImageBean>> img;
    /**
     * Prices are strings, so comparing or summing them needs parsing first: as text, "10.5" sorts
     * before "9.9" because '1' is less than '9'.
     */
    private String price_max;
    private String price_min;
    private int goods_state;
    private List<SkuListBean> sku_list;

    public long getGoods_commonid() {
        return goods_commonid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public LinkedHashMap<String, List<ImageBean>> getImg() {
        return img;
    }

    public String getPrice_max() {
        return price_max;
    }

    public String getPrice_min() {
        return price_min;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setGoods_commonid(long goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setImg(LinkedHashMap<String, List<ImageBean>> img) {
        this.img = img;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }


    public static class SkuListBean implements BaseModel{

        private int color_id;
        private String color_name;
        private long goods_id;
        private int goods_state;
        /**
         * An int, so a missing key gives 0, indistinguishable from an explicit 0.
         */
        private int goods_storage;
        private String marketprice;
        private String price;
        private String size_name;
        private List<ImageBean> images;

        public int getColor_id() {
            return color_id;
        }

        public String getColor_name() {
            return color_name;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getPrice() {
            return price;
        }

        public String getSize_name() {
            return size_name;
        }

        public List<ImageBean> getImages() {
            return images;
        }

        public void setColor_id(int color_id) {
            this.color_id = color_id;
        }

        public void setColor_name(String color_name) {
            this.color_name = color_name;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_state(int goods_state) {
            this.goods_state = goods_state;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSize_name(String size_name) {
            this.size_name = size_name;
        }

        public void setImages(List<ImageBean> images) {
            this.images = images;
        }
    }

    public static class ImageBean implements BaseModel{

        /**
         * The key default is a Java keyword and cannot be a field name, so the field is defaultX
         * and both annotations map it back to "default"; the accessors getDefault and setDefault
         * drop the X.
         */
        @SerializedName("default")
        @JSONField(name = "default")
        private int defaultX;
        private String name;

        public int getDefault() {
            return defaultX;
        }

        public String getName() {
            return name;
        }

        public void setDefault(int defaultX) {
            this.defaultX = defaultX;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
