/*
 * Stand-in for Tencent's QQ SDK, a sign-in service that is not rebuilt here: only the members that
 * QQLoginAPI calls. It talks to QQ (package com.tencent.mobileqq) through Intents whose names are
 * this stand-in's own:
 * - login starts QQ for result with action com.tencent.tauth.LOGIN, request code 11101, and the
 *   extras "app_id" and "scope".
 * - QQ answers with RESULT_OK and either "error_code" (non-zero), "error_msg" and "error_detail",
 *   or "response", the answer's JSON text.
 * - shareToQQ starts QQ with action com.tencent.tauth.SHARE, the extra "app_id" and the params.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final int REQUEST_LOGIN = 11101;
    // The session of the last complete answer
    private static String accessToken, openId;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent("com.tencent.tauth.LOGIN").setPackage(QQ_PACKAGE)
                .putExtra("app_id", appId).putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return;
        }
        int code = data.getIntExtra("error_code", 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra("error_msg"), data.getStringExtra("error_detail")));
            return;
        }
        String text = data.getStringExtra("response");
        JSONObject response = null;
        try {
            if (text != null) {
                response = new JSONObject(text);
                accessToken = response.optString("access_token", null);
                openId = response.optString("openid", null);
            }
        } catch (JSONException e) {
            listener.onError(new UiError(-1, "bad response", text));
            return;
        }
        listener.onComplete(response);
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        activity.startActivity(new Intent("com.tencent.tauth.SHARE").setPackage(QQ_PACKAGE)
                .putExtra("app_id", appId).putExtras(params));
    }
}
