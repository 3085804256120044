package com.priradex.ane;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class NAPI {
    /**
     * The application's meta-data value as text, or null when absent. Android gives a numeric
     * value as an Integer, so every value goes through toString.
     */
    public static String getMetaDataValue(String key) {
        try {
            ApplicationInfo info = GameApplication.instance.getPackageManager().getApplicationInfo(
                    GameApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
