package com.priradex.ane.fun;

import android.content.Context;
import android.content.Intent;

/**
 * Base of the plug-in modules. GameApplication and NPlayerActivity hand every module these hooks;
 * a module overrides only the ones it needs.
 */
public class MessageEvent {
    public void onAppCreate(Context context) {
    }

    public void onCreate() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
