// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.callback;

import com.bytedance.ug.sdk.luckycat.api.model.WithdrawInfo;

import java.util.List;

public interface IGetWithdrawInfoListCallback extends ILuckyCatCallback {
    void onSuccess(List<WithdrawInfo> list, boolean hasMore, String offset);
}
