// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

// One change of a balance by a task: a reward, or a consumption with a negative amount
public class ProfitInfo {
    private final String id;
    private final String desc;
    private final int amount;
    private final MoneyType moneyType;
    private final String taskKey;
    private final long time;

    public ProfitInfo(String id, String desc, int amount, MoneyType moneyType, String taskKey, long time) {
        this.id = id;
        this.desc = desc;
        this.amount = amount;
        this.moneyType = moneyType;
        this.taskKey = taskKey;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public int getAmount() {
        return amount;
    }

    public MoneyType getMoneyType() {
        return moneyType;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public long getTime() {
        return time;
    }
}
