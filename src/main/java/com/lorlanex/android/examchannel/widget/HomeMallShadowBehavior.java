/*
 * Shrinks a CoordinatorLayout child as nested content scrolls up and grows it back as the content
 * scrolls down. scrollOffset accumulates every consumed vertical scroll and is kept at or above 0.
 * Scrolling up cuts the child's height by the consumed amount. Scrolling down sets the height to
 * areaHeight minus the offset, but only while the offset is within areaHeight. The behavior starts
 * every nested scroll and declares any RecyclerView sibling as a dependency.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class HomeMallShadowBehavior extends CoordinatorLayout.Behavior<View> {

    private static final String TAG = "HomeMallShadowBehavior";

    /**
     * Comes from behavior_areaHeight and defaults to 458 dp; the no-argument constructor leaves it
     * at 0.
     */
    private int areaHeight;
    private int scrollOffset;

    public HomeMallShadowBehavior() {
    }

    public HomeMallShadowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeMallShadowBehavior_Params);
        areaHeight = ta.getDimensionPixelSize(R.styleable.HomeMallShadowBehavior_Params_behavior_areaHeight,
                DisplayUtils.dp2px(context, 458));
        ta.recycle();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int axes,
                                       int type) {
        // Accepting every axis and type means horizontal scrolls reach onNestedScroll too, but
        // only dyConsumed affects the child.
        return true;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child,
                                   @NonNull View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        scrollOffset += dyConsumed;

        // 向上滑动
        if (dyConsumed > 0) {
            // The height falls by the consumed distance and stops at 0: a height of 300 with dy
            // 120 becomes 180, and with dy 400 becomes 0.
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int newValue = lp.height - dyConsumed;
            lp.height = (newValue > 0) ? newValue : 0;
            child.setLayoutParams(lp);
        } else if (dyConsumed < 0) {
            // Pulling down past the top would drive the running sum negative; the clamp makes the
            // height formula below give exactly areaHeight.
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
            // 向下滑动
            if (scrollOffset <= areaHeight) {
                // The height is computed from the total offset, not the delta: with areaHeight
                // 1374 and offset 200 it becomes 1174. While the offset is above areaHeight, the
                // height stays where scrolling up left it.
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                layoutParams.height = areaHeight - scrollOffset;
                child.setLayoutParams(layoutParams);
            }
        }
    }

}
