// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

// One balance of the wallet
public class MoneyInfo {
    private final MoneyType moneyType;
    private final int currentMoney;

    public MoneyInfo(MoneyType moneyType, int currentMoney) {
        this.moneyType = moneyType;
        this.currentMoney = currentMoney;
    }

    public MoneyType getMoneyType() {
        return moneyType;
    }

    public int getCurrentMoney() {
        return currentMoney;
    }
}
