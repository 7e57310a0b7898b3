/*
 * The base response type: callers read code and msg, and isSuccess compares code against
 * CODE_SUCCESS alone.
 */
package com.pelberel.btssings.data.data.api;

import com.pelberel.btssings.util.StringUtils;

/**
 * The envelope every API response shares: {"code": int, "msg": String, "data": ...}. Each DAPI*
 * subclass maps its endpoint's "data" and hands it out through get(). A code other than
 * CODE_SUCCESS is a server-side failure, which ApiManager reports through ApiCallback.onFail.
 */
public class DAPIBase {
    public static final int CODE_SUCCESS = 200;

    /**
     * 0 when the response has no code, which isSuccess counts as a failure.
     */
    protected int code;
    protected String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return StringUtils.nullToEmpty(msg);
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
