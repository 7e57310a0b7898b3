/*
 * Holds the user's token and default nickname. Both can be given at construction, but only the
 * nickname can change later, through its setter. Both getters pass their values through
 * StringUtils.nullToEmpty.
 */
package com.pelberel.btssings.data.data;

import com.pelberel.btssings.util.StringUtils;

public class DataUserInfo {
    private static final String TAG = DataUserInfo.class.getSimpleName();

    protected String token;
    protected String default_nickname;

    public DataUserInfo(){}

    public DataUserInfo(String token, String default_nickname) {
        this.token = token;
        this.default_nickname = default_nickname;
    }

    public String getDefault_nickname() {
        return StringUtils.nullToEmpty(default_nickname);
    }

    public String getToken() {
        return StringUtils.nullToEmpty(token);
    }

    public void setDefault_nickname(String default_nickname) {
        this.default_nickname = default_nickname;
    }
}
