/*
 * Empty marker type with no fields that only tags itself as a BaseModel.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class DataModel implements BaseModel {
}
