package com.lorlanex.android.highavailable.dns;

import java.util.List;

/**
 * 地址解析
 */

public interface Dns {
    /**
     * 解析域名
     *
     * @param host 域名
     * @return 域名对应的可用 ip 列表
     */
    List<String> resolveAll(String host);

    /**
     * 解析域名
     *
     * @param host 域名
     * @return 域名对应的第一个 ip
     */
    String resolveFirst(String host);
}
