// Stand-in for the class that WMRouter's build plugin generates (the plugin is not in this build):
// it runs the registrations of every generated ServiceInit_* class of the app. The list names the
// ServiceInit_* classes in src/main/java/com/sankuai/waimai/router/generated/service; they are
// called by name so that stubs/ compiles on its own.
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.core.Debugger;

public class ServiceLoaderInit {
    private static final String[] SERVICE_INITS = {
            "ServiceInit_2b5128490650a08b93877d91407a3fb1",
            "ServiceInit_33b3f35a9fe3a3225c1ccffd72d39ad9",
            "ServiceInit_4e1692f8a6bfd30221387de21bb63957",
            "ServiceInit_6ca3d3b24c5e465d5efb563502ae1c53",
            "ServiceInit_7601a6690b2d75aebb11d98e5e5e1c79",
            "ServiceInit_b167532a9280898985fdfa0a635f380",
            "ServiceInit_e08d743ce06364e6a846ffae74dc0e6",
            "ServiceInit_f960988a6e243d1d50930ba5b6153c15",
    };

    public static void init() {
        for (String name : SERVICE_INITS) {
            try {
                Class.forName("com.sankuai.waimai.router.generated.service." + name)
                        .getMethod("registerServices").invoke(null);
            } catch (Exception e) {
                Debugger.fatal(e);
            }
        }
    }
}
