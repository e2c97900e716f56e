package com.lorlanex.android.liveplatform;

/**
 * 直播模块配置，由 Host 在 Application 初始化时设置，进入直播时读取
 */
public class LiveConfig {

    private static ModuleConfig config;

    public static ModuleConfig getConfig() {
        return config;
    }

    public static void setConfig(ModuleConfig config) {
        LiveConfig.config = config;
    }

    public static class ModuleConfig {

        private String appId;
        private String token;
        private String liveId;
        private String shareUrl;
        private String appSecret;
        private int themeColor;
        private int timeoutSeconds;
        private int maxRetryCount;
        private boolean autoPlay;
        private boolean testEnvironment;

        public String getAppId() {
            return appId;
        }

        public String getToken() {
            return token;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public int getThemeColor() {
            return themeColor;
        }

        public int getTimeoutSeconds() {
            return timeoutSeconds;
        }

        public int getMaxRetryCount() {
            return maxRetryCount;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        /**
         * Switched from the debug page at run time.
         */
        public boolean isTestEnvironment() {
            return testEnvironment;
        }

        public void setTestEnvironment(boolean testEnvironment) {
            this.testEnvironment = testEnvironment;
        }

        public static class Builder {

            private final ModuleConfig config = new ModuleConfig();

            public Builder setAppId(String appId) {
                config.appId = appId;
                return this;
            }

            public Builder setToken(String token) {
                config.token = token;
                return this;
            }

            public Builder setLiveId(String liveId) {
                config.liveId = liveId;
                return this;
            }

            public Builder setShareUrl(String shareUrl) {
                config.shareUrl = shareUrl;
                return this;
            }

            public Builder setAppSecret(String appSecret) {
                config.appSecret = appSecret;
                return this;
            }

            public Builder setThemeColor(int themeColor) {
                config.themeColor = themeColor;
                return this;
            }

            public Builder setTimeoutSeconds(int timeoutSeconds) {
                config.timeoutSeconds = timeoutSeconds;
                return this;
            }

            public Builder setMaxRetryCount(int maxRetryCount) {
                config.maxRetryCount = maxRetryCount;
                return this;
            }

            public Builder setAutoPlay(boolean autoPlay) {
                config.autoPlay = autoPlay;
                return this;
            }

            public ModuleConfig build() {
                return config;
            }
        }
    }
}
