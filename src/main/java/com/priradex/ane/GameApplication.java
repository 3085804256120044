package com.priradex.ane;

import android.app.Application;

import com.priradex.ane.fun.MessageEvent;
import com.priradex.priradex_ohayoo_cash.OhayooCashAPI;
import com.priradex.priradex_qq_login.QQLoginAPI;

/**
 * The manifest's application. It makes the plug-in modules once, before any activity, so that
 * they read the manifest's meta-data before Unity calls them.
 */
public class GameApplication extends Application {
    public static GameApplication instance;
    final MessageEvent[] modules = {new OhayooCashAPI(), new QQLoginAPI()};

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the modules read the meta-data through NAPI, which needs this instance.
        instance = this;
        for (MessageEvent module : modules) {
            module.onAppCreate(this);
        }
    }
}
