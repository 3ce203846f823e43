/*
 * Plain bean for one entry in a call-car task list, with creator, handler and updater accounts,
 * handling count, type and status, task number, source, ids and several timestamps. Every accessor
 * stores or returns its field unchanged. No accessor checks a range, links two fields or parses a
 * value, so any meaning of the int codes and any time format come only from whatever fills the
 * object.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CallCarTaskListV1Model implements BaseModel {
    /**
     * Account strings are kept as given; nothing here ties createAccount, handleAccount and
     * updateAccount to loadUserId or to each other.
     */
    private String createAccount;
    //任务创建时间
    private String createTime;
    private String handleAccount;
    /**
     * A plain int with no lower bound or increment logic; it changes only through setHandleCount.
     */
    private int handleCount;
    //任务处理时间
    private String handleTime;
    //任务类型
    private int handleType;
    //任务ID
    private int id;
    /**
     * An int rather than a boolean, so any value is accepted and returned as is.
     */
    private int isDeleted;
    //处理人ID，装车任务时为领用卡板的人
    private int loadUserId;
    //任务编号
    private String taskNo;
    //任务来源:1-系统报警，2-骑手触发,3 - 管理员触发
    private int taskResource;
    /**
     * Status code stored as a raw int; no set of allowed values or transitions is enforced.
     */
    private int taskStatus;
    private String updateAccount;
    /**
     * Like every time field in this class, this is a raw string that is never parsed or validated.
     */
    private String updateTime;
    /**
     * An int distinct from id; the two are set separately and never compared.
     */
    private int uuid;
    //预警时间
    private String warnTime;

    public String getCreateAccount() {
        return createAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHandleAccount() {
        return handleAccount;
    }

    public int getHandleCount() {
        return handleCount;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public int getHandleType() {
        return handleType;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getLoadUserId() {
        return loadUserId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTaskResource() {
        return taskResource;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getUpdateAccount() {
        return updateAccount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUuid() {
        return uuid;
    }

    public String getWarnTime() {
        return warnTime;
    }

    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleAccount(String handleAccount) {
        this.handleAccount = handleAccount;
    }

    public void setHandleCount(int handleCount) {
        this.handleCount = handleCount;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLoadUserId(int loadUserId) {
        this.loadUserId = loadUserId;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    /**
     * Accepts any int; the 1, 2 and 3 source codes listed on the field are not checked.
     */
    public void setTaskResource(int taskResource) {
        this.taskResource = taskResource;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUpdateAccount(String updateAccount) {
        this.updateAccount = updateAccount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }
}
