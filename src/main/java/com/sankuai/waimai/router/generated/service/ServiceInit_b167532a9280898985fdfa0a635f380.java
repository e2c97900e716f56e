/*
 * Registers two service implementations with ServiceLoader: AppServiceImpl for IAppService and
 * AppPrefServiceImpl for IPrefService.
 */
package com.sankuai.waimai.router.generated.service;

import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.service.IPrefService;
import com.lorlanex.android.tiku.routerservice.AppPrefServiceImpl;
import com.lorlanex.android.tiku.routerservice.AppServiceImpl;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_b167532a9280898985fdfa0a635f380 {
    /**
     * Both entries use the key "app" but sit under different interfaces, and both pass true as the
     * trailing flag.
     */
    public static void registerServices() {
        /* com.lorlanex.android.service.IAppService */
        ServiceLoader.put(IAppService.class, "app", AppServiceImpl.class, true);
        /* com.lorlanex.android.service.IPrefService */
        ServiceLoader.put(IPrefService.class, "app", AppPrefServiceImpl.class, true);
    }
}
