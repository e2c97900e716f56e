/*
 * Swaps the top bar between a light-grey look with black icons and a transparent look with white
 * icons as the page scrolls past the avatar. layoutDependsOn finds the avatar inside the
 * NestedScrollView sibling and stores it in mAnchor. onNestedScroll gets every nested scroll,
 * because onStartNestedScroll accepts them all, and compares the avatar's visible top with the
 * bar's bottom.
 */
package com.lorlanex.android.tiku.widgets.behavior;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.lorlanex.android.tiku.R;

public class MineTopBarBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    private static final String TAG = "PersonTopBarBehavior";
    // 个人信息所在
    private View mAnchor;
    /**
     * Reused on each scroll event so no new rectangle is allocated.
     */
    private Rect mRect = new Rect();

    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior from layout
     * XML; the attributes are not read.
     */
    public MineTopBarBehavior(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ConstraintLayout child, @NonNull View dependency) {
        if (dependency instanceof NestedScrollView) {
            // If the scroll view has no avatar, this stays null and scroll events are ignored.
            mAnchor = dependency.findViewById(R.id.avatar);
            return true;
        } else {
            return super.layoutDependsOn(parent, child, dependency);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (mAnchor == null) {
            return;
        }
        // 根据anchor位置更改背景色
        if (dyConsumed > 0) {
            mAnchor.getGlobalVisibleRect(mRect);
            // With the bar bottom at 150 and the avatar top at 120, 120 < 150, so the bar turns
            // opaque; an equal value changes nothing.
            if (mRect.top < (child.getBottom())) {
                child.setBackgroundColor(Color.parseColor("#FFF4F4F4"));
                ((ImageView) child.findViewById(R.id.scan)).setImageResource(R.mipmap.mine_ic_scan_black);
                ((ImageView) child.findViewById(R.id.setting)).setImageResource(R.mipmap.mine_ic_setting_black);
                ((ImageView) child.findViewById(R.id.message)).setImageResource(R.mipmap.mine_ic_message_black);
            }
        } else if (dyConsumed < 0) {
            mAnchor.getGlobalVisibleRect(mRect);
            // On downward scrolls, an avatar top of 200 against a bar bottom of 150 restores the
            // transparent bar and white icons.
            if (mRect.top > (child.getBottom())) {
                child.setBackgroundColor(Color.parseColor("#00000000"));
                ((ImageView) child.findViewById(R.id.scan)).setImageResource(R.mipmap.mine_ic_scan_white);
                ((ImageView) child.findViewById(R.id.setting)).setImageResource(R.mipmap.mine_ic_setting_white);
                ((ImageView) child.findViewById(R.id.message)).setImageResource(R.mipmap.mine_ic_message_white);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout child, @NonNull View target, @NonNull View directTargetChild, int axes, int type) {
        // Horizontal scrolls arrive too, but their dyConsumed is zero, so nothing changes.
        return true;
    }
}
