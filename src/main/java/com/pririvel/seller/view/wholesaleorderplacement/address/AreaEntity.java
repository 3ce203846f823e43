/*
 * One node of the region tree shown in CityDialog's loop pickers, with an id, a display name, and
 * children read from the JSON key "children". getSubList returns a new empty list when there are
 * no children, so callers can iterate without null checks.
 */
package com.pririvel.seller.view.wholesaleorderplacement.address;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.android.framework.ui.loopview.LoopData;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AreaEntity implements BaseModel, LoopData {

    public int index = 0;
    public String id;
    public String name;
    @JSONField(name = "children")
    private ArrayList<AreaEntity> subList;

    @Override
    public String getName() {
        return name;
    }

    public ArrayList<AreaEntity> getSubList() {
        return subList == null ? new ArrayList<AreaEntity>() : subList;
    }

    public void setSubList(ArrayList<AreaEntity> subList) {
        this.subList = subList;
    }

}
