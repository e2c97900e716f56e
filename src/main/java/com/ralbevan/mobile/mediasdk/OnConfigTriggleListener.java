/*
 * Abstract callback notified with an int type after a config update.
 */
package com.ralbevan.mobile.mediasdk;

/**
 * Config已经更新的回调
 */
public abstract class OnConfigTriggleListener {
    public abstract void onNotifyUpdateConfig(int type);
}
