/*
 * Holds one scanned after-sale SKU: product fields, a flat list of code beans, and a list of
 * company groups that each carry their own code list. Grouping keys are built by joining fields
 * into strings. The account getters prefer values from the first company group and fall back to
 * the model's own fields. getUniqueCodeBean uses the same first-group preference. copy builds a
 * new model holding a single copied code bean, and that list instance is shared by the new model's
 * flat list and its first rebuilt group.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class AfterSaleScanModel implements BaseModel {
    private String skuName;
    private String skuSpecs;
    private String skuImage;
    private String skuCode;
    private String spuCode;
    private int afterSaleType;
    /**
     * Flat code list, read by getUniqueCodeBean only when the first company group offers no usable
     * first code.
     */
    private ArrayList<AfterSaleCodeListBean> afterSaleCodeList;
    private String factoryCompanyName;
    private Integer invoiceType;
    /**
     * Only the element at index 0 is read by the account getters and getUniqueCodeBean; later
     * groups matter only when copied.
     */
    private ArrayList<AfterSaleSkuCompanyNameBean> afterSaleSkuCompanyNameList;
    private int refundNum;
    private String warehouseId;
    private String warehouseName;

    /**
     * The int is joined with the strings without separators, and a null field becomes the text
     * "null". For example, type 1, skuCode "A", skuName "B", skuSpecs null and spuCode "C" give
     * "1ABnullC".
     */
    public String getGroupCode() {
        return afterSaleType + skuCode + skuName + skuSpecs + spuCode;
    }

    public String getAccountGroupCode(){
        // Extends the SKU key with the resolved company name and invoice type. A null invoice type
        // appends "null", so models differing only there still get different keys.
        return getGroupCode() + getAccountFactoryCompanyName() + getAccountInvoiceType();
    }

    public String getAccountFactoryCompanyName(){
        // A non-null first group always wins, even when its company name is null; the model's own
        // factoryCompanyName is used only when there is no usable first group.
        AfterSaleSkuCompanyNameBean afterSaleSkuCompanyNameBean = getFirstAccountGroup();
        if (afterSaleSkuCompanyNameBean != null){
            return afterSaleSkuCompanyNameBean.getFactoryCompanyName();
        }
        return factoryCompanyName;
    }

    public Integer getAccountInvoiceType(){
        // Same rule as the company name: the first group's invoice type, which may be null,
        // overrides the model's invoiceType whenever that group exists.
        AfterSaleSkuCompanyNameBean afterSaleSkuCompanyNameBean = getFirstAccountGroup();
        if (afterSaleSkuCompanyNameBean != null){
            return afterSaleSkuCompanyNameBean.getInvoiceType();
        }
        return invoiceType;
    }

    /**
     * Looks only at index 0. A null first element yields null even if later groups are present, so
     * callers then fall back to the model's own fields.
     */
    public AfterSaleSkuCompanyNameBean getFirstAccountGroup(){
        return !ListUtil.isListEmpty(afterSaleSkuCompanyNameList)
                && afterSaleSkuCompanyNameList.get(0) != null ? afterSaleSkuCompanyNameList.get(0) : null;
    }

    /**
     * The search order is the first group's first code, then the flat list's first code, then
     * null. A null element at index 0 of either list is treated as absent rather than skipped
     * past.
     */
    public AfterSaleCodeListBean getUniqueCodeBean(){
        AfterSaleSkuCompanyNameBean firstAccountGroup = getFirstAccountGroup();
        if (firstAccountGroup != null && ListUtil.isListNotEmpty(firstAccountGroup.getAfterSaleCodeList())
                && firstAccountGroup.getAfterSaleCodeList().get(0) != null) {
            return firstAccountGroup.getAfterSaleCodeList().get(0);
        } else if (!ListUtil.isListEmpty(afterSaleCodeList)
                && afterSaleCodeList.get(0) != null){
            return afterSaleCodeList.get(0);
        }
        return null;
    }

    /**
     * Scalar fields are copied by reference, which is harmless for strings and boxed Integer. The
     * code lists are rebuilt so that the new model carries only the given bean; a null argument
     * leaves an empty list, not null.
     */
    public AfterSaleScanModel copy(AfterSaleCodeListBean uniqueCodeBean) {
        AfterSaleScanModel newModel = new AfterSaleScanModel();
        newModel.skuName = skuName;
        newModel.skuSpecs = skuSpecs;
        newModel.skuImage = skuImage;
        newModel.skuCode = skuCode;
        newModel.spuCode = spuCode;
        newModel.afterSaleType = afterSaleType;
        newModel.factoryCompanyName = factoryCompanyName;
        newModel.invoiceType = invoiceType;
        newModel.refundNum = refundNum;
        newModel.warehouseId = warehouseId;
        newModel.warehouseName = warehouseName;
        ArrayList<AfterSaleCodeListBean> uniqueList = new ArrayList<>();
        if (uniqueCodeBean != null) {
            // The bean is copied, so edits through the new model do not change the passed-in bean.
            uniqueList.add(uniqueCodeBean.copy());
        }
        newModel.afterSaleCodeList = uniqueList;
        // When the source has no groups (null or empty), the new model's group list stays null,
        // and its getters fall back to its own scalar fields.
        if (afterSaleSkuCompanyNameList != null && !afterSaleSkuCompanyNameList.isEmpty()){
            ArrayList<AfterSaleSkuCompanyNameBean> bakSkuAccountList = new ArrayList<>();
            for (int i = 0; i < afterSaleSkuCompanyNameList.size(); i++) {
                AfterSaleSkuCompanyNameBean skuAccountBean = afterSaleSkuCompanyNameList.get(i);
                // Null source groups are dropped, but the index i still counts them. If index 0 is
                // null, no rebuilt group receives uniqueList.
                if (skuAccountBean != null){
                    AfterSaleSkuCompanyNameBean  newSkuAccountGroup = new AfterSaleSkuCompanyNameBean();
                    newSkuAccountGroup.setFactoryCompanyName(skuAccountBean.getFactoryCompanyName());
                    newSkuAccountGroup.setInvoiceType(skuAccountBean.getInvoiceType());
                    // The group at source index 0 shares the same uniqueList instance as the new
                    // flat list, so adding to one shows in the other. Every other group keeps the
                    // source's own list reference, shared with the original model.
                    newSkuAccountGroup.setAfterSaleCodeList(i == 0 ? uniqueList : skuAccountBean.getAfterSaleCodeList());
                    bakSkuAccountList.add(newSkuAccountGroup);
                }
            }
            newModel.setAfterSaleSkuCompanyNameList(bakSkuAccountList);
        }
        return newModel;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public int getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(int afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public ArrayList<AfterSaleCodeListBean> getAfterSaleCodeList() {
        return afterSaleCodeList;
    }

    public void setAfterSaleCodeList(ArrayList<AfterSaleCodeListBean> afterSaleCodeList) {
        this.afterSaleCodeList = afterSaleCodeList;
    }

    public void setFactoryCompanyName(String factoryCompanyName) {
        this.factoryCompanyName = factoryCompanyName;
    }

    public String getFactoryCompanyName() {
        return factoryCompanyName;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public ArrayList<AfterSaleSkuCompanyNameBean> getAfterSaleSkuCompanyNameList() {
        return afterSaleSkuCompanyNameList;
    }

    public void setAfterSaleSkuCompanyNameList(ArrayList<AfterSaleSkuCompanyNameBean> afterSaleSkuCompanyNameList) {
        this.afterSaleSkuCompanyNameList = afterSaleSkuCompanyNameList;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Code entry for a scanned SKU. Its price is a BigDecimal and its flag a String, unlike the
     * same-named bean in AfterSaleUniqueCodeListModel.
     */
    public static class AfterSaleCodeListBean implements BaseModel {
        public static int AFTER_SALE_CODE_TYPE_UNIQUE_CODE = 1;
        public static int AFTER_SALE_CODE_TYPE_OUTBOUND = 2;
        public static int AFTER_SALE_CODE_TYPE_OFFLINE = 3;

        private Integer refundType;
        private String afterSaleCode;
        private String changeRefundPriceFlag;
        private int isReceive;
        private String purchaseRecordId;
        private BigDecimal afterSalePrice;
        /**
         * A freshly constructed bean counts as one unit until set otherwise.
         */
        private int allNum = 1;

        public String getAfterSaleCode() {
            return afterSaleCode;
        }

        public void setAfterSaleCode(String afterSaleCode) {
            this.afterSaleCode = afterSaleCode;
        }

        public BigDecimal getAfterSalePrice() {
            // Null reads as 0.00. Otherwise the result has two decimals rounded away from zero, so
            // 12.341 gives 12.35 and -1.231 gives -1.24. The stored field itself is never rounded.
            return afterSalePrice == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : afterSalePrice.setScale(2, RoundingMode.UP);
        }

        public void setAfterSalePrice(BigDecimal afterSalePrice) {
            this.afterSalePrice = afterSalePrice;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public Integer getRefundType() {
            return refundType;
        }

        public void setRefundType(Integer refundType) {
            this.refundType = refundType;
        }

        public String getChangeRefundPriceFlag() {
            return changeRefundPriceFlag;
        }

        public void setChangeRefundPriceFlag(String changeRefundPriceFlag) {
            this.changeRefundPriceFlag = changeRefundPriceFlag;
        }

        public int getIsReceive() {
            return isReceive;
        }

        public void setIsReceive(int isReceive) {
            this.isReceive = isReceive;
        }

        public String getPurchaseRecordId() {
            return purchaseRecordId;
        }

        public void setPurchaseRecordId(String purchaseRecordId) {
            this.purchaseRecordId = purchaseRecordId;
        }

        /**
         * Copies the raw price field rather than the rounded getter value, so a null price stays
         * null in the copy.
         */
        public AfterSaleCodeListBean copy() {
            AfterSaleCodeListBean afterSaleCodeListBean = new AfterSaleCodeListBean();
            afterSaleCodeListBean.afterSaleCode = afterSaleCode;
            afterSaleCodeListBean.refundType = refundType;
            afterSaleCodeListBean.changeRefundPriceFlag = changeRefundPriceFlag;
            afterSaleCodeListBean.isReceive = isReceive;
            afterSaleCodeListBean.purchaseRecordId = purchaseRecordId;
            afterSaleCodeListBean.afterSalePrice = afterSalePrice;
            afterSaleCodeListBean.allNum = allNum;
            return afterSaleCodeListBean;
        }
    }

    /**
     * Groups code entries under a factory company name and invoice type. AfterSaleScanModel reads
     * its first instance to override the model-level values.
     */
    public static class AfterSaleSkuCompanyNameBean implements BaseModel {
        private String factoryCompanyName;
        private Integer invoiceType;
        private ArrayList<AfterSaleCodeListBean> afterSaleCodeList;

        public ArrayList<AfterSaleCodeListBean> getAfterSaleCodeList() {
            return afterSaleCodeList;
        }

        public void setAfterSaleCodeList(ArrayList<AfterSaleCodeListBean> afterSaleCodeList) {
            this.afterSaleCodeList = afterSaleCodeList;
        }

        public String getFactoryCompanyName() {
            return factoryCompanyName;
        }

        public void setFactoryCompanyName(String factoryCompanyName) {
            this.factoryCompanyName = factoryCompanyName;
        }

        public Integer getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(Integer invoiceType) {
            this.invoiceType = invoiceType;
        }
    }
}
