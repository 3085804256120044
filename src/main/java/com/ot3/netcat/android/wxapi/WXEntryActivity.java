/*
 * Declares an activity that inherits all its behavior from BaseWxEntryActivity.
 */
package com.ot3.netcat.android.wxapi;

import com.bytedance.sdk.account.platform.weixin.BaseWxEntryActivity;

public class WXEntryActivity extends BaseWxEntryActivity {}
