/*
 * Pairs a name and a type string and implements IPickerViewData by returning name from
 * getPickerViewText, so an entry named "A4" shows as "A4", and two entries with the same name but
 * different types read alike.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;

public class PrintDataModel implements BaseModel, IPickerViewData {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
