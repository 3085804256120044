// Part of the stand-in for ByteDance's LuckyCat SDK: see LuckyCatSDK.java.
package com.bytedance.ug.product.luckycat.api.config;

public class LuckyCatConfig {
    private ILuckyCatAppConfig appConfig;
    private ILuckyCatAppLogConfig appLogConfig;
    private ILuckyCatFunctionConfig functionConfig;
    private ILuckyCatKeyConfig keyConfig;
    private boolean debug, boe, mock;

    public ILuckyCatAppConfig getAppConfig() {
        return appConfig;
    }

    public ILuckyCatAppLogConfig getAppLogConfig() {
        return appLogConfig;
    }

    public ILuckyCatFunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public ILuckyCatKeyConfig getKeyConfig() {
        return keyConfig;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isBoe() {
        return boe;
    }

    public boolean isMock() {
        return mock;
    }

    public static class Builder {
        private final LuckyCatConfig config = new LuckyCatConfig();

        public Builder setAppConfig(ILuckyCatAppConfig appConfig) {
            config.appConfig = appConfig;
            return this;
        }

        public Builder setAppLogConfig(ILuckyCatAppLogConfig appLogConfig) {
            config.appLogConfig = appLogConfig;
            return this;
        }

        public Builder setFunctionConfig(ILuckyCatFunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public Builder setKeyConfig(ILuckyCatKeyConfig keyConfig) {
            config.keyConfig = keyConfig;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setBoe(boolean boe) {
            config.boe = boe;
            return this;
        }

        public Builder setMock(boolean mock) {
            config.mock = mock;
            return this;
        }

        public LuckyCatConfig build() {
            return config;
        }
    }
}
