/*
 * Describes one product block of a bill detail page: its display texts, the account user it
 * belongs to and a list of per-member sub rows.
 * MultiAccountBillDetailPageData.getProductLinesForUser compares against the user id here, and the
 * expanded flag is view state stored next to the data.
 */
package com.pririvel.seller.model;

import java.util.ArrayList;

public class MultiAccountBillDetailProductLine {
    private String amountText;
    private String goodsCode;
    private String goodsTitle;
    private String imageUrl;
    private String quantityLabel;
    /**
     * Compared with equals against the selected account id when the page data filters blocks; a
     * null value never matches a non-empty selection.
     */
    private String userId;
    /**
     * Never null after construction or setSubRows, which turns null into an empty list; getSubRows
     * returns this same list, so edits through it are kept.
     */
    private ArrayList<SubRow> subRows = new ArrayList<>();

    public String getAmountText() {
        return amountText;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuantityLabel() {
        return quantityLabel;
    }

    public ArrayList<SubRow> getSubRows() {
        return subRows;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Defaults to false, so every block starts not expanded until setDetailSectionExpanded(true)
     * is called.
     */
    private boolean detailSectionExpanded = false;

    public boolean isDetailSectionExpanded() {
        return detailSectionExpanded;
    }

    public void setDetailSectionExpanded(boolean detailSectionExpanded) {
        this.detailSectionExpanded = detailSectionExpanded;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQuantityLabel(String quantityLabel) {
        this.quantityLabel = quantityLabel;
    }

    public void setSubRows(ArrayList<SubRow> subRows) {
        this.subRows = subRows == null ? new ArrayList<>() : subRows;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 商品块下的单项明细。
     */
    public static class SubRow {
        /**
         * Member name, quantity and price are all kept as text; nothing here parses or sums them.
         */
        private String memberName;
        private String quantity;
        private String stockPrice;

        public String getMemberName() {
            return memberName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setStockPrice(String stockPrice) {
            this.stockPrice = stockPrice;
        }
    }
}
