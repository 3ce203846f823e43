/*
 * Keeps order-placement settings in static fields, so there is one copy for the whole process and
 * every caller reads and writes the same values. The string getters return "" in place of null, so
 * callers never receive a null string even before any setter runs or after a setter is given null.
 * The list getter creates and stores an empty list on first use, making the returned list itself
 * shared state.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OrderPlacementSetting implements BaseModel {

    /**
     * Static fields are not tied to an instance; creating an OrderPlacementSetting object does not
     * give it its own settings.
     */
    private static String orderPlacementDefaultCustomerSetting;
    private static String orderPlacementInventoryNumSetting;
    private static String orderPlacementInventorySetting;
    private static String orderPlacementInventoryTypeSetting;
    private static ArrayList<SettingDetailModel> settingDetailModel;

    public static String getOrderPlacementDefaultCustomerSetting() {
        return orderPlacementDefaultCustomerSetting == null ? "" : orderPlacementDefaultCustomerSetting;
    }

    public static String getOrderPlacementInventoryNumSetting() {
        return orderPlacementInventoryNumSetting == null ? "" : orderPlacementInventoryNumSetting;
    }

    public static String getOrderPlacementInventorySetting() {
        return orderPlacementInventorySetting == null ? "" : orderPlacementInventorySetting;
    }

    public static String getOrderPlacementInventoryTypeSetting() {
        return orderPlacementInventoryTypeSetting == null ? "" : orderPlacementInventoryTypeSetting;
    }

    public static ArrayList<SettingDetailModel> getSettingDetailModel() {
        // The new list is stored in the field, so later calls return this same instance and items
        // added through it persist until setSettingDetailModel replaces it; after
        // setSettingDetailModel(null) the next call creates a fresh empty list.
        if (settingDetailModel == null) {
            settingDetailModel = new ArrayList<>();
        }
        return settingDetailModel;
    }

    public static void setOrderPlacementDefaultCustomerSetting(String orderPlacementDefaultCustomerSetting) {
        OrderPlacementSetting.orderPlacementDefaultCustomerSetting = orderPlacementDefaultCustomerSetting;
    }

    public static void setOrderPlacementInventoryNumSetting(String orderPlacementInventoryNumSetting) {
        OrderPlacementSetting.orderPlacementInventoryNumSetting = orderPlacementInventoryNumSetting;
    }

    public static void setOrderPlacementInventorySetting(String orderPlacementInventorySetting) {
        OrderPlacementSetting.orderPlacementInventorySetting = orderPlacementInventorySetting;
    }

    public static void setOrderPlacementInventoryTypeSetting(String orderPlacementInventoryTypeSetting) {
        OrderPlacementSetting.orderPlacementInventoryTypeSetting = orderPlacementInventoryTypeSetting;
    }

    /**
     * Stores the caller's list itself, so changes the caller later makes to that list are seen by
     * every reader.
     */
    public static void setSettingDetailModel(ArrayList<SettingDetailModel> settingDetailModel) {
        OrderPlacementSetting.settingDetailModel = settingDetailModel;
    }


}
