/*
 * Carries the result of a payment QR-code request: code content, pay order number, amount, QR id
 * and task number, plus an after-sale type and a warehouse id. When fromGetPayQrCode is true and
 * cashDeskGetRefundQrcodeVO is non-null, the getters for code, order number, amount, QR id and
 * task number read from that nested object. This lets one class serve a flat response and one
 * whose data sits one level down. Setters always write this object's own fields, so while
 * delegation is active a value read back can differ from the value just set.
 */
package com.pririvel.seller.user.newpay.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ZfBarModel implements BaseModel {
    private String dimensionalCode;
    private String payOrderSn;
    private BigDecimal qrCodeAmount;
    private String qrCodeId;
    /**
     * The nested block of the same type. It is read only when fromGetPayQrCode is true, and it can
     * itself delegate further if its own flag is set.
     */
    private ZfBarModel cashDeskGetRefundQrcodeVO;

    private Integer afterSaleType;//售后类型

    /**
     * 任务号，也可从 tradeNo 字段解析
     */
    @JSONField(alternateNames = {"taskNo", "tradeNo"})
    private String taskNo;

    private String wmsUuid;

    public String getWmsUuid() {
        return wmsUuid;
    }

    public void setWmsUuid(String wmsUuid) {
        this.wmsUuid = wmsUuid;
    }

    public String getPayOrderSn() {
        // Delegation needs both the flag and a non-null nested object. With the flag set but no
        // nested object, this object's own field is returned.
        if (fromGetPayQrCode && cashDeskGetRefundQrcodeVO != null) {
            return cashDeskGetRefundQrcodeVO.getPayOrderSn();
        }
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getDimensionalCode() {
        if (fromGetPayQrCode && cashDeskGetRefundQrcodeVO != null) {
            return cashDeskGetRefundQrcodeVO.getDimensionalCode();
        }
        return dimensionalCode;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }

    public BigDecimal getQrCodeAmount() {
        if (fromGetPayQrCode && cashDeskGetRefundQrcodeVO != null) {
            // The nested getter applies the same rules, so the result is also null-safe and kept
            // to two decimals.
            return cashDeskGetRefundQrcodeVO.getQrCodeAmount();
        }
        // A null amount reads as 0.00, and any other value is rounded up to two decimals. For
        // example, 5.001 becomes 5.01.
        return qrCodeAmount == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : qrCodeAmount.setScale(2, RoundingMode.UP);
    }

    public void setQrCodeAmount(BigDecimal qrCodeAmount) {
        this.qrCodeAmount = qrCodeAmount;
    }

    public String getQrCodeId() {
        if (fromGetPayQrCode && cashDeskGetRefundQrcodeVO != null) {
            return cashDeskGetRefundQrcodeVO.getQrCodeId();
        }
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    /**
     * Returns the raw nested object with no delegation, even when the flag is unset.
     */
    public ZfBarModel getCashDeskGetRefundQrcodeVO() {
        return cashDeskGetRefundQrcodeVO;
    }

    public void setCashDeskGetRefundQrcodeVO(ZfBarModel cashDeskGetRefundQrcodeVO) {
        this.cashDeskGetRefundQrcodeVO = cashDeskGetRefundQrcodeVO;
    }

    public Integer getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(Integer afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    /**
     * The task number may have arrived as "taskNo" or "tradeNo" in the JSON. Both names fill the
     * same field, on the nested object as well as here.
     */
    public String getTaskNo() {
        if (fromGetPayQrCode && cashDeskGetRefundQrcodeVO != null) {
            return cashDeskGetRefundQrcodeVO.getTaskNo();
        }
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    /**
     * 是否来自getPayQrCode接口的返回数据，是则取值委托给cashDeskGetRefundQrcodeVO
     */
    private boolean fromGetPayQrCode;

    /**
     * True makes the delegating getters read from cashDeskGetRefundQrcodeVO. False, the default
     * for a boolean field, makes them read this object's own values.
     */
    public boolean isFromGetPayQrCode() {
        return fromGetPayQrCode;
    }

    public void setFromGetPayQrCode(boolean fromGetPayQrCode) {
        this.fromGetPayQrCode = fromGetPayQrCode;
    }
}
