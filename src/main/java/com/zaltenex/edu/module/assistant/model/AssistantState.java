/*
 * Keeps the assistant's availability as four values: a service state, a ready flag, an enabled
 * flag and a paused flag. Each setter stores its value and returns true only if it differed from
 * the stored one. isReady, isEnabled and isPaused report false unless the service state is SUCCESS
 * and ready is set, so enabled and paused only take effect once both hold.
 */
package com.zaltenex.edu.module.assistant.model;

import com.zaltenex.im.ServiceState;

public class AssistantState {
    private boolean ready = false;
    /**
     * Starts null, so isReady, isEnabled and isPaused report false until setServiceState receives
     * SUCCESS.
     */
    private ServiceState serviceState = null;
    /**
     * Defaults to true, so once the service is SUCCESS and ready is set, isEnabled reports true
     * without any setEnabled call.
     */
    private boolean enabled = true;
    private boolean paused = false;

    public AssistantState() {
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    /**
     * 小助手是否可用
     *
     * @return true 小助手可用；false 小助手不可用
     */
    public boolean isReady() {
        if (serviceState != ServiceState.SUCCESS) {
            return false;
        }
        return ready;
    }

    public boolean setEnabled(boolean isEnabled) {
        if (enabled != isEnabled) {
            enabled = isEnabled;
            return true;
        }
        return false;
    }

    public boolean isEnabled() {
        // 不能使用小助手的权限, 返回不允许使用
        if (serviceState != ServiceState.SUCCESS || !ready) {
            return false;
        }

        return enabled;
    }

    public boolean setServiceState(ServiceState state) {
        if (serviceState != state) {
            serviceState = state;
            return true;
        }
        return false;
    }

    public boolean setPaused(boolean isPaused) {
        if (paused != isPaused) {
            paused = isPaused;
            return true;
        }
        return false;
    }

    public boolean isPaused() {
        // 不能使用小助手的权限, 返回未暂停
        if (serviceState != ServiceState.SUCCESS || !ready) {
            // The stored paused value is hidden, not cleared, while unavailable; it shows again
            // once service and ready both hold.
            return false;
        }

        return paused;
    }

    public boolean setReady(boolean isReady) {
        if (ready != isReady) {
            ready = isReady;
            return true;
        }
        return false;
    }


}
