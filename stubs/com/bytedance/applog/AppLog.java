/*
 * Stand-in for ByteDance's AppLog, an analytics service that is not rebuilt here: only the members
 * that the app calls. The device and install ids are made once, on first use, in this process;
 * events go to the Android log (tag "AppLog") instead of a server.
 */
package com.bytedance.applog;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class AppLog {
    private static final String TAG = "AppLog";
    private static String deviceId, installId, userUniqueId;

    private static synchronized void loadIds() {
        if (deviceId == null) {
            deviceId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            installId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
        }
    }

    public static String getDid() {
        loadIds();
        return deviceId;
    }

    public static String getIid() {
        loadIds();
        return installId;
    }

    // The ids are known at once here, so the observer hears them before this returns.
    public static void addDataObserver(IDataObserver observer) {
        loadIds();
        observer.onIdLoaded(deviceId, installId, null);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " " + params + " user=" + userUniqueId);
    }

    public static String addCommonParams(String url, boolean isApi) {
        loadIds();
        return Uri.parse(url).buildUpon().appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("iid", installId).build().toString();
    }

    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        loadIds();
        params.put("device_id", deviceId);
        params.put("iid", installId);
    }
}
