/*
 * Holds one configuration record: name, printKey and sn strings, start and end time strings, int
 * settings, a Long id and a list of Warehouse entries, each with its own Long id, warehouseName
 * and boolean choose flag. Ids are boxed Long, so an unset id is null rather than 0, which
 * separates a record without an id from one whose id is 0; unboxing a null id to long throws
 * NullPointerException.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PrintConfigModel implements BaseModel {
    /**
     * all, printerType, printerTypeSwitch and volume are primitive ints that read 0 when unset;
     * the class gives them no meaning or range.
     */
    private int all;
    private String endTime;
    private Long id;
    private String name;
    private int printerType;
    private int printerTypeSwitch;
    private String printKey;
    private String sn;
    /**
     * startTime and endTime are free strings; nothing checks their format or that startTime comes
     * before endTime.
     */
    private String startTime;
    private int volume;
    private ArrayList<Warehouse> warehouseItems;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrinterType() {
        return printerType;
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }

    public int getPrinterTypeSwitch() {
        return printerTypeSwitch;
    }

    public void setPrinterTypeSwitch(int printerTypeSwitch) {
        this.printerTypeSwitch = printerTypeSwitch;
    }

    public String getPrintKey() {
        return printKey;
    }

    public void setPrintKey(String printKey) {
        this.printKey = printKey;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public ArrayList<Warehouse> getWarehouseItems() {
        return warehouseItems;
    }

    public void setWarehouseItems(ArrayList<Warehouse> warehouseItems) {
        this.warehouseItems = warehouseItems;
    }

    public static class Warehouse implements BaseModel {
        /**
         * choose defaults to false and is set per warehouse; the outer class neither reads it nor
         * links it to all.
         */
        private boolean choose;
        private Long id;
        private String warehouseName;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }
    }
}
