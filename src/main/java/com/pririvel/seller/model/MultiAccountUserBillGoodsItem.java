/*
 * Holds the display texts of one goods entry in a user's bill: image, title, quantity and amount
 * texts, several formatted lines and a list of unique codes. All values are strings handed in by
 * the caller; nothing is computed or parsed here, and the only state besides the data is whether
 * the footer is expanded.
 */
package com.pririvel.seller.model;

import java.util.ArrayList;

public class MultiAccountUserBillGoodsItem {
    private String imageUrl;
    private String goodsTitle;
    private String quantityLabel;
    private String amountText;
    private String goodsCodeLine;
    private String specLine;
    private String styleCodeLine;
    /**
     * The price is kept as finished text, separate from amountText; neither is derived from the
     * other here.
     */
    private String unitPriceText;
    /**
     * Never null: it starts empty and setUniqueCodes swaps null for a new empty list;
     * getUniqueCodes returns this same list, so edits through it are kept.
     */
    private ArrayList<String> uniqueCodes = new ArrayList<>();
    /**
     * Defaults to false until setFooterExpanded(true) is called.
     */
    private boolean footerExpanded;

    public String getAmountText() {
        return amountText;
    }

    public String getGoodsCodeLine() {
        return goodsCodeLine;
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

    public String getSpecLine() {
        return specLine;
    }

    public String getStyleCodeLine() {
        return styleCodeLine;
    }

    public ArrayList<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public String getUnitPriceText() {
        return unitPriceText;
    }

    public boolean isFooterExpanded() {
        return footerExpanded;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setFooterExpanded(boolean footerExpanded) {
        this.footerExpanded = footerExpanded;
    }

    public void setGoodsCodeLine(String goodsCodeLine) {
        this.goodsCodeLine = goodsCodeLine;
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

    public void setSpecLine(String specLine) {
        this.specLine = specLine;
    }

    public void setStyleCodeLine(String styleCodeLine) {
        this.styleCodeLine = styleCodeLine;
    }

    public void setUniqueCodes(ArrayList<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes == null ? new ArrayList<>() : uniqueCodes;
    }

    public void setUnitPriceText(String unitPriceText) {
        this.unitPriceText = unitPriceText;
    }
}
