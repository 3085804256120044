// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.callback;

import com.bytedance.ug.sdk.luckycat.api.model.WithdrawInfo;

public interface IGetWithdrawInfoCallback extends ILuckyCatCallback {
    void onSuccess(WithdrawInfo withdrawInfo);
}
