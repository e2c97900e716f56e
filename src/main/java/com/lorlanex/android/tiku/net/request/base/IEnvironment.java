package com.lorlanex.android.tiku.net.request.base;

/**
 * 发起请求的环境（页面等），其 tag 作为请求的 tag，用于批量取消请求。
 */
public interface IEnvironment {

    /**
     * Requests built with this tag are cancelled as a group, so two environments that share a tag
     * cancel each other's requests.
     */
    String getEnvironmentTag();
}
