/*
 * Carries a list of DeliverData entries and an int total as public fields with no accessors.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class DeliverModel implements BaseModel {
    public ArrayList<DeliverData> data;
    public int total;
}
