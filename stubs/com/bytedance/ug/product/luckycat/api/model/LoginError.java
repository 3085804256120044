// Part of the stand-in for ByteDance's LuckyCat SDK: see LuckyCatSDK.java.
package com.bytedance.ug.product.luckycat.api.model;

// A failed sign-in: the api pair tells the LuckyCat side, the auth pair the WeChat side.
public class LoginError {
    private final int apiErrCode;
    private final String apiErrMsg;
    private final int authErrCode;
    private final String authErrMsg;

    public LoginError(int apiErrCode, String apiErrMsg, int authErrCode, String authErrMsg) {
        this.apiErrCode = apiErrCode;
        this.apiErrMsg = apiErrMsg;
        this.authErrCode = authErrCode;
        this.authErrMsg = authErrMsg;
    }

    public int getApiErrCode() {
        return apiErrCode;
    }

    public String getApiErrMsg() {
        return apiErrMsg;
    }

    public int getAuthErrCode() {
        return authErrCode;
    }

    public String getAuthErrMsg() {
        return authErrMsg;
    }
}
