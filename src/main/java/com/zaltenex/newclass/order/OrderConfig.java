package com.zaltenex.newclass.order;

import android.content.Context;
import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;

import java.util.Map;

/**
 * Settings of the order module that the app hands in at start: the WeChat app id, the JD pay
 * channel and its extra parameters, and the instalment (ixlelor) client id.
 */
public class OrderConfig {

    /**
     * Must be set before a pay screen starts: the pay code calls methods on it without a null
     * check.
     */
    private static ModuleConfig config;

    public static ModuleConfig getConfig() {
        return config;
    }

    /**
     * @param config 订单模块配置 {@link ModuleConfig}
     */
    public static void setConfig(ModuleConfig config) {
        OrderConfig.config = config;
    }

    public static class ModuleConfig {

        private String merchantId;
        private boolean debug;
        private String channelId;
        private String secretKey;
        private String appId;
        private Map<String, String> extraParams;
        private String clientId;

        /**
         * The WeChat app id: WeChat pay registers with it and order pay urls are asked for it.
         */
        public String getWxAppId() {
            return appId;
        }

        /**
         * The app id of the JD pay channel.
         */
        public String getChannelId() {
            return channelId;
        }

        /**
         * Extra parameters handed to JD pay; null when the app sets none.
         */
        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public boolean isDebug() {
            return debug;
        }

        public static class Builder {

            private final Context context;
            private String merchantId;
            private boolean debug;
            private String channelId;
            private String secretKey;
            private String appId;
            private Map<String, String> extraParams;
            private String clientId;

            /**
             * The context is used only by build, to set up the instalment SDK.
             */
            public Builder(Context context) {
                this.context = context;
            }

            public Builder withMerchantId(String merchantId) {
                this.merchantId = merchantId;
                return this;
            }

            /**
             * Goes into the built config and into the instalment SDK set-up.
             */
            public Builder withDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder withChannelId(String channelId) {
                this.channelId = channelId;
                return this;
            }

            public Builder withSecretKey(String secretKey) {
                this.secretKey = secretKey;
                return this;
            }

            public Builder withAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder withExtraParams(Map<String, String> extraParams) {
                this.extraParams = extraParams;
                return this;
            }

            /**
             * Set only when the app supports instalment pay; build() then sets up that SDK.
             */
            public Builder withClientId(String clientId) {
                this.clientId = clientId;
                return this;
            }

            /**
             * Fields are copied at build time, so later builder calls do not change this config;
             * the extraParams map itself is shared, not copied.
             */
            public ModuleConfig build() {
                ModuleConfig config = new ModuleConfig();
                config.merchantId = merchantId;
                config.debug = debug;
                config.channelId = channelId;
                config.secretKey = secretKey;
                config.appId = appId;
                config.extraParams = extraParams;
                config.clientId = clientId;
                // Null and empty clientId both skip the SDK; every build with a clientId runs its
                // init again.
                if (!TextUtils.isEmpty(clientId)) {
                    // 分期乐SDK初始化（异步）
                    FqlPaySDK.with(context).setClientId(clientId).setDebug(debug).init();
                }
                return config;
            }
        }
    }
}
