/*
 * Holds a list of RecordsBean sites, each with an int siteId, a siteName and a selected flag. The
 * flag lives on each record, so marking one site selected does not clear the others, and any
 * single-choice rule must be kept by the caller. The list is stored and returned by reference and
 * is null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UnmannedCarSiteModel implements BaseModel {
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        private boolean selected;
        private int siteId;
        private String siteName;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }
    }
}
