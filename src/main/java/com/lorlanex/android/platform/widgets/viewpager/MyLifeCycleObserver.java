package com.lorlanex.android.platform.widgets.viewpager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 把 Activity 的生命周期事件转成 onActivityXxx 回调，子类按需覆盖
 */
public class MyLifeCycleObserver implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only START, RESUME, PAUSE and DESTROY are forwarded. CREATE, STOP and ANY are ignored.
        switch (event) {
            case ON_START:
                onActivityStart();
                break;
            case ON_RESUME:
                onActivityResume();
                break;
            case ON_PAUSE:
                onActivityPause();
                break;
            case ON_DESTROY:
                onActivityDestory();
                break;
            default:
                break;
        }
    }

    /**
     * The hooks are empty by default, so a subclass overrides only the ones it needs.
     */
    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestory() {
    }
}
