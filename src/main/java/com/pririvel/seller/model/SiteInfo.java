/*
 * A data holder with only public fields and no accessors; each value is assigned and read
 * directly, and location stays null until a CarLatLng is assigned.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class SiteInfo implements BaseModel {
    /**
     * 车点id
     */
    public int siteId;
    /**
     * 用户车辆ID
     */
    public String ecCarId;
    /**
     * 车点名称
     */
    public String siteName;
    /**
     * 用户简称
     */
    public String userShortName;
    /**
     * 车辆状态描述
     */
    public String statusDesc;
    /***
     * 车点描述
     */
    public String statusDesc2;
    /***
     * 车位的经纬度
     */
    public CarLatLng location;
}
