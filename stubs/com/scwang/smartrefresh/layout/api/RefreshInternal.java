// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), a library no registry serves:
// written from the project's callers. A header or footer view: the layout tells it when it is set up, when its
// animation starts, every state change, and when refreshing/loading ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Unlike the library's interface, this stub leaves out onMoving, onReleased and the
 * horizontal-drag methods.
 */
public interface RefreshInternal {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    /** Called once the layout has measured this view; kernel lets it ask the layout for things. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** Refreshing or loading starts. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Refreshing or loading ended; returns how many ms the layout waits before closing. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
