package net.mivabex.opmsdk.models;

/**
 * The vehicle backend's envelope: code "10000" is success; msg (or hit) tells why not.
 */
public class ResponseResult<T> {
    private String code;
    private String msg;
    private String hit;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getHit() {
        return hit;
    }

    public T getData() {
        return data;
    }
}
