/*
 * Holds one process-wide HTTP module configuration in a static field; it is built through
 * ModuleConfig.Builder and read back through getConfig. setHttpScheme switches the scheme of the
 * stored primary and backup URLs in place, so it only has an effect after setConfig has stored a
 * configuration.
 */
package com.velrono.data;

public class DataApiConfig {

    /**
     * Null until setConfig is called; until then getConfig returns null and setHttpScheme does
     * nothing.
     */
    private static ModuleConfig config;

    public static ModuleConfig getConfig() {
        return config;
    }

    /**
     * @param config 数据配置对象 {@link ModuleConfig}
     */
    public static void setConfig(ModuleConfig config) {
        DataApiConfig.config = config;
    }

    /**
     * @param httpEnabled true 使用http  false 使用https
     */
    public static void setHttpScheme(boolean httpEnabled) {
        if (config != null) {
            if (httpEnabled) {
                config.url = config.url.replace("https:", "http:");
                config.backupUrl = config.backupUrl == null ? null : config.backupUrl.replace("https:", "http:");
            } else {
                config.url = config.url.replace("http:", "https:");
                config.backupUrl = config.backupUrl == null ? null : config.backupUrl.replace("http:", "https:");
            }
        }
    }

    /**
     * The enclosing class can reach these private fields directly, which is how setHttpScheme
     * edits url and backupUrl without setters.
     */
    public static class ModuleConfig {

        private String url;
        private String cdnUrl;
        private String backupUrl;
        private int connectTimeout;
        private int readTimeout;
        private boolean httpsEnabled;

        public String getUrl() {
            return url;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        public boolean isHttpsEnabled() {
            return httpsEnabled;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public String getBackupUrl() {
            return backupUrl;
        }

        public void setCdnUrl(String cdnUrl) {
            this.cdnUrl = cdnUrl;
        }

        public void setBackupUrl(String backupUrl) {
            this.backupUrl = backupUrl;
        }

        public void setHttpsEnabled(boolean httpsEnabled) {
            this.httpsEnabled = httpsEnabled;
        }

        /**
         * Collects values and copies them all into a new ModuleConfig on build. Fields never set
         * stay null, 0 or false, and each build returns a separate object, so later builder calls
         * do not affect configs already built.
         */
        public static class Builder {

            private String url;
            private String cdnUrl;
            private String backupUrl;
            private int connectTimeout;
            private int readTimeout;
            private boolean httpsEnabled;

            public Builder withHttpsEnabled(boolean httpsEnabled) {
                this.httpsEnabled = httpsEnabled;
                return this;
            }

            public Builder withBackupUrl(String backupUrl) {
                this.backupUrl = backupUrl;
                return this;
            }

            public Builder withUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder withCdnUrl(String cdnUrl) {
                this.cdnUrl = cdnUrl;
                return this;
            }

            public Builder withReadTimeout(int readTimeout) {
                this.readTimeout = readTimeout;
                return this;
            }

            public Builder withConnectTimeout(int connectTimeout) {
                this.connectTimeout = connectTimeout;
                return this;
            }

            public ModuleConfig build() {
                ModuleConfig moduleConfig = new ModuleConfig();
                moduleConfig.setUrl(url);
                moduleConfig.setBackupUrl(backupUrl);
                moduleConfig.setCdnUrl(cdnUrl);
                moduleConfig.setHttpsEnabled(httpsEnabled);
                moduleConfig.setConnectTimeout(connectTimeout);
                moduleConfig.setReadTimeout(readTimeout);
                return moduleConfig;
            }

        }

    }

}
