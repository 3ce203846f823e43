/*
 * Holds the result of a cage frame binding: the frame number plus code, message and success flag,
 * each stored and returned unchanged. success defaults to false and code to 0 until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class BindCageFrameModel implements BaseModel {
    private String cageFrameNo;
    /**
     * code and success are independent fields; nothing here derives one from the other.
     */
    private int code;
    private String message;
    private boolean success;

    public String getCageFrameNo() {
        return cageFrameNo;
    }

    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
