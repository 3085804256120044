// Part of the stand-in for ByteDance's LuckyCat SDK: see LuckyCatSDK.java.
package com.bytedance.ug.product.luckycat.api.callback;

import com.bytedance.ug.product.luckycat.api.model.LoginError;
import com.bytedance.ug.product.luckycat.api.model.LoginInfo;

public interface ILoginCallback {
    void onSuccess(LoginInfo info);

    void onFailed(LoginError error);
}
