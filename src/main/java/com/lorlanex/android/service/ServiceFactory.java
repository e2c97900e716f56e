/*
 * Static lookup point for services registered with the router's service loader, keyed by interface
 * and a name. The name is "account" for accounts, a caller-given group for config, and "app" for
 * everything else. init hands the loader a Context and starts its lazy initialization. The
 * category, router, config and video getters are aliases that return the same IAppService as
 * getAppService.
 */
package com.lorlanex.android.service;

import android.content.Context;

import com.lorlanex.android.service.account.IAccountService;
import com.lorlanex.android.service.download.IRouterDownloadService;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    /** Loads the registered services ahead of their first lookup; those built with a Context get this one. */
    public void init(Context context) {
        // Uses the application context so that a passed Activity is not kept alive by the loader.
        ServiceLoader.setContext(context.getApplicationContext());
        ServiceLoader.lazyInit();
    }

    public static IAccountService getAccountService() {
        return (IAccountService) Router.getService(IAccountService.class, "account");
    }
    public static IRouterDownloadService getRouterDownloadService() {
        return (IRouterDownloadService) Router.getService(IRouterDownloadService.class, "app");
    }

    public static IPrefService getPrefService() {
        return (IPrefService) Router.getService(IPrefService.class, "app");
    }

    public static IAppService getAppService() {
        return (IAppService) Router.getService(IAppService.class, "app");
    }

    /**
     * 类目、路由、应用配置与视频设置由同一个 "app" 服务提供
     */
    public static IAppService getCategoryService() {
        return getAppService();
    }

    public static IAppService getRouterService() {
        return getAppService();
    }

    public static IAppService getAppConfigService() {
        return getAppService();
    }

    public static IAppService getVideoService() {
        return getAppService();
    }

    public static IConfigService getConfigService(String group) {
        return Router.getService(IConfigService.class, group);
    }
}
