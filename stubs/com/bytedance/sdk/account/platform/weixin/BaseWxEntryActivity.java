// Stand-in for ByteDance's account SDK, a sign-in service that is not rebuilt here. WeChat starts
// the app's wxapi.WXEntryActivity with its answer; this one has nothing to hand it to and closes.
package com.bytedance.sdk.account.platform.weixin;

import android.app.Activity;
import android.os.Bundle;

public class BaseWxEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
