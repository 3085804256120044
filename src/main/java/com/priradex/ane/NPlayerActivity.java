package com.priradex.ane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.priradex.ane.fun.MessageEvent;

/**
 * The launcher activity, where Unity's player activity would be. It hands the modules its
 * onCreate and every activity result, such as the answer of QQ's login screen.
 */
public class NPlayerActivity extends Activity {
    public static NPlayerActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        for (MessageEvent module : GameApplication.instance.modules) {
            module.onCreate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (MessageEvent module : GameApplication.instance.modules) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }
}
