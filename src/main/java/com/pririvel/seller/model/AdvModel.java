/*
 * Holds a list of ad entries parsed from a reply, each with a title, a numeric id and a content
 * block. Data nests from the outer list to an entry, then to its content, then to goods items. The
 * content block carries picture strings and a nested list of goods. Every goods field is a String,
 * so callers convert prices and counts themselves. Absent keys leave lists and objects null rather
 * than empty.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AdvModel implements BaseModel {

    /**
     * Null when the reply has no adv_list key. It is declared as ArrayList, so the getter and
     * setter use that concrete type.
     */
    private ArrayList<AdvListBean> adv_list;

    public ArrayList<AdvListBean> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(ArrayList<AdvListBean> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * One ad entry. The sample shows adv_content as a nested JSON object, and the field type
     * AdvContentBean means it is parsed into that object rather than kept as text.
     */
    public static class AdvListBean implements BaseModel {
        /**
         * adv_content : {"adv_pic":"...",
         * "adv_pic_url":"...",
         * "goods_list":[{"store_id":"91","goods_id":"2141","goods_name":"测试商品666(勿填)","goods_price":"988.00",
         * "goods_image":"...","goods_click":"2",
         * "store_name":"测试i5Mac笔记本"}]} adv_title : 轮播一
         */

        private String adv_title;
        /**
         * A long, so large ids do not overflow. It is zero when absent.
         */
        private long adv_id;
        private AdvContentBean adv_content;

        public AdvContentBean getAdv_content() {
            return adv_content;
        }

        public long getAdv_id() {
            return adv_id;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_content(AdvContentBean adv_content) {
            this.adv_content = adv_content;
        }

        public void setAdv_id(long adv_id) {
            this.adv_id = adv_id;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        /**
         * The picture strings and related goods for one ad. Each string is stored as received.
         */
        public static class AdvContentBean implements BaseModel {
            /**
             * adv_pic : ...
             * adv_pic_url : ...
             * goods_list : [{"store_id":"91","goods_id":"2141","goods_name":"测试商品666(勿填)",
             * "goods_price":"988.00","goods_image":"...",
             * "goods_click":"2","store_name":"测试i5Mac笔记本"}]
             */

            private String adv_pic;
            /**
             * Not in the sample above. It is null when the reply has no adv_pic_src key and is set
             * independently of adv_pic and adv_pic_url.
             */
            private String adv_pic_src;
            private String adv_pic_url;
            /**
             * The goods shown with the ad. It is null, not empty, when the key is absent.
             */
            private ArrayList<GoodsBean> goods_list;

            public String getAdv_pic() {
                return adv_pic;
            }

            public String getAdv_pic_src() {
                return adv_pic_src;
            }

            public String getAdv_pic_url() {
                return adv_pic_url;
            }

            public ArrayList<GoodsBean> getGoods_list() {
                return goods_list;
            }

            public void setAdv_pic(String adv_pic) {
                this.adv_pic = adv_pic;
            }

            public void setAdv_pic_src(String adv_pic_src) {
                this.adv_pic_src = adv_pic_src;
            }

            public void setAdv_pic_url(String adv_pic_url) {
                this.adv_pic_url = adv_pic_url;
            }

            public void setGoods_list(ArrayList<GoodsBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Every field is a String, including the ids, price and click count that the sample
             * shows as quoted numbers. No number parsing happens here, so callers that sort or add
             * these values must convert them first.
             */
            public static class GoodsBean implements BaseModel {
                /**
                 * store_id : 91
                 * goods_id : 2141
                 * goods_name : 测试商品666(勿填)
                 * goods_price : 988.00
                 * goods_image : ...
                 * goods_click : 2
                 * store_name : 测试i5Mac笔记本
                 */

                private String goods_id;
                private String goods_click;
                private String goods_image;
                private String goods_name;
                /**
                 * Kept as text such as "988.00", so its two decimal places survive exactly as
                 * sent.
                 */
                private String goods_price;
                private String store_id;
                private String store_name;

                public String getGoods_click() {
                    return goods_click;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getStore_id() {
                    return store_id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setGoods_click(String goods_click) {
                    this.goods_click = goods_click;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }
            }
        }
    }
}
