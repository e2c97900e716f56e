package com.ixlelor.net;

/**
 * 网络请求结果回调
 *
 * @param <T> 结果类型
 */
public abstract class NetCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(NetworkException e);

    /**
     * 结果是否回调到主线程，默认主线程
     */
    public boolean isObserveOnMain() {
        // Override to return false when the caller does not need the main thread.
        return true;
    }
}
