// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

public class QueryTaskParams {
    private String taskCategory;
    private String taskKey;
    private String adRit;
    private int maxRewardMoneyAmount;
    private RewardMoney originalRewardMoney;
    private String strategy;

    public int getMaxRewardMoneyAmount() {
        return maxRewardMoneyAmount;
    }

    public RewardMoney getOriginalRewardMoney() {
        return originalRewardMoney;
    }

    public static class Builder {
        private final QueryTaskParams params = new QueryTaskParams();

        public Builder setTaskCategory(String taskCategory) {
            params.taskCategory = taskCategory;
            return this;
        }

        public Builder setTaskKey(String taskKey) {
            params.taskKey = taskKey;
            return this;
        }

        public Builder setAdRit(String adRit) {
            params.adRit = adRit;
            return this;
        }

        public Builder setMaxRewardMoneyAmount(int maxRewardMoneyAmount) {
            params.maxRewardMoneyAmount = maxRewardMoneyAmount;
            return this;
        }

        public Builder setOriginalRewardMoney(RewardMoney originalRewardMoney) {
            params.originalRewardMoney = originalRewardMoney;
            return this;
        }

        public Builder setStrategy(String strategy) {
            params.strategy = strategy;
            return this;
        }

        public QueryTaskParams build() {
            return params;
        }
    }
}
