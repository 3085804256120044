// Part of the stand-in for ByteDance's AppLog: see AppLog.java.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String deviceId, String installId, String ssid);

    void onRemoteIdGet(boolean stateChanged, String deviceId, String installId, String oldDeviceId,
                       String oldInstallId, String ssid, String oldSsid);

    void onRemoteConfigGet(boolean dataChanged, JSONObject config);

    void onRemoteAbConfigGet(boolean abTestConfigChanged, JSONObject abTestConfig);
}
