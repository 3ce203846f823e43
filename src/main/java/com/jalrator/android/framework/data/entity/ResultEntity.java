/*
 * Base response body that reconciles several server conventions: status may arrive as
 * ResponseStatus, as a success flag or as a code, and the message may arrive as msg or as
 * ResponseMsg. The getters choose among these in a fixed precedence.
 */
package com.jalrator.android.framework.data.entity;

import com.jalrator.android.framework.util.StringUtil;

/**
 * @ClassName: ResultEntity
 * @Description: 接口返回的基础实体类
 */

public class ResultEntity {

    public static final int RESPONSE_STATUS_SUCCESS = 0;
    // 业务错误状态码
    public static final int RESPONSE_STATUS_ERROR_USER = 1;
    // 内部错误状态码
    public static final int RESPONSE_STATUS_ERROR_INTERNAL = -1;

    private String ResponseMsg;
    private Boolean success;
    private String msg;
    private Integer code;

    private Integer ResponseStatus;


    /**
     * 获取接口返回码
     *
     * @return code值
     */
    public Integer getCode() {
        return code;
    }

    /**
     * 获取返回的响应信息，
     *
     * @return 字符串
     */
    public String getResponseMsg() {
        // msg wins whenever StringUtil treats it as non-empty; otherwise ResponseMsg is returned,
        // which may be null.
        if (StringUtil.isNotEmpty(msg)) {
            return msg;
        }
        return ResponseMsg;
    }

    /***
     * 获取接口返回状态
     * @return 是否成功成功0
     */
    public int getResponseStatus() {
        // Precedence is ResponseStatus, then success (true gives 0, false gives 1), then code, and
        // otherwise 1; e.g. a body with only code 5 yields 5.
        if (this.ResponseStatus != null) {
            return this.ResponseStatus;
        }

        if (this.success != null) {
            return this.success ? 0 : 1;
        }

        if (this.code != null) {
            return this.code;
        }

        return RESPONSE_STATUS_ERROR_USER;
    }

    /**
     * 获取接口 是否成功
     * @return boolean
     */
    public boolean isSuccess() {
        if (this.success != null) {
            return this.success;
        }

        // code is not consulted here, so a body carrying only code 0 gets status 0 from
        // getResponseStatus but false from this method.
        return this.ResponseStatus != null && this.ResponseStatus == RESPONSE_STATUS_SUCCESS;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    public void setResponseStatus(int responseStatus) {
        ResponseStatus = responseStatus;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
