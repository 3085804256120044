package com.priradex.ane;

import com.priradex.priradex_ohayoo_cash.OhayooCashAPI;
import com.priradex.priradex_qq_login.QQLoginAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts the app as Android would, and this does Unity's part, a few static
 * calls as the game's C# makes them. Every answer shows as a "Unity" line of the log.
 * Run with: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    // Set before Robolectric makes the application, so its log shows too
    @BeforeClass
    public static void logToStandardOutput() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() {
        Robolectric.buildActivity(NPlayerActivity.class).setup();

        OhayooCashAPI.Init("GameManager", "OnCashEvent", false);
        OhayooCashAPI.GetRequestID();
        OhayooCashAPI.GetTaskReward(1, 100, "daily", "sign_in", "Daily sign-in", "example-request-1");
        OhayooCashAPI.GetWalletInfo();
        QQLoginAPI.Login("GameManager", "OnQQLogin");
    }
}
