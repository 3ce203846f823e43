/*
 * Carries two item counts and six money totals; each field is stored and returned unchanged, and
 * no total is computed from the others. No relation between the values is enforced; for instance,
 * totalPaidAmount and totalPayableAmount are set independently. All the amounts are doubles that
 * default to 0.0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class StatisticOrderModel implements BaseModel {

    private int returnItemCount;
    private int saleItemCount;
    /**
     * Binary doubles cannot hold most decimal fractions exactly, so round before showing or
     * comparing; 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalPaidAmount;
    private double totalPayableAmount;
    private double totalReturnAmount;
    /**
     * Stored as received and not recomputed from the other totals here.
     */
    private double totalRoundingAmount;
    private double totalSaleAmount;
    /**
     * Set independently of totalPayableAmount; nothing adds it in or checks it.
     */
    private double totalShippingFee;

    public int getReturnItemCount() {
        return returnItemCount;
    }

    public int getSaleItemCount() {
        return saleItemCount;
    }

    public double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public double getTotalReturnAmount() {
        return totalReturnAmount;
    }

    public double getTotalRoundingAmount() {
        return totalRoundingAmount;
    }

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public double getTotalShippingFee() {
        return totalShippingFee;
    }

    public void setReturnItemCount(int returnItemCount) {
        this.returnItemCount = returnItemCount;
    }

    public void setSaleItemCount(int saleItemCount) {
        this.saleItemCount = saleItemCount;
    }

    public void setTotalPaidAmount(double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public void setTotalPayableAmount(double totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public void setTotalReturnAmount(double totalReturnAmount) {
        this.totalReturnAmount = totalReturnAmount;
    }

    public void setTotalRoundingAmount(double totalRoundingAmount) {
        this.totalRoundingAmount = totalRoundingAmount;
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public void setTotalShippingFee(double totalShippingFee) {
        this.totalShippingFee = totalShippingFee;
    }
}
