/*
 * Stand-in for ByteDance's LuckyCat SDK, a cash-reward service (a game's server with WeChat sign-in
 * and cash payout) that is not rebuilt here: only the members that OhayooCashAPI calls. It keeps
 * one player's wallet in this process's memory and computes every answer from what it is sent.
 * It pays nothing: a withdrawal stays pending. WeChat sign-in is not rebuilt either: login signs
 * in this device's player wherever the real WeChat SDK finds WeChat installed.
 * Every answer comes back on the caller's thread, before the call returns.
 */
package com.bytedance.ug.product.luckycat.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.bytedance.ug.product.luckycat.api.callback.ILoginCallback;
import com.bytedance.ug.product.luckycat.api.config.ILuckyCatAppConfig;
import com.bytedance.ug.product.luckycat.api.config.ILuckyCatAppLogConfig;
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
import com.bytedance.ug.sdk.luckycat.api.callback.ILuckyCatCallback;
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
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LuckyCatSDK {
    public static final int ERR_NOT_INIT = -1;
    public static final int ERR_AUTH = -2;
    public static final int ERR_BAD_REQUEST = -3;
    public static final int ERR_BALANCE = -4;
    public static final int ERR_NOT_FOUND = -5;
    public static final int ERR_NO_DEVICE = -6;
    private static final String NOT_INIT = "LuckyCat is not initialized";

    private static LuckyCatConfig config;
    private static boolean wake;
    private static String deviceId, installId;
    private static final Map<MoneyType, Integer> balances = new EnumMap<>(MoneyType.class);
    // Both oldest first; the lists are answered newest first.
    private static final List<ProfitInfo> profits = new ArrayList<>();
    private static final List<WithdrawInfo> withdrawals = new ArrayList<>();
    private static final Set<String> usedRequestIds = new HashSet<>();

    public static synchronized void init(Application application, LuckyCatConfig luckyCatConfig) {
        config = luckyCatConfig;
        ILuckyCatAppConfig app = config.getAppConfig();
        String platform = app.getAccountPlatformId();
        wake = app.getAppId() != 0 && platform != null && !platform.isEmpty();
        config.getFunctionConfig().updateLuckyCatState(wake);
    }

    public static synchronized void onConfigUpdate(String did, String iid) {
        deviceId = did;
        installId = iid;
    }

    public static synchronized boolean isLuckyCatWake() {
        return config != null && wake;
    }

    public static synchronized boolean isLuckyCatSleep() {
        return config != null && !wake;
    }

    public static synchronized void login(Activity activity, LoginType type, ILoginCallback callback) {
        if (config == null) {
            callback.onFailed(new LoginError(ERR_NOT_INIT, NOT_INIT, 0, null));
            return;
        }
        String wxKey = config.getKeyConfig().getWeiXinKey();
        if (!WXAPIFactory.createWXAPI(activity, wxKey, false).isWXAppInstalled()) {
            callback.onFailed(new LoginError(ERR_AUTH, "WeChat sign-in failed",
                    BaseResp.ErrCode.ERR_UNSUPPORT, "WeChat is not installed"));
            return;
        }
        String userId = "wx_" + deviceId;
        config.getAppLogConfig().setAppLogInfo(userId, null);
        callback.onSuccess(new LoginInfo(userId, "Player " + deviceId, null));
    }

    public static synchronized void getRequestId(IRequestIdCallback callback) {
        if (notReady(callback)) {
            return;
        }
        if (deviceId == null) {
            callback.onFailed(ERR_NO_DEVICE, "the device id is not known yet");
            return;
        }
        callback.onSuccess(UUID.randomUUID().toString());
    }

    public static synchronized void getTaskReward(RewardTask task, IGetRewardTaskCallback callback) {
        if (notReady(callback)) {
            return;
        }
        RewardMoney money = task.getRewardMoney();
        if (money.getAmount() <= 0) {
            callback.onFailed(ERR_BAD_REQUEST, "the amount must be above 0");
            return;
        }
        if (!usedRequestIds.add(task.getRequestId())) {
            callback.onFailed(ERR_BAD_REQUEST, "the request id was used before");
            return;
        }
        String id = addProfit("luckycat_task_reward", task.getTaskCategory(), money.getMoneyType(),
                money.getAmount(), task.getProfitDesc(), task.getTaskKey());
        callback.onSuccess(id, money);
    }

    public static synchronized void consumeReward(ConsumeTask task, IConsumeTaskCallback callback) {
        if (notReady(callback)) {
            return;
        }
        RewardMoney money = task.getRewardMoney();
        if (balance(money.getMoneyType()) < money.getAmount()) {
            callback.onFailed(ERR_BALANCE, "the balance is too small");
            return;
        }
        String id = addProfit("luckycat_consume", task.getTaskCategory(), money.getMoneyType(),
                -money.getAmount(), task.getConsumeDesc(), task.getTaskKey());
        callback.onSuccess(id, money);
    }

    public static synchronized void getWalletInfo(MoneyType type, IGetWalletInfoCallback callback) {
        if (notReady(callback)) {
            return;
        }
        callback.onSuccess(Arrays.asList(new MoneyInfo(MoneyType.GOLD, balance(MoneyType.GOLD)),
                new MoneyInfo(MoneyType.RMB, balance(MoneyType.RMB))));
    }

    public static synchronized void withdraw(WithdrawParams params, IWithdrawCallback callback) {
        if (notReady(callback)) {
            return;
        }
        if (balance(MoneyType.RMB) < params.getAmount()) {
            callback.onFailed(ERR_BALANCE, "the balance is too small");
            return;
        }
        long now = System.currentTimeMillis();
        WithdrawInfo info = new WithdrawInfo("w" + (withdrawals.size() + 1), params.getAmount(),
                params.getWithdrawType(), now, now, params.getWithdrawKey(), "pending");
        withdrawals.add(info);
        change("luckycat_withdraw", info.getId(), params.getWithdrawKey(), MoneyType.RMB, -params.getAmount());
        callback.onSuccess(info.getId());
    }

    public static synchronized void getWithdrawInfo(String id, IGetWithdrawInfoCallback callback) {
        if (notReady(callback)) {
            return;
        }
        for (WithdrawInfo info : withdrawals) {
            if (info.getId().equals(id)) {
                callback.onSuccess(info);
                return;
            }
        }
        callback.onFailed(ERR_NOT_FOUND, "no withdrawal " + id);
    }

    public static synchronized void getWithdrawInfoList(int limit, String offset, IGetWithdrawInfoListCallback callback) {
        int from = notReady(callback) ? -1 : start(offset, callback);
        if (from >= 0) {
            List<WithdrawInfo> page = newestFirst(withdrawals, from, limit);
            callback.onSuccess(page, from + page.size() < withdrawals.size(), String.valueOf(from + page.size()));
        }
    }

    public static synchronized void getProfitInfoList(ProfitType type, int limit, String offset, IGetProfitInfoListCallback callback) {
        int from = notReady(callback) ? -1 : start(offset, callback);
        if (from >= 0) {
            List<ProfitInfo> page = newestFirst(profits, from, limit);
            callback.onSuccess(page, from + page.size() < profits.size(), String.valueOf(from + page.size()));
        }
    }

    public static synchronized void queryTaskReward(QueryTaskParams params, IQueyTaskCallback callback) {
        if (notReady(callback)) {
            return;
        }
        RewardMoney origin = params.getOriginalRewardMoney();
        RewardMoney reward = new RewardMoney();
        reward.setMoneyType(origin.getMoneyType());
        reward.setAmount(Math.min(origin.getAmount(), params.getMaxRewardMoneyAmount()));
        callback.onSuccess(reward);
    }

    public static void showLuckyCatInfoDialog(Activity activity) {
        String text = NOT_INIT;
        if (config != null) {
            ILuckyCatAppConfig app = config.getAppConfig();
            ILuckyCatAppLogConfig appLog = config.getAppLogConfig();
            text = "app id: " + app.getAppId() + "\nplatform id: " + app.getAccountPlatformId()
                    + "\nextra config: " + app.getExtraConfig() + "\ndevice id: " + appLog.getDeviceId()
                    + "\ninstall id: " + appLog.getInstallId();
        }
        showDialog(activity, "LuckyCat", text);
    }

    public static void openLuckCatProjectMode(Activity activity) {
        String text = config == null ? NOT_INIT : "debug: " + config.isDebug() + "\nboe: " + config.isBoe()
                + "\nmock: " + config.isMock();
        showDialog(activity, "LuckyCat project mode", text);
    }

    // Unity calls in from its own thread; a dialog must be shown on the UI thread.
    private static void showDialog(final Activity activity, final String title, final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }

    private static boolean notReady(ILuckyCatCallback callback) {
        if (config == null) {
            callback.onFailed(ERR_NOT_INIT, NOT_INIT);
            return true;
        }
        return false;
    }

    private static int balance(MoneyType type) {
        Integer balance = balances.get(type);
        return balance == null ? 0 : balance;
    }

    private static String addProfit(String event, String category, MoneyType type, int amount, String desc, String taskKey) {
        ProfitInfo profit = new ProfitInfo("p" + (profits.size() + 1), desc, amount, type, taskKey, System.currentTimeMillis());
        profits.add(profit);
        change(event, profit.getId(), category, type, amount);
        return profit.getId();
    }

    // Every change of the wallet is reported to AppLog, with its common params.
    private static void change(String event, String id, String category, MoneyType type, int amount) {
        balances.put(type, balance(type) + amount);
        Map<String, String> params = new HashMap<>();
        config.getAppLogConfig().putCommonParams(params, false);
        params.put("id", id);
        params.put("category", category);
        params.put("money_type", type.name());
        params.put("amount", String.valueOf(amount));
        params.put("balance", String.valueOf(balance(type)));
        config.getAppLogConfig().onAppLogEvent(event, new JSONObject(params));
    }

    // The position that offset names (null or empty is the start), or -1 after answering a bad one.
    private static int start(String offset, ILuckyCatCallback callback) {
        int from = -1;
        try {
            from = offset == null || offset.isEmpty() ? 0 : Integer.parseInt(offset);
        } catch (NumberFormatException e) {
        }
        if (from < 0) {
            callback.onFailed(ERR_BAD_REQUEST, "bad offset " + offset);
        }
        return from;
    }

    private static <T> List<T> newestFirst(List<T> records, int from, int limit) {
        List<T> newest = new ArrayList<>(records);
        Collections.reverse(newest);
        int first = Math.min(from, newest.size());
        return newest.subList(first, (int) Math.min(newest.size(), (long) first + Math.max(limit, 0)));
    }
}
