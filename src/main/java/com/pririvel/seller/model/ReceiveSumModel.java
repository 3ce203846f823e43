/*
 * Public-field structure of paid, unpaid and total summaries; record counts are ints, while
 * amounts and other counts are strings.
 */
package com.pririvel.seller.model;

public class ReceiveSumModel {
    public String paidAmount;
    public String paidCustomerCount;
    public String paidGoodsCount;
    public int paidRecords;
    public String totalAmount;
    public String totalCustomerCount;
    public String totalGoodsCount;
    public int totalRecords;
    public int unPayRecords;
    public String unpaidAmount;
    public String unpaidCustomerCount;
    public String unpaidGoodsCount;
}
