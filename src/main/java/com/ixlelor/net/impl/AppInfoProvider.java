/*
 * Supplies the app key, secret and channel code an implementer provides.
 */
package com.ixlelor.net.impl;

public interface AppInfoProvider {

    String getAppKey();
    String getSecret();

    /**
     * 获取渠道号
     */
    String getChannel();
}
