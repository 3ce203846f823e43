/*
 * Carries the result of scanning a cage frame and linking it to the current user. It holds a
 * business key, a cage frame number, a success flag, a code and message, and the unloading user's
 * name and uuid. Two getters normalise values: getMessage swaps an empty message for "", and
 * getUnloadingUserUuid reports an unset uuid of 0 as -1.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class ScanCageAndRelateCurrentUserModel implements BaseModel {

    private String businessKey;
    private String cageFrameNo;
    private int code;
    private String message;
    private boolean success;
    private String unloadingUserName;
    private int unloadingUserUuid;

    public String getBusinessKey() {
        return businessKey;
    }

    public String getCageFrameNo() {
        return cageFrameNo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        // Any value that StringUtil.isEmpty rejects is returned as "". Otherwise the stored text
        // comes back as is.
        if (StringUtil.isEmpty(message)) {
            return "";
        } else {
            return message;
        }
    }

    public String getUnloadingUserName() {
        return unloadingUserName;
    }

    public int getUnloadingUserUuid() {
        // 0 is treated as unset and reported as -1, so a real uuid of 0 can never be read back.
        // For example, setting 0 reads back -1, while setting 7 reads back 7.
        if (unloadingUserUuid == 0) {
            return -1;
        }
        return unloadingUserUuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUnloadingUserName(String unloadingUserName) {
        this.unloadingUserName = unloadingUserName;
    }

    public void setUnloadingUserUuid(int unloadingUserUuid) {
        this.unloadingUserUuid = unloadingUserUuid;
    }
}
