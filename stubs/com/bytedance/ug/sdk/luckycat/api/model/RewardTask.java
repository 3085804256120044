// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

public class RewardTask {
    private String taskCategory;
    private String taskKey;
    private String profitDesc;
    private String requestId;
    private RewardMoney rewardMoney;

    public String getTaskCategory() {
        return taskCategory;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getProfitDesc() {
        return profitDesc;
    }

    public String getRequestId() {
        return requestId;
    }

    public RewardMoney getRewardMoney() {
        return rewardMoney;
    }

    public static class Builder {
        private final RewardTask task = new RewardTask();

        public Builder setTaskCategory(String taskCategory) {
            task.taskCategory = taskCategory;
            return this;
        }

        public Builder setTaskKey(String taskKey) {
            task.taskKey = taskKey;
            return this;
        }

        public Builder setProfitDesc(String profitDesc) {
            task.profitDesc = profitDesc;
            return this;
        }

        public Builder setRequestId(String requestId) {
            task.requestId = requestId;
            return this;
        }

        public Builder setRewardMoney(RewardMoney rewardMoney) {
            task.rewardMoney = rewardMoney;
            return this;
        }

        public RewardTask build() {
            return task;
        }
    }
}
