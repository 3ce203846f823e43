/*
 * Records one operation log entry: who acted, on which page, what kind of operation and what
 * happened, plus a creation time. Each setter stores its value and the matching getter returns it
 * unchanged.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class OperationLogModel implements BaseModel
{
    /**
     * createTime is a boxed Long, so it stays null when unset, and unboxing it into a long would
     * then throw NullPointerException.
     */
    private Long createTime;
    private String eventContent;
    private String operationPage;
    private String operationType;
    private String userAccount;

    public OperationLogModel()
    {
    }

    public Long getCreateTime()
    {
        return createTime;
    }

    public String getEventContent()
    {
        return eventContent;
    }

    public String getOperationPage()
    {
        return operationPage;
    }

    public String getOperationType()
    {
        return operationType;
    }

    public String getUserAccount()
    {
        return userAccount;
    }

    public void setCreateTime(Long value)
    {
        createTime = value;
    }

    public void setEventContent(String value)
    {
        eventContent = value;
    }

    public void setOperationPage(String value)
    {
        operationPage = value;
    }

    public void setOperationType(String value)
    {
        operationType = value;
    }

    public void setUserAccount(String value)
    {
        userAccount = value;
    }
}
