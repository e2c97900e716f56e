package com.ixlelor.web.base;

/**
 * 页面生命周期监听，按需覆写
 */
public class LifeCycleListener {

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
