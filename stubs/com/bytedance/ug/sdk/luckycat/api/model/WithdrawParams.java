// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

public class WithdrawParams {
    private int amount;
    private String withdrawKey;
    private int withdrawType;

    public int getAmount() {
        return amount;
    }

    public String getWithdrawKey() {
        return withdrawKey;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public static class Builder {
        private final WithdrawParams params = new WithdrawParams();

        public Builder setAmount(int amount) {
            params.amount = amount;
            return this;
        }

        public Builder setWithdrawKey(String withdrawKey) {
            params.withdrawKey = withdrawKey;
            return this;
        }

        public Builder setWithdrawType(int withdrawType) {
            params.withdrawType = withdrawType;
            return this;
        }

        public WithdrawParams build() {
            return params;
        }
    }
}
