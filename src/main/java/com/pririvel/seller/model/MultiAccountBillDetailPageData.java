/*
 * Holds the preformatted texts of one bill detail page together with its product blocks, and lets
 * a caller show either every block or only those of one account user. Each block carries its own
 * user id, and that id is what the filter compares against, so the blocks themselves record which
 * account they belong to.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class MultiAccountBillDetailPageData {
    private String bizStatusText;
    private String incomeAmountText;
    private String flowNo;
    private String recordTime;
    private String remark;
    /**
     * Starts as an empty list, and setProductLines swaps null for a new empty list, so readers can
     * iterate without a null check.
     */
    private ArrayList<MultiAccountBillDetailProductLine> productLines = new ArrayList<>();

    private String productQuantityText;

    public String getBizStatusText() {
        return bizStatusText;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public String getIncomeAmountText() {
        return incomeAmountText;
    }

    /**
     * Hands out the stored list itself, so changes made through it alter this page's data;
     * getProductLinesForUser builds new lists instead.
     */
    public ArrayList<MultiAccountBillDetailProductLine> getProductLines() {
        return productLines;
    }

    /**
     * 按账户用户筛选商品块；{@code selectedUserId} 为空时返回全部商品块的副本。
     */
    public ArrayList<MultiAccountBillDetailProductLine> getProductLinesForUser(String selectedUserId) {
        if (StringUtil.isEmpty(selectedUserId)) {
            return new ArrayList<>(productLines);
        }
        ArrayList<MultiAccountBillDetailProductLine> filtered = new ArrayList<>();
        for (MultiAccountBillDetailProductLine line : productLines) {
            String lid = line.getUserId();
            // Calling equals on the selected id lets a block with a null user id simply fail to
            // match instead of throwing; with id "A", blocks of "A" stay in their order and all
            // others are left out.
            if (selectedUserId.equals(lid)) {
                filtered.add(line);
            }
        }
        return filtered;
    }

    public String getProductQuantityText() {
        return productQuantityText;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setBizStatusText(String bizStatusText) {
        this.bizStatusText = bizStatusText;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setIncomeAmountText(String incomeAmountText) {
        this.incomeAmountText = incomeAmountText;
    }

    public void setProductLines(ArrayList<MultiAccountBillDetailProductLine> productLines) {
        this.productLines = productLines == null ? new ArrayList<>() : productLines;
    }

    public void setProductQuantityText(String productQuantityText) {
        this.productQuantityText = productQuantityText;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
