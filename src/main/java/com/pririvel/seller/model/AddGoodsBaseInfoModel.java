/*
 * Holds a parsed reply describing what a new goods listing may carry for one goods class: the
 * class record, a list of attributes with their allowed values, and two spec groups stored under
 * numeric JSON keys. Gson or fastjson fills the persisted fields through the implicit no-argument
 * constructors and the setters. The transient fields are set later by callers to record what the
 * seller picked. That selection state lives in the same objects as the server data, so parsing the
 * reply again produces fresh objects with empty picks. Nothing here validates input or fills
 * defaults, so absent keys leave objects null and numbers zero.
 */
package com.pririvel.seller.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品 根据分类编号获取
 */

public class AddGoodsBaseInfoModel implements BaseModel {

    /**
     * Null when the reply has no attr_list key. It is never replaced with an empty list, so
     * callers check it before iterating.
     */
    private List<AttrListBean> attr_list;
    private GoodsClassBean goods_class;
    /**
     * Held apart from goods_class, and nothing here checks that it matches goods_class.gc_id.
     */
    private int goods_class_id;
    private String service;
    private int sign_i;
    /**
     * A single object rather than a list, because the spec groups arrive as a JSON object whose
     * keys are numbers. SpecListBean maps those keys to named fields.
     */
    private SpecListBean spec_list;

    public List<AttrListBean> getAttr_list() {
        return attr_list;
    }

    public GoodsClassBean getGoods_class() {
        return goods_class;
    }

    public int getGoods_class_id() {
        return goods_class_id;
    }

    public String getService() {
        return service;
    }

    public int getSign_i() {
        return sign_i;
    }

    public SpecListBean getSpec_list() {
        return spec_list;
    }

    public void setAttr_list(List<AttrListBean> attr_list) {
        this.attr_list = attr_list;
    }

    public void setGoods_class(GoodsClassBean goods_class) {
        this.goods_class = goods_class;
    }

    public void setGoods_class_id(int goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSign_i(int sign_i) {
        this.sign_i = sign_i;
    }

    public void setSpec_list(SpecListBean spec_list) {
        this.spec_list = spec_list;
    }

    /**
     * One attribute with its allowed values from the reply, plus transient selection state. The
     * server fields come in through setters. selectedValues and customValues have only getters, so
     * they are changed through the lists those getters return.
     */
    public static class AttrListBean implements BaseModel{
        /**
         * attr_name : 领子款式 attr_show : 1 is_multi : 0 type_complement : 1
         * value :
         * [{"attr_value_id":"143","attr_value_name":"中国"},{"attr_value_id":
         * "144","attr_value_name":"美国"}]
         */

        private String attr_name;
        private int attr_show;
        /**
         * An int copied as received. Nothing in this class branches on it, so callers decide
         * whether selectedValue or selectedValues holds the pick.
         */
        private int is_multi;
        private int type_complement;
        /**
         * The allowed values. This is null when the attribute arrives with no value key, which is
         * not the same as an empty array.
         */
        private List<ValueBeanX> value;
        /**
         * Transient, so Gson's default rules and Java serialization skip it. The initializer runs
         * inside the implicit no-argument constructor, so after parsing this is an empty list, not
         * null. The getter hands out this same list, so adding or clearing through it changes the
         * model.
         */
        private transient final ArrayList<ValueBeanX> selectedValues = new ArrayList<>();
        /**
         * The single pick. It is also transient and stays null until setSelectedValue is called,
         * so callers must expect null.
         */
        private transient ValueBeanX selectedValue;
        /**
         * Free-text entries, each pairing a typed string with the ValueBeanX it belongs to. Like
         * selectedValues, it is final and transient and is changed only through the list that
         * getCustomValues returns.
         */
        private transient final ArrayList<CustomValueBean> customValues = new ArrayList<>();

        public String getAttr_name() {
            return attr_name;
        }

        public int getAttr_show() {
            return attr_show;
        }

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<CustomValueBean> getCustomValues() {
            return customValues;
        }

        public int getIs_multi() {
            return is_multi;
        }

        public ValueBeanX getSelectedValue() {
            return selectedValue;
        }

        public ArrayList<ValueBeanX> getSelectedValues() {
            return selectedValues;
        }

        public int getType_complement() {
            return type_complement;
        }

        public List<ValueBeanX> getValue() {
            return value;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public void setAttr_show(int attr_show) {
            this.attr_show = attr_show;
        }

        public void setIs_multi(int is_multi) {
            this.is_multi = is_multi;
        }

        /**
         * Replaces only the single pick. selectedValues and customValues are left as they are.
         */
        public void setSelectedValue(ValueBeanX selectedValue) {
            this.selectedValue = selectedValue;
        }

        public void setType_complement(int type_complement) {
            this.type_complement = type_complement;
        }

        public void setValue(List<ValueBeanX> value) {
            this.value = value;
        }

        /**
         * One allowed value. The sample above shows the id quoted, as "143". Gson reads a quoted
         * digit string into this int field, but a non-numeric string makes parsing fail.
         */
        public static class ValueBeanX implements BaseModel{
            /**
             * attr_value_id : 143 attr_value_name : 中国
             */

            private int attr_value_id;
            private String attr_value_name;

            public int getAttr_value_id() {
                return attr_value_id;
            }

            public String getAttr_value_name() {
                return attr_value_name;
            }

            public void setAttr_value_id(int attr_value_id) {
                this.attr_value_id = attr_value_id;
            }

            public void setAttr_value_name(String attr_value_name) {
                this.attr_value_name = attr_value_name;
            }

        }

        /**
         * Used as an entry of the transient customValues list, pairing one allowed value with text
         * the seller typed for it.
         */
        public static class CustomValueBean implements BaseModel {

            /**
             * Refers to one allowed value. Nothing here checks that it is among the owning
             * attribute's value entries.
             */
            private ValueBeanX selectedValue;
            private String customValue;

            public String getCustomValue() {
                return customValue;
            }

            public ValueBeanX getSelectedValue() {
                return selectedValue;
            }

            public void setCustomValue(String customValue) {
                this.customValue = customValue;
            }

            public void setSelectedValue(ValueBeanX selectedValue) {
                this.selectedValue = selectedValue;
            }
        }
    }

    /**
     * Each field carries both a Gson SerializedName and a fastjson JSONField with the same key, so
     * the mapping holds whichever parser reads the reply, and the two annotations must change
     * together. Any other numeric key in the reply is ignored on parse because no field matches
     * it.
     */
    public static class SpecListBean implements BaseModel {

        /**
         * Bound to JSON key "15". Java callers use the field name, never the key.
         */
        @SerializedName("15")
        @JSONField(name = "15")
        private SpecListItemBean specSize;
        /**
         * Bound to JSON key "1". If the reply lacks this key, this field stays null while specSize
         * may still be set, so each group is checked on its own.
         */
        @SerializedName("1")
        @JSONField(name = "1")
        private SpecListItemBean specColor;

        public SpecListItemBean getSpecColor() {
            return specColor;
        }

        public SpecListItemBean getSpecSize() {
            return specSize;
        }

        public void setSpecColor(SpecListItemBean specColor) {
            this.specColor = specColor;
        }

        public void setSpecSize(SpecListItemBean specSize) {
            this.specSize = specSize;
        }

        /**
         * One spec group: its display name and allowed values, plus transient selection state kept
         * in the same object. selectedValues is final, starts as an empty list at construction and
         * has no setter.
         */
        public static class SpecListItemBean implements BaseModel {
            /**
             * 1 : {"sp_name":"颜色","value":[{"sp_value_id":"1","sp_value_name":"白色",
             * "sp_value_color":"#ffffff","store_id":"0"},{"sp_value_id":"14",
             * "sp_value_name":"黑色","sp_value_color":"#000000","store_id":"0"},
             * {"sp_value_id":"23","sp_value_name":"紫红","sp_value_color":"#990033",
             * "store_id":"0"},{"sp_value_id":"24","sp_value_name":"茶色",
             * "sp_value_color":"#996600","store_id":"0"},{"sp_value_id":"29"
             * ,"sp_value_name":"粉红","sp_value_color":"#ff99ff",
             * "store_id":"0"},{"sp_value_id":"33","sp_value_name":"橙色",
             * "sp_value_color":"#ff6600","store_id":"0"},{"sp_value_id":"116",
             * "sp_value_name":"藕色","sp_value_color":"#d2b48c","store_id":"0"},
             * {"sp_value_id":"118","sp_value_name":"灰色","sp_value_color":"#9f9f9f",
             * "store_id":"0"},{"sp_value_id":"119","sp_value_name":"粉紫",
             * "sp_value_color":"#c080c0","store_id":"0"},
             * {"sp_value_id":"148","sp_value_name":"米色",
             * "sp_value_color":"#fff3b0","store_id":"0"}]} 15 : {"sp_name":"尺码",
             * "value":[{"sp_value_id":"116","sp_value_name":"S","sp_value_sort":"0",
             * "store_id":"0"},{"sp_value_id":"117","sp_value_name":"M","sp_value_sort":"0",
             * "store_id":"0"},{"sp_value_id":"118","sp_value_name":"L","sp_value_sort":"0",
             * "store_id":"0"},{"sp_value_id":"119","sp_value_name":"标准",
             * "sp_value_sort":"0","store_id":"0"}]}
             */
            private transient final ArrayList<ValueBean> selectedValues = new ArrayList<>();
            /**
             * The single pick, null until set. It sits beside selectedValues, so one group can
             * record both a single pick and a list of picks.
             */
            private transient ValueBean selectedValue;
            private String sp_name;
            private List<ValueBean> value;

            public ValueBean getSelectedValue() {
                return selectedValue;
            }

            /**
             * Returns the live list, so callers add and remove picks through it.
             */
            public ArrayList<ValueBean> getSelectedValues() {
                return selectedValues;
            }

            public String getSp_name() {
                return sp_name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            /**
             * Changes only selectedValue. The selectedValues list and each value's selected flag
             * are left untouched.
             */
            public void setSelectedValue(ValueBean selectedValue) {
                this.selectedValue = selectedValue;
            }

            public void setSp_name(String sp_name) {
                this.sp_name = sp_name;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * One spec value. Its transient selected flag is a third place to record a choice,
             * separate from the group's selectedValue and selectedValues; setting one does not
             * update the others.
             */
            public static class ValueBean implements BaseModel {
                /**
                 * sp_value_id : 1 sp_value_name : 白色 sp_value_color : #ffffff
                 * store_id : 0
                 */
                private transient boolean selected;
                /**
                 * Not in the sample above. It stays zero when the key is absent.
                 */
                private int cancustom;
                /**
                 * Kept as received text. The sample gives colour entries a hex string, and it is
                 * null for entries, such as the size sample's, that carry no sp_value_color key.
                 */
                private String sp_value_color;
                private int sp_value_id;
                private String sp_value_name;
                private int store_id;
                /**
                 * Appears only in the size sample. It stays zero when absent.
                 */
                private int sp_value_sort;

                public int getCancustom() {
                    return cancustom;
                }

                public String getSp_value_color() {
                    return sp_value_color;
                }

                public int getSp_value_id() {
                    return sp_value_id;
                }

                public String getSp_value_name() {
                    return sp_value_name;
                }

                public int getSp_value_sort() {
                    return sp_value_sort;
                }

                public int getStore_id() {
                    return store_id;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setCancustom(int cancustom) {
                    this.cancustom = cancustom;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setSp_value_color(String sp_value_color) {
                    this.sp_value_color = sp_value_color;
                }

                public void setSp_value_id(int sp_value_id) {
                    this.sp_value_id = sp_value_id;
                }

                public void setSp_value_name(String sp_value_name) {
                    this.sp_value_name = sp_value_name;
                }

                public void setSp_value_sort(int sp_value_sort) {
                    this.sp_value_sort = sp_value_sort;
                }

                public void setStore_id(int store_id) {
                    this.store_id = store_id;
                }
            }
        }
    }

    /**
     * The record of the chosen goods class. gc_id_1 to gc_id_3 are three separate ints; this class
     * neither derives gc_id from them nor checks that they agree.
     */
    public static class GoodsClassBean implements BaseModel {
        /**
         * gc_id : 3 gc_id_1 : 1 gc_id_2 : 2 gc_id_3 : 3 gc_tag_name : xxxx
         * gc_tag_value : xxxx type_id : 1
         */

        private int gc_id;
        private int gc_id_1;
        private int gc_id_2;
        private int gc_id_3;
        /**
         * The tag strings are passed through unchanged and are null when absent.
         */
        private String gc_tag_name;
        private String gc_tag_value;
        private int type_id;

        public int getGc_id() {
            return gc_id;
        }

        public int getGc_id_1() {
            return gc_id_1;
        }

        public int getGc_id_2() {
            return gc_id_2;
        }

        public int getGc_id_3() {
            return gc_id_3;
        }

        public String getGc_tag_name() {
            return gc_tag_name;
        }

        public String getGc_tag_value() {
            return gc_tag_value;
        }

        public int getType_id() {
            return type_id;
        }

        public void setGc_id(int gc_id) {
            this.gc_id = gc_id;
        }

        public void setGc_id_1(int gc_id_1) {
            this.gc_id_1 = gc_id_1;
        }

        public void setGc_id_2(int gc_id_2) {
            this.gc_id_2 = gc_id_2;
        }

        public void setGc_id_3(int gc_id_3) {
            this.gc_id_3 = gc_id_3;
        }

        public void setGc_tag_name(String gc_tag_name) {
            this.gc_tag_name = gc_tag_name;
        }

        public void setGc_tag_value(String gc_tag_value) {
            this.gc_tag_value = gc_tag_value;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

    }
}
