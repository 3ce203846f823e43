/*
 * Colour option of a goods spec, holding the number of items that can be taken, the number due
 * back and a selection flag; equality follows the colour name only.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.Objects;

public class GoodsSpecColorModel implements BaseModel{

    /**
     * 规格颜色名称
     */
    private String colorName;


    /**
     * 可拿素材数
     */
    private int takeNum;

    /**
     * 应还数
     */
    private int returnNum;

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorName() {
         return colorName;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum=takeNum;
    }

    public int getTakeNum() {
        return takeNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * 是否勾选
     */
    private boolean isSelect;

    /**
     * Options with the same colorName are equal whatever their counts or selection, and two null
     * names are also equal, so sets treat them as one colour.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GoodsSpecColorModel test = (GoodsSpecColorModel) o;

        return Objects.equals(colorName, test.colorName);
    }

    /**
     * Hashes colorName alone, to match equals; a null name hashes without error.
     */
    @Override
    public int hashCode() {
        return Objects.hash(colorName);
    }
}
