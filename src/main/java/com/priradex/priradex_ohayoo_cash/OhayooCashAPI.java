/*
 * Bridges a Unity game to the LuckyCat reward SDK and the WX share API. Unity calls the static
 * methods here, and each asynchronous result returns to Unity as a JSON string through
 * SendToUnity. onAppCreate reads ids and keys from manifest metadata into static fields, and
 * onCreate registers the WX API with the WX key. Init stores the Unity receiver and method, then
 * starts LuckyCat with four config objects that read those same fields whenever the SDK asks.
 * Every SDK callback builds an object with "code" (0 on success) plus result fields or "msg",
 * tagged with a "cmd" naming the call.
 */
package com.priradex.priradex_ohayoo_cash;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.ug.product.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.product.luckycat.api.callback.ILoginCallback;
import com.bytedance.ug.product.luckycat.api.config.ILuckyCatAppConfig;
import com.bytedance.ug.product.luckycat.api.config.ILuckyCatAppLogConfig;
import com.bytedance.ug.product.luckycat.api.config.ILuckyCatFunctionConfig;
import com.bytedance.ug.product.luckycat.api.config.ILuckyCatKeyConfig;
import com.bytedance.ug.product.luckycat.api.config.LuckyCatConfig;
import com.bytedance.ug.product.luckycat.api.model.LoginError;
import com.bytedance.ug.product.luckycat.api.model.LoginInfo;
import com.bytedance.ug.product.luckycat.api.model.LoginType;
import com.bytedance.ug.sdk.luckycat.api.callback.IConsumeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetProfitInfoListCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetWalletInfoCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetWithdrawInfoCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetWithdrawInfoListCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IQueyTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestIdCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IWithdrawCallback;
import com.bytedance.ug.sdk.luckycat.api.model.ConsumeTask;
import com.bytedance.ug.sdk.luckycat.api.model.MoneyInfo;
import com.bytedance.ug.sdk.luckycat.api.model.MoneyType;
import com.bytedance.ug.sdk.luckycat.api.model.ProfitInfo;
import com.bytedance.ug.sdk.luckycat.api.model.ProfitType;
import com.bytedance.ug.sdk.luckycat.api.model.QueryTaskParams;
import com.bytedance.ug.sdk.luckycat.api.model.RewardMoney;
import com.bytedance.ug.sdk.luckycat.api.model.RewardTask;
import com.bytedance.ug.sdk.luckycat.api.model.WithdrawInfo;
import com.bytedance.ug.sdk.luckycat.api.model.WithdrawParams;
import com.priradex.ane.GameApplication;
import com.priradex.ane.NAPI;
import com.priradex.ane.NPlayerActivity;
import com.priradex.ane.fun.MessageEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so one set of ids, keys and Unity targets is shared by the lifecycle hooks,
 * the Unity-facing methods and the nested config classes.
 */
public class OhayooCashAPI extends MessageEvent{
    /**
     * Stays 0 unless the "ohayoo_cash_app_id" metadata or SetAppConfig supplies a value; AppConfig
     * hands it to LuckyCat on request.
     */
    static int appID;
    static String platformID;
    static String extConfig;
    static String wxKey;
    static String qqKey;
    /**
     * Null until onCreate runs; isInstalled checks for that, but ShareImage does not, so sharing
     * needs onCreate to have run first.
     */
    public static IWXAPI api;
    /**
     * receiver is the Unity GameObject name and callBack its method name, both set by Init;
     * SendToUnity targets them for every reply.
     */
    public static String receiver;
    public static String callBack;
    public static String TAG = "OhayooCashAPI";
    @Override
    public void onAppCreate(Context context) {
        // Integer.valueOf needs decimal integer text, so a non-numeric value throws
        // NumberFormatException; a missing key only leaves appID at its current value.
        String appid = NAPI.getMetaDataValue("ohayoo_cash_app_id");
        if(appid != null){
            appID = Integer.valueOf(appid);
        }
        platformID = NAPI.getMetaDataValue("ohayoo_cash_platform_id");
        extConfig = NAPI.getMetaDataValue("ohayoo_cash_extConfig");
        wxKey = NAPI.getMetaDataValue("ohayoo_cash_wx_appid");
        qqKey = NAPI.getMetaDataValue("ohayoo_cash_qq_appid");

        Log.i(TAG , "OnAppCraete " + platformID + " " + wxKey + " "+ qqKey);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the wxKey read in onAppCreate; a later SetTencentConfig changes what KeyConfig
        // reports but does not re-register this API instance.
        api = WXAPIFactory.createWXAPI(NPlayerActivity.instance, wxKey, false);
        api.registerApp(wxKey);
    }

    /**
     * Must run before any other LuckyCat call: it fixes where results go and initializes the SDK.
     * Replies sent before Init would go to a null receiver.
     */
    public static void Init(String rec , String call ,boolean isDebug) {
        Log.i(TAG , "Init ");
        receiver = rec;
        callBack = call;
        LuckyCatConfig config = new LuckyCatConfig.Builder()
                .setAppConfig(new AppConfig())
                .setAppLogConfig(new AppLogConfig())
                .setFunctionConfig(new FunctionConfig())
                .setKeyConfig(new KeyConfig())
                .setDebug(isDebug)
                .setBoe(false)
                .setMock(false)
                .build();
        // Initialized with the application instance rather than the activity, while login and
        // dialogs below use NPlayerActivity.instance.
        LuckyCatSDK.init(GameApplication.instance, config);

        // Pass the AppLog device and install ids to LuckyCat once they are known
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String deviceId, String installId, String ssid) {
                // Only this callback does work; the other three observer methods are empty and
                // ignore remote ids and configs.
                LuckyCatSDK.onConfigUpdate(deviceId, installId);
            }
            @Override
            public void onRemoteIdGet(boolean stateChanged, String deviceId, String installId, String oldDeviceId, String oldInstallId, String ssid, String oldSsid) {
            }
            @Override
            public void onRemoteConfigGet(boolean dataChanged, JSONObject config) {

            }
            @Override
            public void onRemoteAbConfigGet(boolean abTestConfigChanged, JSONObject abTestConfig) {
            }

        });
    }

    /**
     * Always uses the WeChat login type. Both outcomes come back under cmd "OnLogin": success as
     * code 0 with avatar, name and uid, failure with the API and auth error pairs.
     */
    public static void Login() {
        Log.i(TAG , "Login ");
        LuckyCatSDK.login(NPlayerActivity.instance, LoginType.WECHAT, new ILoginCallback() {
            @Override
            public void onSuccess(LoginInfo info) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    obj.put("avatar" , info.getAvatarUrl());
                    obj.put("name" , info.getUserName());
                    obj.put("uid" , info.getUserId());
                    Log.i(TAG , "Login Suc " + obj.toString());
                    SendToUnity("OnLogin" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(LoginError error) {
                JSONObject obj = new JSONObject();
                try {
                    // On failure "code" holds the API error code, while the auth error sits
                    // separately in auth_code and auth_msg, so Unity reads both pairs to see why
                    // login failed.
                    obj.put("code" , error.getApiErrCode());
                    obj.put("msg" , error.getApiErrMsg());
                    obj.put("auth_code" , error.getAuthErrCode());
                    obj.put("auth_msg" , error.getAuthErrMsg());
                    Log.i(TAG , "Login Err " + obj.toString());
                    SendToUnity("OnLogin" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shares the image file at path through the WX API; scene and openid pass through unchanged
     * into the request. The call is fire-and-forget here and sends nothing back to Unity.
     */
    public static  void ShareImage(String path , int scene , String openid){
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" plus the millisecond clock, e.g. "img" followed by 12345 gives
        // "img12345", so two shares in the same millisecond get the same id.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        req.userOpenId = openid;
        api.sendReq(req);
    }

    /**
     * Returns false before onCreate has created the API, not only when the app is absent.
     */
    public static boolean isInstalled(){
        if(api != null){
            return api.isWXAppInstalled();
        }
        return false;
    }

    /**
     * Integer codes Unity sees for money types: ALL 0, GOLD 1, RMB 2, anything else -1. The
     * request methods also compare Unity's type argument against the GOLD code.
     */
    private static int GetMoneyTypeInt(MoneyType type){
        if(type == MoneyType.ALL){
            return 0;
        }
        else if(type == MoneyType.GOLD){
            return 1;
        }
        else if(type == MoneyType.RMB){
            return 2;
        }
        return -1;
    }

    private static String buildTransaction(String type) {
        // A null type gives only the digits of the clock; otherwise the type is a prefix.
        return (type == null) ?  String.valueOf(System.currentTimeMillis()) : type +  System.currentTimeMillis();
    }

    /**
     * The returned id comes back as "rid" under "OnGetRequestID"; it is the kind of value
     * GetTaskReward, ConsumeReward and their rid parameter pass to setRequestId.
     */
    public static void GetRequestID(){
        LuckyCatSDK.getRequestId(new IRequestIdCallback() {
            @Override
            public void onSuccess(String requestId) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    obj.put("rid" , requestId);
                    SendToUnity("OnGetRequestID" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnGetRequestID" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Credits a reward for a task: Unity's type and amount become a RewardMoney, task_id goes into
     * the task category, and the reply arrives under "OnGetTaskReward".
     */
    public static void GetTaskReward(int type ,int amount , String task_id , String task_key , String profit_desc , String rid ){
        RewardMoney rewardMoney = new RewardMoney();
        // Only type 1 selects GOLD; every other value, including 0 for ALL and 2 for RMB, selects
        // RMB. Type 1 with amount 50 gives GOLD 50, type 0 with amount 50 gives RMB 50.
        if(type == GetMoneyTypeInt(MoneyType.GOLD)){ rewardMoney.setMoneyType(MoneyType.GOLD);}
        else{rewardMoney.setMoneyType(MoneyType.RMB);}
        rewardMoney.setAmount(amount);

        RewardTask task = new RewardTask.Builder()
                .setTaskCategory(task_id)
                .setTaskKey(task_key)
                .setProfitDesc(profit_desc)
                .setRequestId(rid)
                .setRewardMoney(rewardMoney)
                .build();
        LuckyCatSDK.getTaskReward(task, new IGetRewardTaskCallback() {

            @Override
            public void onSuccess(String wallet_id, RewardMoney rewardMoney) {

                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    // Type is mapped back to Unity's integer code, so a GOLD reward returns
                    // money_type 1.
                    obj.put("money_type" , GetMoneyTypeInt(rewardMoney.getMoneyType()));
                    obj.put("amount" , rewardMoney.getAmount());
                    // The "rid" key carries the wallet id from the callback, not the request id
                    // passed in.
                    obj.put("rid" , wallet_id);
                    SendToUnity("OnGetTaskReward" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnGetTaskReward" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Mirror of GetTaskReward that spends instead of credits: same type mapping, profit_desc goes
     * into the consume description, and the reply is tagged "OnConsumeReward".
     */
    public static void ConsumeReward(int type ,int amount , String task_id , String task_key , String profit_desc , String rid ){
        RewardMoney rewardMoney = new RewardMoney();
        if(type == GetMoneyTypeInt(MoneyType.GOLD)){ rewardMoney.setMoneyType(MoneyType.GOLD);}
        else{rewardMoney.setMoneyType(MoneyType.RMB);}
        rewardMoney.setAmount(amount);

        ConsumeTask task = new ConsumeTask.Builder()
                .setTaskCategory(task_id)
                .setTaskKey(task_key)
                .setConsumeDesc(profit_desc)
                .setRequestId(rid)
                .setRewardMoney(rewardMoney)
                .build();
        LuckyCatSDK.consumeReward(task, new IConsumeTaskCallback() {
            @Override
            public void onSuccess(String rid, RewardMoney rewardMoney) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    obj.put("money_type" , GetMoneyTypeInt(rewardMoney.getMoneyType()));
                    obj.put("amount" , rewardMoney.getAmount());
                    // Here "rid" is the id the consume callback returns.
                    obj.put("rid" , rid);
                    SendToUnity("OnConsumeReward" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnConsumeReward" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Looks up one withdrawal by id and sends all its fields under "OnGetWithDrawInfo"; times,
     * status and type are passed on as the SDK gives them.
     */
    public static void GetWithDrawInfo(String wid){
        LuckyCatSDK.getWithdrawInfo(wid, new IGetWithdrawInfoCallback() {
            @Override
            public void onSuccess(WithdrawInfo withdrawInfo) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    obj.put("amount" , withdrawInfo.getAmount());
                    obj.put("create_time" , withdrawInfo.getCreateTime());
                    obj.put("id" , withdrawInfo.getId());
                    obj.put("modify_time" , withdrawInfo.getModifyTime());
                    obj.put("reason" , withdrawInfo.getReason());
                    obj.put("status" , withdrawInfo.getStatus());
                    obj.put("type" , withdrawInfo.getType());
                    SendToUnity("OnGetWithDrawInfo" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnGetWithDrawInfo" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Pages through withdrawals: limit caps the page and offset is the cursor, and the reply holds
     * the items in "data" plus "hasMore" and the next "offset".
     */
    public static void GetWithDrawInfoList(int limit , String offset){
        LuckyCatSDK.getWithdrawInfoList(limit, offset, new IGetWithdrawInfoListCallback() {
            @Override
            public void onSuccess(List<WithdrawInfo> list, boolean hasMore, String offset) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    JSONArray arr = new JSONArray();
                    // Items keep the SDK's order; an empty list still yields code 0 with an empty
                    // "data" array.
                    for (int i = 0 ; i < list.size() ; i++) {
                        JSONObject item = new JSONObject();
                        WithdrawInfo info = list.get(i);
                        item.put("amount" , info.getAmount());
                        item.put("create_time" , info.getCreateTime());
                        item.put("id" , info.getId());
                        item.put("modify_time" , info.getModifyTime());
                        item.put("reason" , info.getReason());
                        item.put("status" , info.getStatus());
                        item.put("type" , info.getType());
                        arr.put(item);
                    }
                    // hasMore is sent as the string "1" or "0", not a JSON boolean, so Unity
                    // compares strings.
                    obj.put("hasMore" ,hasMore?"1":"0");
                    // This offset is the callback's cursor for the next page, which shadows the
                    // request parameter; Unity passes it back in the next call.
                    obj.put("offset" , offset);
                    obj.put("data" , arr);
                    SendToUnity("OnGetWithDrawInfoList" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnGetWithDrawInfoList" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same paging scheme as GetWithDrawInfoList, always asking for ProfitType.ALL; each item's
     * money type goes through GetMoneyTypeInt.
     */
    public static void GetProfitInfoList(int limit , String offset){
        LuckyCatSDK.getProfitInfoList(ProfitType.ALL, limit, offset, new IGetProfitInfoListCallback() {
            @Override
            public void onSuccess(List<ProfitInfo> list, boolean hasMore, String offset) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    JSONArray arr = new JSONArray();
                    for (int i = 0 ; i < list.size() ; i++) {
                        JSONObject item = new JSONObject();
                        ProfitInfo info = list.get(i);
                        item.put("desc" , info.getDesc());
                        item.put("id" , info.getId());
                        item.put("amount" , info.getAmount());
                        item.put("money_type" , GetMoneyTypeInt(info.getMoneyType()));
                        item.put("task_key" , info.getTaskKey());
                        item.put("time" , info.getTime());
                        arr.put(item);
                    }
                    obj.put("hasMore" ,hasMore?"1":"0");
                    obj.put("offset" , offset);
                    obj.put("data" , arr);
                    SendToUnity("OnGetProfitInfoList" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnGetProfitInfoList" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Requests every money type at once; each entry reports its current balance as "amount" with
     * its type code, e.g. one GOLD and one RMB balance give two array items.
     */
    public static void GetWalletInfo(){
        LuckyCatSDK.getWalletInfo(MoneyType.ALL, new IGetWalletInfoCallback() {
            @Override
            public void onSuccess(List<MoneyInfo> list) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    JSONArray arr = new JSONArray();
                    for (int i = 0 ; i < list.size() ; i++) {
                        JSONObject item = new JSONObject();
                        MoneyInfo info = list.get(i);
                        item.put("amount" , info.getCurrentMoney());
                        item.put("money_type" , GetMoneyTypeInt(info.getMoneyType()));
                        arr.put(item);
                    }
                    obj.put("data" , arr);
                    SendToUnity("OnGetWalletInfo" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnGetWalletInfo" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts a withdrawal of amount under withdraw_id with a fixed withdraw type of 1; success
     * returns the new withdrawal id as "wid" under "OnWithDraw".
     */
    public static void WithDraw(String withdraw_id , int amount){
        LuckyCatSDK.withdraw(new WithdrawParams.Builder()
                .setAmount(amount)
                .setWithdrawKey(withdraw_id)
                .setWithdrawType(1)
                .build(), new IWithdrawCallback() {
            @Override
            public void onSuccess(String wid) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    obj.put("wid" , wid);
                    SendToUnity("OnWithDraw" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnWithDraw" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Asks LuckyCat what a task would pay: type and amount form the original reward using the same
     * GOLD-or-RMB rule, and the capped amount, ad slot and strategy go in the query. The resulting
     * reward comes back under "OnQueryCPM" without being credited.
     */
    public static void QueryCPM( String task_id , String task_key , String rit ,int max_reward_amount ,int type ,int amount , String strategy){
        RewardMoney origin = new RewardMoney();
        if(type == GetMoneyTypeInt(MoneyType.GOLD)){ origin.setMoneyType(MoneyType.GOLD);}
        else{origin.setMoneyType(MoneyType.RMB);}
        origin.setAmount(amount);
        QueryTaskParams params = new QueryTaskParams.Builder()
                .setTaskCategory(task_id)
                .setTaskKey(task_key)
                .setAdRit(rit)
                .setMaxRewardMoneyAmount(max_reward_amount)
                .setOriginalRewardMoney(origin)
                .setStrategy(strategy)
                .build();
        LuckyCatSDK.queryTaskReward(params, new IQueyTaskCallback() {
            @Override
            public void onSuccess(RewardMoney rewardMoney) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , 0);
                    obj.put("money_type" , GetMoneyTypeInt(rewardMoney.getMoneyType()));
                    obj.put("amount" , rewardMoney.getAmount());
                    SendToUnity("OnQueryCPM" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("code" , code);
                    obj.put("msg" , msg);
                    SendToUnity("OnQueryCPM" , obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Direct synchronous pass-throughs to the SDK state, unlike the callback-based methods above.
     */
    public static boolean IsLuckyCatWake(){
        return LuckyCatSDK.isLuckyCatWake();
    }

    public static boolean IsLuckyCatSleep(){
        return LuckyCatSDK.isLuckyCatSleep();
    }

    /**
     * Both open SDK screens on the current activity, NPlayerActivity.instance.
     */
    public static void ShowInfoDialog(){
        LuckyCatSDK.showLuckyCatInfoDialog(NPlayerActivity.instance);
    }

    public static void OpenProjectMode(){
        LuckyCatSDK.openLuckCatProjectMode(NPlayerActivity.instance);
    }

    /**
     * Reads the static fields at the moment the SDK asks, so values changed by SetAppConfig after
     * Init are seen at the next query.
     */
    static class AppConfig implements ILuckyCatAppConfig {
        @Override
        public int getAppId() {
            return appID;
        }
        @Override
        public String getAccountPlatformId() {
            return platformID;
        }
        @Override
        public JSONObject getExtraConfig() {
            try {
                // Parsed again on every call. No text, or text that is not a valid JSON object,
                // gives null instead of an exception.
                return extConfig == null ? null : new JSONObject(extConfig);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Forwards LuckyCat's analytics needs to AppLog: device and install ids, events and common URL
     * parameters.
     */
    static class AppLogConfig implements ILuckyCatAppLogConfig {
        @Override
        public String getDeviceId() {
            return AppLog.getDid();
        }
        @Override
        public String getInstallId() {
            return AppLog.getIid();
        }
        @Override
        public void onAppLogEvent(String eventName, JSONObject event) {
            AppLog.onEventV3(eventName, event);
        }

        @Override
        public String addCommonParams(String url, boolean ab) {
            return AppLog.addCommonParams(url, ab);
        }

        @Override
        public void putCommonParams(Map<String, String> params, boolean ab) {
            AppLog.putCommonParams(params, ab);
        }
        @Override
        public void setAppLogInfo(String userID, String realNameID) {
            // Only the user id reaches AppLog; realNameID is not used.
            AppLog.setUserUniqueID(userID);
        }
    }

    /**
     * The SDK reports its on or off state through this hook, which forwards it to Unity as "1" or
     * "0" under "OnUpdateLuckyCatState".
     */
    static class FunctionConfig implements ILuckyCatFunctionConfig {
        @Override
        public void updateLuckyCatState(boolean state) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("state" , state?"1":"0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Depends on receiver and callBack, so the state reaches Unity only after Init has set
            // them.
            SendToUnity("OnUpdateLuckyCatState" , obj);
        }
    }

    /**
     * Returns the current wxKey and qqKey each time, so SetTencentConfig values are picked up
     * here.
     */
    static class KeyConfig implements ILuckyCatKeyConfig {
        @Override
        public String getWeiXinKey() {
            return wxKey;
        }
        @Override
        public String getQQKey() {
            return qqKey;
        }
    }

    // An app id of -1 or a null string keeps the current value
    public static void SetAppConfig(int id , String platform , String ext){
        if(id != -1){
            appID = id;
        }
        if(platform != null){
            platformID = platform;
        }
        if(ext != null){
            extConfig = ext;
        }
    }

    /**
     * Overwrites both keys, nulls included, unlike SetAppConfig which skips nulls.
     */
    public static void SetTencentConfig(String wx , String qq){
        wxKey = wx;
        qqKey = qq;
    }

    /**
     * Mutates obj by adding "cmd" before sending, e.g. a wallet reply becomes
     * {"code":0,"data":[...],"cmd":"OnGetWalletInfo"}, which Unity uses to tell one reply from
     * another.
     */
    static void SendToUnity(String method , JSONObject obj){
        try {
            obj.put("cmd" , method);
            UnityPlayer.UnitySendMessage(receiver, callBack, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
