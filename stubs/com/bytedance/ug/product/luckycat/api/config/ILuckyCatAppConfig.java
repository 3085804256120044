// Part of the stand-in for ByteDance's LuckyCat SDK: see LuckyCatSDK.java.
package com.bytedance.ug.product.luckycat.api.config;

import org.json.JSONObject;

public interface ILuckyCatAppConfig {
    int getAppId();

    String getAccountPlatformId();

    JSONObject getExtraConfig();
}
