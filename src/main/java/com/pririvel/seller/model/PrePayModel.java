/*
 * Holds an int payChannel and a qrCode string with no rule tying them together; a payChannel never
 * set reads as 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrePayModel implements BaseModel {
    private int payChannel;
    private String qrCode;

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
