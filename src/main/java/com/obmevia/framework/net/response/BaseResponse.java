package com.obmevia.framework.net.response;

/**
 * The server's JSON envelope: {"code": 0, "msg": "...", "data": ...}. Code 0 is success; any other
 * value is a business error code (see ErrorCodeConst) with msg as its text.
 */
public class BaseResponse<T> implements Result {

    public static final long SUCCESS_CODE = 0L;

    private long code = -1L;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(long code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public boolean isReqOK() {
        return code == SUCCESS_CODE;
    }

    @Override
    public long getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
