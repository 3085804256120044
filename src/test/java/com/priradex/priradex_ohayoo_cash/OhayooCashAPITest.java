/*
 * Drives OhayooCashAPI the way Unity would and reads each answer back from the newest "Unity" log
 * line, whose JSON names its event in cmd. The helpers turn wallet and request-id calls into plain
 * values, so a test can read a balance, act, and compare. WeChat counts as absent until a test
 * registers its package with Robolectric's package manager. Dialog checks read the text of the
 * last AlertDialog that Robolectric recorded.
 */
package com.priradex.priradex_ohayoo_cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ot3.netcat.android.wxapi.WXEntryActivity;
import com.priradex.ane.NPlayerActivity;
import com.priradex.ane.UnityLog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Each test launches the app, which reads the manifest anew, and calls Init as Unity does. The
 * LuckyCat stand-in's wallet lives on from test to test, so the checks compare against it.
 */
@RunWith(RobolectricTestRunner.class)
public class OhayooCashAPITest {
    private NPlayerActivity activity;

    @Before
    public void launchAndInit() throws Exception {
        // setup runs the activity through create and resume, so NPlayerActivity hands onCreate to
        // the modules before Init is called.
        activity = Robolectric.buildActivity(NPlayerActivity.class).setup().get();
        // Init's answer becomes the newest Unity line, which the first test reads; the
        // project-mode check later expects "debug: true" after this true.
        OhayooCashAPI.Init("GameManager", "OnCash", true);
    }

    /**
     * Until this runs, the tests expect WeChat to count as not installed.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    // The last answer to Unity, which must name its event in "cmd"
    private static JSONObject reply(String cmd) throws Exception {
        // Only the newest line is read, so a test must call reply right after the call it checks,
        // or the cmd check fails.
        JSONObject reply = UnityLog.last();
        assertEquals(cmd, reply.getString("cmd"));
        return reply;
    }

    private static String dialogText() {
        // showDialog goes through runOnUiThread, which runs at once on Robolectric's main test
        // thread, so the dialog is already recorded here.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    // The balance of GOLD (1) or RMB (2), as GetWalletInfo reports it
    private static int balance(int moneyType) throws Exception {
        // The wallet is asked afresh on each call, and the loop picks the entry whose money_type
        // matches; balance(2) gives the RMB amount.
        OhayooCashAPI.GetWalletInfo();
        JSONArray data = reply("OnGetWalletInfo").getJSONArray("data");
        // Exactly two entries, because getWalletInfo reports GOLD and RMB whatever type is asked.
        assertEquals(2, data.length());
        for (int i = 0; i < data.length(); i++) {
            if (data.getJSONObject(i).getInt("money_type") == moneyType) {
                return data.getJSONObject(i).getInt("amount");
            }
        }
        // Reached only when neither entry carries the asked type, for example balance(3).
        throw new AssertionError("no money type " + moneyType);
    }

    /**
     * Reward calls need a fresh id because a used one is refused; checking code 0 here makes a
     * failed fetch show up at its source.
     */
    private static String requestId() throws Exception {
        OhayooCashAPI.GetRequestID();
        JSONObject reply = reply("OnGetRequestID");
        assertEquals(0, reply.getInt("code"));
        return reply.getString("rid");
    }

    @Test
    public void initWakesLuckyCatAndAppConfigDecides() throws Exception {
        // The newest line is still Init's answer from launchAndInit; "1" relies on the manifest's
        // app id being non-zero and its platform id non-empty.
        assertEquals("1", reply("OnUpdateLuckyCatState").getString("state"));
        assertTrue(OhayooCashAPI.IsLuckyCatWake());
        assertFalse(OhayooCashAPI.IsLuckyCatSleep());

        // With app id 0, LuckyCatSDK.init computes wake as false on the next Init, so the state
        // becomes "0" and the sleep check turns true.
        OhayooCashAPI.SetAppConfig(0, null, null);
        OhayooCashAPI.Init("GameManager", "OnCash", true);
        assertEquals("0", reply("OnUpdateLuckyCatState").getString("state"));
        assertTrue(OhayooCashAPI.IsLuckyCatSleep());
    }

    @Test
    public void setAppConfigKeepsOnMinusOneOrNullAndShowsInTheInfoDialog() {
        // Passing -1 and nulls leaves the manifest's values, so the dialog still shows app id
        // 123456 and platform sample_platform.
        OhayooCashAPI.SetAppConfig(-1, null, null);
        OhayooCashAPI.ShowInfoDialog();
        String text = dialogText();
        assertTrue(text, text.contains("app id: 123456\nplatform id: sample_platform"));
        assertTrue(text, text.contains("extra config: {\"channel\":\"local\"}"));
        // A fresh AppLogConfig must report the same device id the dialog shows, so the id cannot
        // differ from one instance to the next.
        assertTrue(text, text.contains("device id: " + new OhayooCashAPI.AppLogConfig().getDeviceId()));

        // App id 7 and platform "other" replace the old values, while "not json" cannot be parsed
        // as an object and shows as null.
        OhayooCashAPI.SetAppConfig(7, "other", "not json");
        OhayooCashAPI.ShowInfoDialog();
        assertTrue(dialogText().contains("app id: 7\nplatform id: other\nextra config: null"));

        // As onAppCreate leaves it when the manifest has no extra config
        OhayooCashAPI.extConfig = null;
        // Each ShowInfoDialog opens a new dialog, and dialogText reads only the latest one.
        OhayooCashAPI.ShowInfoDialog();
        assertTrue(dialogText().contains("extra config: null"));

        // The project-mode dialog is now the latest one, so its text replaces the info dialog's in
        // the check.
        OhayooCashAPI.OpenProjectMode();
        assertTrue(dialogText().contains("debug: true"));
    }

    @Test
    public void setTencentConfigStoresNull() {
        // Unlike the nulls given to SetAppConfig, a null WeChat key is stored rather than ignored,
        // while the QQ key takes the given value.
        OhayooCashAPI.SetTencentConfig(null, "qq");
        assertNull(new OhayooCashAPI.KeyConfig().getWeiXinKey());
        assertEquals("qq", new OhayooCashAPI.KeyConfig().getQQKey());
    }

    @Test
    public void loginFailsWithoutWeChatThenSignsInAndTagsEvents() throws Exception {
        // No WeChat package is present yet, so the login must fail with LuckyCatSDK's ERR_AUTH
        // (-2) and the "not installed" text as auth_msg.
        OhayooCashAPI.Login();
        JSONObject failed = reply("OnLogin");
        assertEquals(-2, failed.getInt("code"));
        assertEquals("WeChat is not installed", failed.getString("auth_msg"));

        installWeChat();
        // Once the package exists, the login succeeds with a uid built from the device id, and
        // that uid must reach AppLog as its user.
        OhayooCashAPI.Login();
        JSONObject signedIn = reply("OnLogin");
        assertEquals(0, signedIn.getInt("code"));
        String uid = signedIn.getString("uid");
        OhayooCashAPI.GetTaskReward(1, 5, "daily", "login_bonus", "Login bonus", requestId());
        // Log lines are reset for each test, and the test expects the reward's event to be the
        // first AppLog line, printed as "event params user=id".
        String event = ShadowLog.getLogsForTag("AppLog").get(0).msg;
        assertTrue(event, event.startsWith("luckycat_task_reward") && event.endsWith("user=" + uid));
    }

    @Test
    public void weChatShareAndInstalledCheck() throws Exception {
        // The result flips from false to true only because installWeChat registers com.tencent.mm.
        assertFalse(OhayooCashAPI.isInstalled());
        installWeChat();
        assertTrue(OhayooCashAPI.isInstalled());

        File image = new File(activity.getCacheDir(), "shot.png");
        new FileOutputStream(image).close();
        // A real but empty file is enough, because the checks look only at the intent's extras and
        // never at the image.
        OhayooCashAPI.ShareImage(image.getPath(), 1, "openid");
        // Takes the intent the activity started for the share, which must name WeChat's package as
        // its component.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        // The file path and scene 1 must be carried as extras of the share request.
        assertEquals(image.getPath(), share.getStringExtra("_wximageobject_imagePath"));
        assertEquals(1, share.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // WeChat answers by starting <package>.wxapi.WXEntryActivity by name
        Intent answer = new Intent().setClassName(activity, "com.ot3.netcat.android.wxapi.WXEntryActivity");
        // resolveActivity finds the entry activity only if the manifest declares it; otherwise
        // Android could not start it when WeChat answers.
        assertNotNull(activity.getPackageManager().resolveActivity(answer, 0));
        // The entry activity is expected to finish right after it is created, as it has nothing to
        // show.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
    }

    @Test
    public void rewardsAddOnlyGoldForTypeOneAndRequestIdsAreSingleUse() throws Exception {
        // These are starting values: gold 40 and rmb 7, for example, must read 90 and 37 after the
        // two rewards below.
        int gold = balance(1), rmb = balance(2);
        String rid = requestId();
        // Type 1 means GOLD, and the reply echoes both the type and the amount of 50.
        OhayooCashAPI.GetTaskReward(1, 50, "video", "watch_ad", "Watched an ad", rid);
        JSONObject reward = reply("OnGetTaskReward");
        assertEquals(0, reward.getInt("code"));
        assertEquals(1, reward.getInt("money_type"));
        assertEquals(50, reward.getInt("amount"));
        // Type 0 lands in RMB; only 1 selects GOLD.
        OhayooCashAPI.GetTaskReward(0, 30, "video", "watch_ad", "Watched an ad", requestId());
        assertEquals(2, reply("OnGetTaskReward").getInt("money_type"));
        assertEquals(gold + 50, balance(1));
        assertEquals(rmb + 30, balance(2));

        // The failure answer: the SDK's code and message, under the same cmd
        OhayooCashAPI.GetTaskReward(1, 50, "video", "watch_ad", "Watched an ad", rid);
        JSONObject failed = reply("OnGetTaskReward");
        // The reused rid is refused with ERR_BAD_REQUEST (-3) before the wallet changes, so gold
        // stays at its earlier sum plus 50.
        assertEquals(-3, failed.getInt("code"));
        assertEquals("the request id was used before", failed.getString("msg"));
        assertEquals(gold + 50, balance(1));
    }

    @Test
    public void consumeTakesFromTheBalance() throws Exception {
        // This reward comes first so that the balance is at least 40, and taking 15 below cannot
        // fail whatever earlier tests left.
        OhayooCashAPI.GetTaskReward(1, 40, "video", "watch_ad", "Watched an ad", requestId());
        int gold = balance(1);
        OhayooCashAPI.ConsumeReward(1, 15, "shop", "buy_skin", "Bought a skin", requestId());
        JSONObject consumed = reply("OnConsumeReward");
        assertEquals(0, consumed.getInt("code"));
        // The reply reports 15 as taken, while the wallet records the change as -15.
        assertEquals(15, consumed.getInt("amount"));
        assertEquals(gold - 15, balance(1));

        // Integer.MAX_VALUE is above any balance reached here, so the balance check answers
        // ERR_BALANCE (-4).
        OhayooCashAPI.ConsumeReward(1, Integer.MAX_VALUE, "shop", "buy_all", "Too much", requestId());
        assertEquals(-4, reply("OnConsumeReward").getInt("code"));
    }

    @Test
    public void withdrawIsRecordedAndListedNewestFirst() throws Exception {
        // Withdrawals come out of RMB, so 100 RMB is added first to cover the 10 and 20 below.
        OhayooCashAPI.GetTaskReward(2, 100, "video", "watch_ad", "Watched an ad", requestId());
        OhayooCashAPI.WithDraw("wx_cash", 10);
        String first = reply("OnWithDraw").getString("wid");
        OhayooCashAPI.WithDraw("wx_cash", 20);
        String second = reply("OnWithDraw").getString("wid");

        OhayooCashAPI.GetWithDrawInfo(second);
        JSONObject info = reply("OnGetWithDrawInfo");
        assertEquals(20, info.getInt("amount"));
        assertEquals("pending", info.getString("status"));
        assertEquals(1, info.getInt("type"));

        // With a limit of 1 from the start, the newest withdrawal (second) comes first; hasMore is
        // "1" because first remains, and offset becomes "1".
        OhayooCashAPI.GetWithDrawInfoList(1, null);
        JSONObject page = reply("OnGetWithDrawInfoList");
        assertEquals("1", page.getString("hasMore"));
        assertEquals(second, page.getJSONArray("data").getJSONObject(0).getString("id"));
        // The returned offset skips the page already read, so the next page starts with first.
        OhayooCashAPI.GetWithDrawInfoList(1, page.getString("offset"));
        assertEquals(first, reply("OnGetWithDrawInfoList").getJSONArray("data").getJSONObject(0).getString("id"));
        // A limit of 1000 covers every record, so offset plus page size equals the total and
        // hasMore is "0".
        OhayooCashAPI.GetWithDrawInfoList(1000, null);
        assertEquals("0", reply("OnGetWithDrawInfoList").getString("hasMore"));
    }

    @Test
    public void profitListIsNewestFirstWithHasMore() throws Exception {
        // Different keys and types make the order and the money_type of the newest entry easy to
        // tell apart.
        OhayooCashAPI.GetTaskReward(1, 3, "daily", "first_key", "First", requestId());
        OhayooCashAPI.GetTaskReward(2, 4, "daily", "second_key", "Second", requestId());
        // An empty offset counts as the start, the same as null.
        OhayooCashAPI.GetProfitInfoList(1, "");
        JSONObject page = reply("OnGetProfitInfoList");
        assertEquals("1", page.getString("hasMore"));
        JSONObject newest = page.getJSONArray("data").getJSONObject(0);
        assertEquals("second_key", newest.getString("task_key"));
        assertEquals(2, newest.getInt("money_type"));
        OhayooCashAPI.GetProfitInfoList(1000, null);
        assertEquals("0", reply("OnGetProfitInfoList").getString("hasMore"));
    }

    @Test
    public void queryCpmCapsTheOriginalReward() throws Exception {
        // The reward is the smaller of the original 30 and the maximum of 50, so 30 of GOLD.
        OhayooCashAPI.QueryCPM("video", "watch_ad", "rit1", 30, 1, 50, "ecpm");
        JSONObject capped = reply("OnQueryCPM");
        assertEquals(30, capped.getInt("amount"));
        assertEquals(1, capped.getInt("money_type"));
        // This time the maximum of 20 is below 30, so Math.min gives 20, and type -1 maps to RMB
        // (2).
        OhayooCashAPI.QueryCPM("video", "watch_ad", "rit1", 30, -1, 20, "ecpm");
        assertEquals(20, reply("OnQueryCPM").getInt("amount"));
        // reply adds no log line, so calling it again reads the same answer.
        assertEquals(2, reply("OnQueryCPM").getInt("money_type"));
    }

    @Test
    public void appLogConfigAddsTheCommonParams() {
        // device_id and then iid are appended after the existing query, so a=1 stays first.
        OhayooCashAPI.AppLogConfig appLog = new OhayooCashAPI.AppLogConfig();
        assertEquals("https://example.test/api?a=1&device_id=" + appLog.getDeviceId() + "&iid=" + appLog.getInstallId(),
                appLog.addCommonParams("https://example.test/api?a=1", false));
    }
}
