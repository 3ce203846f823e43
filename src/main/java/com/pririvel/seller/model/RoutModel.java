/*
 * Exposes a car's route state as public fields with no accessors, so callers read and assign them
 * directly. Int fields start at 0, and the SiteInfo and list references start at null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class RoutModel implements BaseModel {
    public int carStatus;               //小车配送状态
    public int progress;                //进度
    public int carId;                   //小车主键id
    public SiteInfo begin;              //小车出发点
    public SiteInfo end;                //小车目的地
    public SiteInfo current;            //小车当前地点
    public List<CarLatLng> routePath;   //小车已走路线
   
}
