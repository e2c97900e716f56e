/*
 * Registers the account-screen route table UriAnnotationInit_62571c20e036a8513d9a0008813c66c0 with
 * ServiceLoader as an IUriAnnotationInit. Its key is the class's own fully qualified name, so each
 * route table gets a distinct key, and the trailing flag is false.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_62571c20e036a8513d9a0008813c66c0;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_2b5128490650a08b93877d91407a3fb1 {
    public static void registerServices() {
        /* com.sankuai.waimai.router.common.IUriAnnotationInit */
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_62571c20e036a8513d9a0008813c66c0", UriAnnotationInit_62571c20e036a8513d9a0008813c66c0.class, false);
    }
}
