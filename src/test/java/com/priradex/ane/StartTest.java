/*
 * Launches NPlayerActivity under Robolectric and checks the whole start-up chain at once: the
 * application and activity record themselves, both modules come up, and meta-data reads give text
 * for present keys and null for an absent one.
 */
package com.priradex.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.priradex.priradex_ohayoo_cash.OhayooCashAPI;
import com.priradex.priradex_qq_login.QQLoginAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchMakesTheApplicationAndStartsTheModules() {
        // Both modules' static api fields are cleared first, so the non-null checks at the end
        // pass only if this launch sets them again.
        QQLoginAPI.api = null;
        OhayooCashAPI.api = null;
        NPlayerActivity activity = Robolectric.buildActivity(NPlayerActivity.class).setup().get();

        assertSame(activity.getApplication(), GameApplication.instance);
        assertSame(activity, NPlayerActivity.instance);
        // qq_app_id is numeric in the manifest, so Android hands it over as an Integer
        assertEquals("1101234567", QQLoginAPI.getQQAppID());
        assertEquals("sample_platform", NAPI.getMetaDataValue("ohayoo_cash_platform_id"));
        assertNull(NAPI.getMetaDataValue("no_such_key"));
        assertNotNull(QQLoginAPI.api);
        assertNotNull(OhayooCashAPI.api);
    }
}
