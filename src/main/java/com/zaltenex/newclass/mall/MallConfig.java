package com.zaltenex.newclass.mall;

/**
 * Settings of the mall module that the app hands in at start.
 */
public class MallConfig {

    /**
     * Null until the app calls setModuleConfig at start; every caller of getModuleConfig shares
     * that one instance.
     */
    private static ModuleConfig moduleConfig;

    public static ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    public static void setModuleConfig(ModuleConfig moduleConfig) {
        MallConfig.moduleConfig = moduleConfig;
    }

    public static class ModuleConfig {

        private String name;

        public String getName() {
            return name;
        }

        public static class Builder {

            private String name;

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            /**
             * Each call returns a new ModuleConfig; a name never set stays null.
             */
            public ModuleConfig build() {
                ModuleConfig config = new ModuleConfig();
                config.name = name;
                return config;
            }
        }
    }
}
