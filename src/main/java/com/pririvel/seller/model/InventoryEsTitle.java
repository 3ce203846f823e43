/*
 * Pairs a heading string with a list of InventoryEs entries so both travel as one item; the
 * constructor stores the given list reference without copying it.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class InventoryEsTitle implements BaseModel {
     public ArrayList<InventoryEs> esInventoryVOList;
     public String title = "";

     public InventoryEsTitle(String title,ArrayList<InventoryEs> esInventoryVOList){
         this.title = title;
         this.esInventoryVOList = esInventoryVOList;
     }
}
