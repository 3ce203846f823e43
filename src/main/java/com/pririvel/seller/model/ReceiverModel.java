/*
 * Holds a list of RecordsBean address entries. Each pairs a name and telephone with an address
 * given both as codes and as names for province, city and district, plus a free-text
 * addressDetail.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ReceiverModel implements BaseModel {
    /**
     * records is null until setRecords runs, and getRecords hands back that same list object
     * rather than a copy.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        /**
         * addressDetail is held apart from the region fields and no method joins them, so a full
         * address such as provinceName + cityName + districtName + addressDetail is assembled by
         * the caller.
         */
        private String addressDetail;
        /**
         * Each region appears twice, as a code and a name, set through separate setters; nothing
         * checks that cityCode and cityName agree, so updating one alone leaves a mismatched pair.
         */
        private String cityCode;
        private String cityName;
        private String districtCode;
        private String districtName;
        private String name;
        private String provinceCode;
        private String provinceName;
        private String telephone;

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
