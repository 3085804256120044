// Stand-in for the Unity engine, which is not rebuilt here. Unity would hand each message to the
// named GameObject's method; this writes it to the Android log (tag "Unity") for a run or a test.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
