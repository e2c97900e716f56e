/*
 * Registers the seventeen-route exam and course table
 * UriAnnotationInit_e719a751af359b695eb54ad818bdce08 with ServiceLoader under IUriAnnotationInit.
 * It is keyed by that class's fully qualified name, with the trailing flag false.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_e719a751af359b695eb54ad818bdce08;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_6ca3d3b24c5e465d5efb563502ae1c53 {
    public static void registerServices() {
        /* com.sankuai.waimai.router.common.IUriAnnotationInit */
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_e719a751af359b695eb54ad818bdce08", UriAnnotationInit_e719a751af359b695eb54ad818bdce08.class, false);
    }
}
