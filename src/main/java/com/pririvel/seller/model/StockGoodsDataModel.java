/*
 * One page of stock goods records with its paging counters and a sort cursor, filled by direct
 * field assignment.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StockGoodsDataModel implements BaseModel {
    public String sortCursor;
    public ArrayList<StockGoodsModel> records;
    public int total;
    public int size;
    public int current;
}
