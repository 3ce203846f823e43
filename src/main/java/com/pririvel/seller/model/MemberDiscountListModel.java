/*
 * Models a four-level tree. The outer model holds a list of DataBean entries and a total_page
 * string; each DataBean holds account details and a list of GoodsListBean; each GoodsListBean
 * holds a list of GoodsColorListBean; each of those holds a list of GoodsSkuListBean leaves. Every
 * level is a plain bean whose setters store and whose getters return the same list references, so
 * a list fetched at any depth can be changed in place. Walking down the tree means null-checking
 * each list, because an unset list is null rather than empty.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MemberDiscountListModel implements BaseModel {
    private ArrayList<DataBean> data;
    /**
     * total_page is a string, not an int, so paging logic must parse it and handle null or
     * non-numeric text.
     */
    private String total_page;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    /**
     * One entry per account, holding vipAccount, mobile, remark, add and update times, and the
     * goods list below it.
     */
    public static class DataBean implements BaseModel {
        private String addTime;
        /**
         * Written as DataBean.GoodsListBean even though GoodsListBean is in scope here; both forms
         * name the same nested class.
         */
        private ArrayList<DataBean.GoodsListBean> goodsList;
        private String mobile;
        private String remark;
        private String updateTime;
        private String vipAccount;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public ArrayList<DataBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(ArrayList<DataBean.GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVipAccount() {
            return vipAccount;
        }

        public void setVipAccount(String vipAccount) {
            this.vipAccount = vipAccount;
        }

        /**
         * Holds a goods name and image with the colour variants below them.
         */
        public static class GoodsListBean implements BaseModel {
            private ArrayList<DataBean.GoodsListBean.GoodsColorListBean> goodsColorList;
            private String goodsImage;
            private String goodsName;

            public ArrayList<DataBean.GoodsListBean.GoodsColorListBean> getGoodsColorList() {
                return goodsColorList;
            }

            public void setGoodsColorList(ArrayList<DataBean.GoodsListBean.GoodsColorListBean> goodsColorList) {
                this.goodsColorList = goodsColorList;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * One colour variant, holding colorNum, size, two price strings and the skus under it.
             */
            public static class GoodsColorListBean implements BaseModel {
                private String colorNum;
                /**
                 * Both prices are held as strings, so they display as given and need parsing
                 * before any arithmetic.
                 */
                private String goodsPrice_fmt;
                private ArrayList<DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean> goodsSkuList;
                /**
                 * size is stored per colour entry; GoodsSkuListBean has no size field of its own,
                 * only goodsSpec.
                 */
                private String size;
                private String vipPrice_fmt;

                public String getColorNum() {
                    return colorNum;
                }

                public void setColorNum(String colorNum) {
                    this.colorNum = colorNum;
                }

                public String getGoodsPrice_fmt() {
                    return goodsPrice_fmt;
                }

                public void setGoodsPrice_fmt(String goodsPrice_fmt) {
                    this.goodsPrice_fmt = goodsPrice_fmt;
                }

                public ArrayList<DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean> getGoodsSkuList() {
                    return goodsSkuList;
                }

                public void setGoodsSkuList(ArrayList<DataBean.GoodsListBean.GoodsColorListBean.GoodsSkuListBean> goodsSkuList) {
                    this.goodsSkuList = goodsSkuList;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getVipPrice_fmt() {
                    return vipPrice_fmt;
                }

                public void setVipPrice_fmt(String vipPrice_fmt) {
                    this.vipPrice_fmt = vipPrice_fmt;
                }

                /**
                 * Leaf of the tree: one sku with an image, a spec, an int goodsVipId and a
                 * selected flag.
                 */
                public static class GoodsSkuListBean implements BaseModel {
                    private String goodsImage;
                    private String goodsSpec;
                    /**
                     * As an int this reads 0 when unset, so a caller can't tell an unset id from
                     * an id of 0.
                     */
                    private int goodsVipId;
                    /**
                     * selected starts false and is set per sku with no check across siblings, so
                     * any number of skus in one list can be selected together.
                     */
                    private boolean selected;

                    public String getGoodsImage() {
                        return goodsImage;
                    }

                    public void setGoodsImage(String goodsImage) {
                        this.goodsImage = goodsImage;
                    }

                    public String getGoodsSpec() {
                        return goodsSpec;
                    }

                    public void setGoodsSpec(String goodsSpec) {
                        this.goodsSpec = goodsSpec;
                    }

                    public int getGoodsVipId() {
                        return goodsVipId;
                    }

                    public void setGoodsVipId(int goodsVipId) {
                        this.goodsVipId = goodsVipId;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }
                }
            }
        }
    }
}
