// Part of the stand-in for ByteDance's LuckyCat SDK: see LuckyCatSDK.java.
package com.bytedance.ug.product.luckycat.api.config;

public interface ILuckyCatKeyConfig {
    String getWeiXinKey();

    String getQQKey();
}
