// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.callback;

import com.bytedance.ug.sdk.luckycat.api.model.RewardMoney;

public interface IQueyTaskCallback extends ILuckyCatCallback {
    void onSuccess(RewardMoney rewardMoney);
}
