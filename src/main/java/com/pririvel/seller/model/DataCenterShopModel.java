/*
 * Exposes public fields with no accessors: a list of DataCenterShopItem and an int total, which
 * defaults to 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class DataCenterShopModel implements BaseModel {
    public ArrayList<DataCenterShopItem> data;
    public int total;
}
