// Part of the stand-in for ByteDance's LuckyCat SDK: see LuckyCatSDK.java.
package com.bytedance.ug.product.luckycat.api.config;

import org.json.JSONObject;

import java.util.Map;

public interface ILuckyCatAppLogConfig {
    String getDeviceId();

    String getInstallId();

    void onAppLogEvent(String eventName, JSONObject event);

    String addCommonParams(String url, boolean ab);

    void putCommonParams(Map<String, String> params, boolean ab);

    void setAppLogInfo(String userID, String realNameID);
}
