/*
 * Registers the live-proxy route table UriAnnotationInit_397317a9a36ee060f86adda32b41a859 as an
 * IUriAnnotationInit with ServiceLoader. It uses that class's fully qualified name as the key and
 * passes false as the trailing flag.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_397317a9a36ee060f86adda32b41a859;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f960988a6e243d1d50930ba5b6153c15 {
    public static void registerServices() {
        /* com.sankuai.waimai.router.common.IUriAnnotationInit */
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_397317a9a36ee060f86adda32b41a859", UriAnnotationInit_397317a9a36ee060f86adda32b41a859.class, false);
    }
}
