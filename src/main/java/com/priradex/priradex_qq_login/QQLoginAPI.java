/*
 * Bridges QQ login and sharing through the Tencent SDK to Unity, sending results to Unity as JSON
 * strings through UnitySendMessage. onCreate builds the shared static Tencent instance from the
 * qq_app_id metadata, and Login, Logout and ShareImage quietly do nothing until it exists. Login
 * stores the Unity receiver object and method name in static fields. The one shared listener reads
 * those fields when onActivityResult forwards the SDK result to it. Success sends the access
 * token, errors send the code and message, and empty responses or cancels only show a toast.
 */
package com.priradex.priradex_qq_login;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.priradex.ane.NAPI;
import com.priradex.ane.NPlayerActivity;
import com.priradex.ane.fun.MessageEvent;
import com.priradex.thirdtools.TToast;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class QQLoginAPI extends MessageEvent {
    public static String TAG ="QQLoginAPI";
    public static Tencent api;
    public static  String receiver,callBack;
    @Override
    public void onCreate() {
        super.onCreate();
        api = Tencent.createInstance(getQQAppID(),
                NPlayerActivity.instance);
        Log.i(TAG, "QQAPI Create");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "-->onActivityResult " + requestCode
                + " resultCode=" + resultCode);
        // Only these two request codes are handed to the SDK with the shared listener; every
        // result still reaches the superclass afterwards.
        if(requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static String getQQAppID() {
        return NAPI.getMetaDataValue("qq_app_id");
    }

    public static void Login(String receiver ,String callBackFunName ) {
        // Receiver and callback are stored before the null check, so later listener callbacks
        // always go to the most recent caller, even when this call returns early.
        QQLoginAPI.receiver = receiver;
        callBack = callBackFunName;
        if (api == null) {
            Log.e(TAG, "not have api instance");
            return;
        }
        // With no QQ client, Unity gets a JSON object keyed "ret" with 2001 and a message instead
        // of a login attempt, while listener results use the key "code".
        if (!api.isQQInstalled(NPlayerActivity.instance)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("ret",2001);
                ret.put("msg","没有安装QQ客户端,请前往商城下载");
                UnityPlayer.UnitySendMessage(QQLoginAPI.receiver, callBackFunName,ret.toString());
                Log.w(TAG,"send_login_req:"+ret.toString());
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
            return;
        }
        // The outcome arrives later through onActivityResult, which passes it to this same
        // listener.
        api.login(NPlayerActivity.instance, "all", listener);
    }

    public static boolean isInstalled(){
        if (api == null|| !api.isQQInstalled(NPlayerActivity.instance))
            return false;
        else
            return true;
    }

    public static void Logout() {
        Log.w(TAG, "WXLogout");
        // Logout before onCreate only logs an error.
        if (api == null) {
            Log.e(TAG, "WX API IS NULL");
            return;
        }
        api.logout(NPlayerActivity.instance);
    }

    private static class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                TToast.show(NPlayerActivity.instance,"QQ返回为空,登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            // A non-null but empty JSON object is handled like a null response: a toast and no
            // callback to Unity.
            if (jsonResponse != null && jsonResponse.length() == 0) {
                TToast.show(NPlayerActivity.instance,"QQ返回为空,登录失败");
                return;
            }
            Log.i(TAG, "QQ登陆成功");
            doComplete(jsonResponse);
        }

        /**
         * Empty hook; the static listener below overrides it to report the token.
         */
        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("code",e.errorCode);
                ret.put("msg",e.errorMessage);
                // Errors use the receiver and callback saved by the latest Login call.
                UnityPlayer.UnitySendMessage(QQLoginAPI.receiver, callBack,ret.toString());
                Log.w(TAG,"send_login_req:"+ret.toString());
            } catch (Exception exception) {
                Log.e(TAG, exception.toString());
                Log.i(TAG, "QQ登录失败:" + e.errorDetail);
            }

        }

        @Override
        public void onCancel() {
            // A cancel only shows a toast, and Unity receives no callback.
            TToast.show(NPlayerActivity.instance,"取消QQ登陆");
        }
    }

    /**
     * This single instance is used both for login requests and for forwarding activity results.
     */
    static BaseUiListener listener = new BaseUiListener(){
        @Override
        protected void doComplete(JSONObject values) {
            long now = SystemClock.elapsedRealtime();
            Log.d(TAG, "AuthorSwitch_SDK:" + now);
            try {
                // getString throws when a key is missing, so a response lacking access_token,
                // expires_in or openid sends nothing to Unity; the expires_in value is discarded,
                // so it acts only as a presence check.
                String token = values.getString("access_token");
                values.getString("expires_in");
                String openId = values.getString("openid");
                JSONObject ret = new JSONObject();
                ret.put("code",0);
                ret.put("msg","suc");
                ret.put("token",token);
                UnityPlayer.UnitySendMessage(QQLoginAPI.receiver, callBack,ret.toString());
                // The openid is logged here but not included in the JSON sent to Unity.
                Log.w(TAG, "onResp:openId:" + openId);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

  //分享图片，自动转type=5的图文结构
    public static void ShareImage(String imgPath,final int sceneType){
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl",imgPath);
        //分享类型
        params.putInt("req_type",5);

        // The share call runs on the UI thread and is skipped when api was never built; it passes
        // a null listener, so no share result reaches Unity.
        NPlayerActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(null!=api) {
                    api.shareToQQ(NPlayerActivity.instance, params, null);
                }
            }
        });
    }

}//end main class
