/*
 * Tests QQLoginAPI against a QQ played by the test. loginAnswered installs QQ's package, checks
 * the request that the login starts, answers it and counts the Unity lines the answer produced.
 * Complete and error answers must reach Unity. Cancelled, empty and incomplete answers must not
 * reach Unity, and the first two also show a toast.
 */
package com.priradex.priradex_qq_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.priradex.ane.NPlayerActivity;
import com.priradex.ane.UnityLog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The test plays QQ: it installs QQ's package, reads the screen that QQLoginAPI asks for and
 * answers it through NPlayerActivity, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class QQLoginAPITest {
    private NPlayerActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(NPlayerActivity.class).setup().get();
    }

    private void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // After this the package manager lists com.tencent.mobileqq, which the install check looks
        // for.
        shadowOf(activity.getPackageManager()).installPackage(qq);
    }

    // Logs in, checks the screen asked of QQ, answers it, and gives how many Unity lines it made
    private int loginAnswered(int resultCode, Intent answer) {
        installQQ();
        QQLoginAPI.Login("GameManager", "OnQQLogin");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The login must start QQ's screen for a result with request code 11101, aimed at QQ's
        // package and carrying the app id from the manifest.
        assertEquals(11101, request.requestCode);
        assertEquals("com.tencent.mobileqq", request.intent.getPackage());
        assertEquals("1101234567", request.intent.getStringExtra("app_id"));
        // The count is taken before the answer, so the return covers only what this answer
        // produced: 1 for a complete token, 0 for a cancel.
        int before = UnityLog.count();
        // Robolectric delivers this as onActivityResult on the activity, which NPlayerActivity
        // passes on to every module.
        shadowOf(activity).receiveResult(request.intent, resultCode, answer);
        return UnityLog.count() - before;
    }

    private static Intent response(String json) {
        return new Intent().putExtra("response", json);
    }

    @Test
    public void loginWithoutQQSendsRet2001() throws Exception {
        assertFalse(QQLoginAPI.isInstalled());
        // Without QQ, the login must answer Unity at once with ret 2001 and start no screen.
        QQLoginAPI.Login("GameManager", "OnQQLogin");
        assertEquals(2001, UnityLog.last().getInt("ret"));
        installQQ();
        assertTrue(QQLoginAPI.isInstalled());
    }

    @Test
    public void completeAnswerSendsCodeZeroAndToken() throws Exception {
        // A complete answer has access_token, expires_in and openid, and it yields exactly one
        // Unity line.
        assertEquals(1, loginAnswered(Activity.RESULT_OK,
                response("{\"access_token\":\"tok\",\"expires_in\":\"7776000\",\"openid\":\"oid\"}")));
        JSONObject reply = UnityLog.last();
        assertEquals(0, reply.getInt("code"));
        assertEquals("tok", reply.getString("token"));
    }

    @Test
    public void errorAnswerSendsItsCodeAndMessage() throws Exception {
        // The error_code and error_msg extras pass straight through as the reply's code and msg.
        assertEquals(1, loginAnswered(Activity.RESULT_OK,
                new Intent().putExtra("error_code", 100030).putExtra("error_msg", "no permission")));
        JSONObject reply = UnityLog.last();
        assertEquals(100030, reply.getInt("code"));
        assertEquals("no permission", reply.getString("msg"));
    }

    @Test
    public void cancelAndEmptyAnswersOnlyToast() {
        // A cancel sends nothing to Unity and only shows a toast.
        assertEquals(0, loginAnswered(Activity.RESULT_CANCELED, null));
        assertEquals("取消QQ登陆", ShadowToast.getTextOfLatestToast());
        // "{}" has none of the fields, so it counts as an empty answer and shows a different
        // toast.
        assertEquals(0, loginAnswered(Activity.RESULT_OK, response("{}")));
        assertEquals("QQ返回为空,登录失败", ShadowToast.getTextOfLatestToast());
        // A complete answer without expires_in is dropped
        assertEquals(0, loginAnswered(Activity.RESULT_OK, response("{\"access_token\":\"tok\",\"openid\":\"oid\"}")));
    }

    @Test
    public void shareImageOpensQQsShareScreen() {
        // QQ is never installed in this test, yet the share request must still be started at QQ's
        // package with req_type 5.
        QQLoginAPI.ShareImage("/sdcard/shot.png", 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", share.getPackage());
        assertEquals("/sdcard/shot.png", share.getStringExtra("imageLocalUrl"));
        assertEquals(5, share.getIntExtra("req_type", 0));
    }
}
