/*
 * Holds one entry with a creation time, event content and operation name, all kept as strings.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class LogsModel implements BaseModel {
    /**
     * createTime is text rather than a date type, so sorting or comparing entries by it depends on
     * the string format the caller supplies.
     */
    private String createTime;
    private String eventContent;
    private String operationName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
}
