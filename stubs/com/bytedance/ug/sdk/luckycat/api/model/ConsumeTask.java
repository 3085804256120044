// Part of the stand-in for ByteDance's LuckyCat SDK: see com.bytedance.ug.product.luckycat.api.LuckyCatSDK.
package com.bytedance.ug.sdk.luckycat.api.model;

public class ConsumeTask {
    private String taskCategory;
    private String taskKey;
    private String consumeDesc;
    private String requestId;
    private RewardMoney rewardMoney;

    public String getTaskCategory() {
        return taskCategory;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getConsumeDesc() {
        return consumeDesc;
    }

    public String getRequestId() {
        return requestId;
    }

    public RewardMoney getRewardMoney() {
        return rewardMoney;
    }

    public static class Builder {
        private final ConsumeTask task = new ConsumeTask();

        public Builder setTaskCategory(String taskCategory) {
            task.taskCategory = taskCategory;
            return this;
        }

        public Builder setTaskKey(String taskKey) {
            task.taskKey = taskKey;
            return this;
        }

        public Builder setConsumeDesc(String consumeDesc) {
            task.consumeDesc = consumeDesc;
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

        public ConsumeTask build() {
            return task;
        }
    }
}
