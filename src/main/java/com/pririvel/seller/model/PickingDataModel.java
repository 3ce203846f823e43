/*
 * Exposes a PickingMember list and an int total as public fields; total is stored on its own, not
 * counted from data.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PickingDataModel implements BaseModel {
    public ArrayList<PickingMember> data;
    public int total;
}
