/*
 * Mutable coordinate pair with public fields and no accessors, so nothing limits their range.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarLatLng implements BaseModel {
    //纬度
    public double lat;
    //经度
    public double lng;
}
