/*
 * Registers AccountServiceImpl with ServiceLoader as the IAccountService implementation under the
 * key "account". It passes true as the trailing flag, unlike the false used for the route-table
 * classes.
 */
package com.sankuai.waimai.router.generated.service;

import com.lorlanex.android.account.AccountServiceImpl;
import com.lorlanex.android.service.account.IAccountService;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_4e1692f8a6bfd30221387de21bb63957 {
    public static void registerServices() {
        /* com.lorlanex.android.service.account.IAccountService */
        ServiceLoader.put(IAccountService.class, "account", AccountServiceImpl.class, true);
    }
}
