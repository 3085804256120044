package com.priradex.ane;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Reads what the Unity stand-in logged: one line per UnitySendMessage, "receiver.method json".
 */
public class UnityLog {
    public static int count() {
        return ShadowLog.getLogsForTag("Unity").size();
    }

    public static JSONObject last() throws JSONException {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        String line = logs.get(logs.size() - 1).msg;
        return new JSONObject(line.substring(line.indexOf(' ') + 1));
    }
}
