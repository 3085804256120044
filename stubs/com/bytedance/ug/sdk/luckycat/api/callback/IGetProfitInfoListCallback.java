// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.callback;

import com.bytedance.ug.sdk.luckycat.api.model.ProfitInfo;

import java.util.List;

public interface IGetProfitInfoListCallback extends ILuckyCatCallback {
    void onSuccess(List<ProfitInfo> list, boolean hasMore, String offset);
}
