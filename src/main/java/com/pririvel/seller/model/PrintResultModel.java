/*
 * Holds successCount and failCount, primitive ints that read 0 when unset, and failMsg, which
 * stays null when unset. No code here ties the counts to each other or to failMsg.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintResultModel implements BaseModel {

    private int failCount;
    private String failMsg;


    private int successCount;

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }
}
