/*
 * Tells the top bar's listener whether to show, based on where the username label sits while the
 * page scrolls. layoutDependsOn finds the label inside the NestedScrollView sibling and keeps it
 * in mAnchor. onNestedScroll then compares the label's visible bottom with the bar's bottom and
 * calls onTopBarShow, but only when the bar is an HQConstraintLayout with a listener set.
 */
package com.lorlanex.android.tiku.widgets.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.personal.HQConstraintLayout;

public class PersonTopBarBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    private static final String TAG = "PersonTopBarBehavior";
    // 个人信息所在
    private View mAnchor;
    private Rect mRect = new Rect();

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in layout XML.
     */
    public PersonTopBarBehavior(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ConstraintLayout child, @NonNull View dependency) {
        if (dependency instanceof NestedScrollView) {
            // Stays null if the label is missing, and then scroll events do nothing.
            mAnchor = dependency.findViewById(R.id.tv_username);
            return true;
        } else {
            return super.layoutDependsOn(parent, child, dependency);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (mAnchor == null) {
            return;
        }
        // 根据anchor位置通知顶部栏是否显示
        if (dyConsumed > 0) {
            mAnchor.getGlobalVisibleRect(mRect);
            // If the label bottom rises to 140 above a bar bottom of 160, the listener gets true;
            // this repeats on every further upward step, not just once.
            if (mRect.bottom < (child.getBottom()) && child instanceof HQConstraintLayout) {
                if (((HQConstraintLayout) child).getOnTopBarShowListener() != null) {
                    ((HQConstraintLayout) child).getOnTopBarShowListener().onTopBarShow(true);
                }
            }
        } else if (dyConsumed < 0) {
            mAnchor.getGlobalVisibleRect(mRect);
            // On downward scrolls, a label bottom of 180 below a bar bottom of 160 sends false.
            if (mRect.bottom > (child.getBottom()) && child instanceof HQConstraintLayout) {
                if (((HQConstraintLayout) child).getOnTopBarShowListener() != null) {
                    ((HQConstraintLayout) child).getOnTopBarShowListener().onTopBarShow(false);
                }
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child, @NonNull View target, @NonNull View directTargetChild, int axes, int type) {
        // Accepting every nested scroll makes onNestedScroll run for all of them.
        return true;
    }
}
