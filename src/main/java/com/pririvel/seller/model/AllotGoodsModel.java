/*
 * Holds one page of goods results as public fields with no logic, with paging counters on the
 * outer class and a list of Records, each describing one SPU with a grouped and a flat view of its
 * SKU rows, and nothing keeping the counts consistent with the lists.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AllotGoodsModel implements BaseModel {

    public static class DetailsDTO {
        public int skuId;
        public String skuCode;
        public String colour;
        public String specs;
        public String skuSpec;
        public int inPutNum;
        public int actualNum;
        public int saleableNum;
    }

    public static class SpuResultItem {
        public String colour;
        public int takeNum;
        public int numSpecs;
        public ArrayList<DetailsDTO> details;
        public ArrayList<Integer> skuIdList;
        /**
         * Starts false on every new item, and only callers change it.
         */
        public boolean isSelect=false;
    }

    public static class Records {
        public String spuImage;
        public String spuCode;
        public String spuName;
        public int numColour;
        public int numSkuSpec;
        public int totalInPutNum;
        /**
         * Grouped view, with detail rows bundled under SpuResultItem entries, kept beside the flat
         * list in the next field.
         */
        public ArrayList<SpuResultItem> spuTransferResultItem1DTOList;
        public ArrayList<DetailsDTO> spuTransferResultItem2DTOList;
        public ArrayList<Integer> skuIdList;
    }

    public int current;
    public ArrayList<Records> records;
    public int size;
    public int total;
    public int totalPages;
}
