// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

public class WithdrawInfo {
    private final String id;
    private final int amount;
    private final int type;
    private final long createTime;
    private final long modifyTime;
    private final String reason;
    private final String status;

    public WithdrawInfo(String id, int amount, int type, long createTime, long modifyTime, String reason, String status) {
        this.id = id;
        this.amount = amount;
        this.type = type;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.reason = reason;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }
}
