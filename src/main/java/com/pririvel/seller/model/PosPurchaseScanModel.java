/*
 * Carries one purchase line: ERP, warehouse, supplier and order identifiers, SKU and SPU details,
 * prices, per-status quantities, integer status codes, and boolean flags for open, checked and
 * selected state. Almost every member is a plain accessor over its own field, and the few derived
 * values read several fields together. getPurchaseLimit picks which quantity field counts by
 * goodsOrderStatus, getPurchasePrice turns a missing price into zero and rounds it to two
 * decimals, and getGoodsGroupCode joins SKU fields with that rounded price into one key, putting
 * excType first for status 2. userChooseInfo nests further instances of the same class.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Fields start at Java defaults: Strings, BigDecimals and the list are null, ints are 0 and
 * booleans false. An unset goodsOrderStatus therefore behaves as status 0 in getPurchaseLimit and
 * takes the normal branch in getGoodsGroupCode.
 */
public class PosPurchaseScanModel implements BaseModel {
    //erp客户
    private String erpCustomerId;
    private String erpCodeUuid;
    private String erpCodeUuidName;
    private String skuName;
    private String skuSpecs;
    private String skuCode;
    private String skuImage;
    private String spuCode;
    /**
     * May be null; read it through getPurchasePrice, which replaces null with 0.00, because
     * getGoodsGroupCode relies on that non-null, two-decimal form.
     */
    private BigDecimal purchasePrice;
    private int pushStatus;
    private String buyerMessage;
    private String purchaseRecordId;
    private String warehouseId;
    private String warehouseName;
    private String customerSystemNo;
    private String supplierId;
    private String sellerMessage;
    /**
     * Drives the branches in getPurchaseLimit and getGoodsGroupCode. Only 0, 1 and 2 are tested;
     * any other value takes the fallback branch in getPurchaseLimit and the normal branch in
     * getGoodsGroupCode.
     */
    private int goodsOrderStatus;//类型 0待派样 ，1已派样，2异常（商品详情里取数量时，异常是expNum显示的是原商品件数，可取消数量是cancelAbleNum也是原商品件数，正常时可取消数量unDistributionNum）；
    private int matchStatus;
    /**
     * Returned by getPurchaseLimit when goodsOrderStatus is 1.
     */
    private int distributionNum;
    private int distributionStatus;
    /**
     * Returned by getPurchaseLimit when goodsOrderStatus is 0, which is also the default status.
     */
    private int unDistributionNum;
    private int isCancel;
    /**
     * Used only by getGoodsGroupCode when goodsOrderStatus is 2, where it is placed in front of
     * the key; a null value becomes the text null there.
     */
    private String excType;
    private int purchaseGoodsCount;//商品件数
    private int purchaseType;
    private String invoiceName;//发货单号
    /**
     * Returned by getPurchaseLimit when goodsOrderStatus is 2.
     */
    private int expNum;
    /**
     * Returned by getPurchaseLimit for any goodsOrderStatus other than 0, 1 and 2.
     */
    private int cancelAbleNum;
    private String outKxCode;
    private String sourceOrderNo;
    private String changePurchasePriceFlag;
    private String printTime;
    private int memberPriceFlag;
    private String artNo;
    private String colour;
    private String exceptionMsg;
    private String goodsCode;
    private String goodsName;
    private String obsoletionRemark;
    private String purchaseOrderNo;
    private String purchaseSpec;
    private String size;
    private String specName;
    private String spuName;
    /**
     * Unlike purchasePrice, this is exposed with no defaulting or rounding, so getSweepPrice can
     * return null and keeps whatever scale was set.
     */
    private BigDecimal sweepPrice;
    private boolean sale;

    /**
     * tipCode is declared below these accessors; Java lets members appear in any order.
     */
    public int getTipCode() {
        return tipCode;
    }

    public void setTipCode(int tipCode) {
        this.tipCode = tipCode;
    }

    private int tipCode; //提示错误码
    /**
     * Holds other instances of this same class. The getter and setter pass the list reference
     * straight through, so a caller's later edits to that list show up here.
     */
    private ArrayList<PosPurchaseScanModel> userChooseInfo;

    private int kxUpdatePriceSwitch; //抖仓改价开关 0关闭 1打开

    /**
     * These three flags default to false. Their setters are named setOpen, setCheck and
     * setSelected, without the is prefix that the fields carry.
     */
    private boolean isOpen;
    private boolean isCheck;
    private boolean isSelected;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    public boolean isCheck() {
        return isCheck;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getChangePurchasePriceFlag() {
        return changePurchasePriceFlag;
    }

    public void setChangePurchasePriceFlag(String changePurchasePriceFlag) {
        this.changePurchasePriceFlag = changePurchasePriceFlag;
    }

    public String getOutKxCode() {
        return outKxCode;
    }

    public void setOutKxCode(String outKxCode) {
        this.outKxCode = outKxCode;
    }

    public int getCancelAbleNum() {
        return cancelAbleNum;
    }

    public void setCancelAbleNum(int cancelAbleNum) {
        this.cancelAbleNum = cancelAbleNum;
    }

    public void setExpNum(int expNum) {
        this.expNum = expNum;
    }

    public int getExpNum() {
        return expNum;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setPurchaseGoodsCount(int purchaseGoodsCount) {
        this.purchaseGoodsCount = purchaseGoodsCount;
    }

    public int getPurchaseGoodsCount() {
        return purchaseGoodsCount;
    }

    public int getIsCancel() {
        return isCancel;

    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public String getExcType() {
        return excType;
    }

    public int getDistributionStatus() {
        return distributionStatus;
    }

    public void setExcType(String excType) {
        this.excType = excType;
    }

    public int getUnDistributionNum() {
        return unDistributionNum;
    }

    public void setUnDistributionNum(int unDistributionNum) {
        this.unDistributionNum = unDistributionNum;
    }

    public void setDistributionStatus(int distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public int getDistributionNum() {
        return distributionNum;
    }

    public void setDistributionNum(int distributionNum) {
        this.distributionNum = distributionNum;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getGoodsOrderStatus() {
        return goodsOrderStatus;
    }

    public void setGoodsOrderStatus(int goodsOrderStatus) {
        this.goodsOrderStatus = goodsOrderStatus;
    }

    //按商品状态取可操作数量
    public int getPurchaseLimit() {
        // The checks run in the order 0, 1, 2. For example, status 0 with unDistributionNum 3 and
        // distributionNum 5 returns 3, and status 1 returns 5. No field is validated, so zero or
        // negative counts are returned as stored.
        if (goodsOrderStatus == 0){//待派样
            return unDistributionNum;
        }else if (goodsOrderStatus == 1){//已派样
            return distributionNum;
        }else if (goodsOrderStatus == 2){//异常
            return expNum;
        }else {
            // Any other status, including negative values, falls back to cancelAbleNum.
            return cancelAbleNum;
        }
    }


    public String getSellerMessage() {
        return sellerMessage;
    }

    public void setSellerMessage(String sellerMessage) {
        this.sellerMessage = sellerMessage;
    }

    public String getPurchaseRecordId() {


        return purchaseRecordId;
    }

    public void setPurchaseRecordId(String purchaseRecordId) {
        this.purchaseRecordId = purchaseRecordId;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getCustomerSystemNo() {
        return customerSystemNo;
    }

    public void setCustomerSystemNo(String customerSystemNo) {
        this.customerSystemNo = customerSystemNo;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }

    public int getPushStatus() {
        return pushStatus;
    }


    public BigDecimal getPurchasePrice() {
        // Never returns null. RoundingMode.UP rounds away from zero at the third decimal, so
        // 12.341 gives 12.35, -1.001 gives -1.01 and 7 gives 7.00. The stored field keeps its
        // original value and scale.
        if (purchasePrice == null){
            // The string literal already has scale 2, so setScale leaves 0.00 as it is.
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return purchasePrice.setScale(2, RoundingMode.UP);
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }


    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuSpecs() {
        return skuSpecs;
    }

    /**
     * The key joins the fields with no separator, and a null field appears as the text null. For
     * example, skuCode A1, skuName Tee, skuSpecs M, spuCode S9 and price 5 give A1TeeMS95.00, and
     * the same line with status 2 and excType E gives EA1TeeMS95.00. Because the price comes from
     * getPurchasePrice, prices 5 and 5.00 yield the same key.
     */
    public String getGoodsGroupCode() {
        if (goodsOrderStatus == 2){//异常
            return excType + skuCode + skuName + skuSpecs + spuCode + getPurchasePrice().toString();
        }else {
            return skuCode + skuName + skuSpecs + spuCode + getPurchasePrice().toString();
        }

    }

    /**
     * Groups lines by order on customerSystemNo alone; the result is null when that field was
     * never set.
     */
    public String getOrderGroupCode() {
        return customerSystemNo;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    private String orderRemark;

    public String getErpCustomerId() {
        return erpCustomerId;
    }

    public void setErpCustomerId(String erpCustomerId) {
        this.erpCustomerId = erpCustomerId;
    }

    public String getErpCodeUuid() {
        return erpCodeUuid;
    }

    public void setErpCodeUuid(String erpCodeUuid) {
        this.erpCodeUuid = erpCodeUuid;
    }

    public String getErpCodeUuidName() {
        return erpCodeUuidName;
    }

    public void setErpCodeUuidName(String erpCodeUuidName) {
        this.erpCodeUuidName = erpCodeUuidName;
    }

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    private String skuKey;//sku多码标识，此字段不为空说明有多码情况

    public ArrayList<PosPurchaseScanModel> getUserChooseInfo() {
        return userChooseInfo;
    }

    public void setUserChooseInfo(ArrayList<PosPurchaseScanModel> userChooseInfo) {
        this.userChooseInfo = userChooseInfo;
    }

    public int getKxUpdatePriceSwitch() {
        return kxUpdatePriceSwitch;
    }

    public void setKxUpdatePriceSwitch(int kxUpdatePriceSwitch) {
        this.kxUpdatePriceSwitch = kxUpdatePriceSwitch;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public int getMemberPriceFlag() {
        return memberPriceFlag;
    }

    public void setMemberPriceFlag(int memberPriceFlag) {
        this.memberPriceFlag = memberPriceFlag;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getObsoletionRemark() {
        return obsoletionRemark;
    }

    public void setObsoletionRemark(String obsoletionRemark) {
        this.obsoletionRemark = obsoletionRemark;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public String getPurchaseSpec() {
        return purchaseSpec;
    }

    public void setPurchaseSpec(String purchaseSpec) {
        this.purchaseSpec = purchaseSpec;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public BigDecimal getSweepPrice() {
        return sweepPrice;
    }

    public void setSweepPrice(BigDecimal sweepPrice) {
        this.sweepPrice = sweepPrice;
    }

    public boolean isSale() {
        return sale;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }
}
