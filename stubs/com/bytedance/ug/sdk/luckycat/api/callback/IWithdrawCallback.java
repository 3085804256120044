// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface IWithdrawCallback extends ILuckyCatCallback {
    void onSuccess(String withdrawId);
}
