/*
 * Public-field page holder for PickingRecordModel entries. Unlike the other models here, it does
 * not implement BaseModel.
 */
package com.pririvel.seller.model;

import java.util.ArrayList;

public class PickingRecordDataModel {

    public int current;
    public int pages;
    public ArrayList<PickingRecordModel> records;
    public int size;
    public int total;
}
