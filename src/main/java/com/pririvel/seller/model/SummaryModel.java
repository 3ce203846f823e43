/*
 * Holds summary counts as ints and matching amounts as Strings for the exception,
 * factory-distribution, pending and received groups, plus a customer count. Each amount getter
 * returns the literal "0.00" when StringUtil.isEmpty reports the stored value empty, and otherwise
 * returns the stored text. The setters store values unchanged, so the fallback applies only on
 * read.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class SummaryModel implements BaseModel {

    private int customerCount;
    /**
     * Amounts are Strings and are never parsed or reformatted here; counts are ints that default
     * to 0.
     */
    private String exceptionAmount;
    private int exceptionCount;
    private String factoryDistributionAmount;
    private int factoryDistributionCount;
    private String pendingAmount;
    private int pendingCount;
    private String receivedAmount;
    private int receivedCount;

    public int getCustomerCount() {
        return customerCount;
    }

    public String getExceptionAmount() {
        // Only an empty value is replaced: a stored "5" comes back as "5", not padded to "5.00",
        // and "abc" comes back as "abc".
        if (StringUtil.isEmpty(exceptionAmount)) {
            return "0.00";
        }
        return exceptionAmount;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public String getFactoryDistributionAmount() {
        // Same fallback: an empty factory-distribution amount reads as "0.00".
        if (StringUtil.isEmpty(factoryDistributionAmount)) {
            return "0.00";
        }
        return factoryDistributionAmount;
    }

    public int getFactoryDistributionCount() {
        return factoryDistributionCount;
    }

    public String getPendingAmount() {
        // Same fallback for the pending amount.
        if (StringUtil.isEmpty(pendingAmount)) {
            return "0.00";
        }
        return pendingAmount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public String getReceivedAmount() {
        // Same fallback for the received amount.
        if (StringUtil.isEmpty(receivedAmount)) {
            return "0.00";
        }
        return receivedAmount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    /**
     * The field can stay null or empty after this call; getExceptionAmount hides that by returning
     * "0.00".
     */
    public void setExceptionAmount(String exceptionAmount) {
        this.exceptionAmount = exceptionAmount;
    }

    public void setExceptionCount(int exceptionCount) {
        this.exceptionCount = exceptionCount;
    }

    public void setFactoryDistributionAmount(String factoryDistributionAmount) {
        this.factoryDistributionAmount = factoryDistributionAmount;
    }

    public void setFactoryDistributionCount(int factoryDistributionCount) {
        this.factoryDistributionCount = factoryDistributionCount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

}
