/*
 * Contract for a named request setting with status, enabled flag, timeout and retry count.
 */
package com.ixlelor.net.impl;

public interface RequestConfig {

    int getStatus();

    void setEnabled(boolean enabled);

    void setStatus(int status);

    boolean isEnabled();

    void setTimeout(int timeout);

    int getTimeout();

    void setRetryCount(int retryCount);

    int getRetryCount();

    String getName();
}
