/*
 * Registers the live-and-goods route table UriAnnotationInit_4005e687e810f5a1faacf35cff12c512
 * under IUriAnnotationInit with ServiceLoader. It passes a Class reference rather than a name, and
 * uses the class's full name as key and false as the flag.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_4005e687e810f5a1faacf35cff12c512;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_7601a6690b2d75aebb11d98e5e5e1c79 {
    public static void registerServices() {
        /* com.sankuai.waimai.router.common.IUriAnnotationInit */
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_4005e687e810f5a1faacf35cff12c512", UriAnnotationInit_4005e687e810f5a1faacf35cff12c512.class, false);
    }
}
