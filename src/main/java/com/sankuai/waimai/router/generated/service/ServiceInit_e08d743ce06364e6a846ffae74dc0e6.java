/*
 * Registers the order-and-coupon route table UriAnnotationInit_35a525ea56de4ff846eef61922b1863e
 * with ServiceLoader as an IUriAnnotationInit. It is keyed by its fully qualified class name, with
 * the last flag false like the other route tables.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_35a525ea56de4ff846eef61922b1863e;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_e08d743ce06364e6a846ffae74dc0e6 {
    public static void registerServices() {
        /* com.sankuai.waimai.router.common.IUriAnnotationInit */
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_35a525ea56de4ff846eef61922b1863e", UriAnnotationInit_35a525ea56de4ff846eef61922b1863e.class, false);
    }
}
