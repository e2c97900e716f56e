/*
 * Carries the school ids that multi-school API calls send, with fixed defaults; DataConfig has no
 * setters, so other values come in through Builder, whose fields start at the same defaults and
 * are copied across in build().
 */
package com.velrono.data;

/**
 * 对支持多校的api统一调整的配置接口
 */
public class DataConfig {
    private int schId = 2;
    private int pschId = 14;
    private int schoolLevel = 2;

    public int getSchId() {
        return schId;
    }

    public int getPschId() {
        return pschId;
    }

    public int getSchoolLevel() {
        return schoolLevel;
    }

    public static final class Builder {
        private int schId = 2;
        private int pschId = 14;
        private int schoolLevel = 2;

        /**
         * Private, so a builder is only obtained through newBuilder().
         */
        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setSchId(int schId) {
            this.schId = schId;
            return this;
        }

        public Builder setSchoolLevel(int schoolLevel) {
            this.schoolLevel = schoolLevel;
            return this;
        }

        /**
         * Each call makes a new DataConfig, so setters called on this builder afterwards do not
         * change configs already built.
         */
        public DataConfig build() {
            DataConfig config = new DataConfig();
            config.schId = this.schId;
            config.pschId = this.pschId;
            config.schoolLevel = this.schoolLevel;

            return config;
        }

        public Builder setPschId(int pschId) {
            this.pschId = pschId;
            return this;
        }
    }
}
