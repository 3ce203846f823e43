/*
 * Holds two lists of id-and-name pairs read from JSON whose keys are the numeric strings "1" and
 * "15", exposed under Java names through plain getters and setters.
 */
package com.pririvel.seller.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class AIAddSpecModel implements BaseModel {

    /**
     * Gson reads the SerializedName key and fastjson reads the JSONField key, so both must name
     * the same key; changing only one makes the two libraries fill different properties.
     */
    @SerializedName("1")
    @JSONField(name = "1")
    private List<ItemBean> specColor;
    @SerializedName("15")
    @JSONField(name = "15")
    private List<ItemBean> specSize;

    public List<ItemBean> getSpecColor() {
        return specColor;
    }

    public List<ItemBean> getSpecSize() {
        return specSize;
    }

    public void setSpecColor(List<ItemBean> specColor) {
        this.specColor = specColor;
    }

    public void setSpecSize(List<ItemBean> specSize) {
        this.specSize = specSize;
    }

    public static class ItemBean implements BaseModel{
        /**
         * A primitive int, so a missing key leaves 0 rather than null.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
