/*
 * Registers the route table UriAnnotationInit_834eb27bf8b3394d23840361c915da4d, which holds the
 * two chat-sale routes, as an IUriAnnotationInit with ServiceLoader. It is keyed by its fully
 * qualified class name and passes false as the last flag.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_834eb27bf8b3394d23840361c915da4d;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_33b3f35a9fe3a3225c1ccffd72d39ad9 {
    public static void registerServices() {
        /* com.sankuai.waimai.router.common.IUriAnnotationInit */
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_834eb27bf8b3394d23840361c915da4d", UriAnnotationInit_834eb27bf8b3394d23840361c915da4d.class, false);
    }
}
