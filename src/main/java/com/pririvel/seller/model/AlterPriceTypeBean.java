/*
 * Pairs a numeric price-change type with the text a wheel picker shows for it, since
 * getPickerViewText returns priceName.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;

public class AlterPriceTypeBean implements IPickerViewData,BaseModel {

    /**
     * The three type codes are 0, 1 and 2, and the constructor and setter accept any int without
     * checking it against them.
     */
    public static final int UPDATE_TO_PRICE=0;
    public static final int UPDATE_UP_PRICE=1;
    public static final int UPDATE_DOWN_PRICE=2;

    /**
     * Both fields stay mutable after construction, so a picker entry's type and label can change
     * in place.
     */
    private int goodsPriceType;
    private String priceName;

    public AlterPriceTypeBean(int goodsPriceType, String priceName) {
        this.goodsPriceType = goodsPriceType;
        this.priceName = priceName;
    }

    public int getGoodsPriceType() {
        return goodsPriceType;
    }

    @Override
    public String getPickerViewText() {
        return priceName;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setGoodsPriceType(int goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
