// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.callback;

// The failure answer that every LuckyCat callback shares, so the stand-in answers it in one place.
public interface ILuckyCatCallback {
    void onFailed(int code, String msg);
}
