/*
 * Adapts a title TextView and an arrow ImageView into a Checkable that opens and closes a bound
 * FilterView. setChecked swaps the arrow icon and calls the FilterView's moveIn or moveOut. toggle
 * skips the call while the FilterView is still animating. setEnabledState decides whether any of
 * this is allowed: a disabled title hides its arrow, takes the unchecked text colour and ignores
 * check changes.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lorlanex.android.platform.R;

public class CheckTitle implements Checkable {

    private Context context;
    private TextView titleView;
    private ImageView arrowView;
    private FilterView filterView;
    private boolean checked;
    private boolean enabled = true;

    /**
     * Arrow icons used for the open and closed states. They can be replaced before the first
     * setChecked call.
     */
    private int checkedIconRes = R.mipmap.platform_ic_title_arrow_checked;
    private int uncheckedIconRes = R.mipmap.platform_ic_title_arrow_normal;

    /**
     * Zero means no custom colour has been set.
     */
    private int checkedTextColor;
    private int uncheckedTextColor;

    public CheckTitle(Context context, TextView titleView, ImageView arrowView) {
        // Both views are required up front, because every state change writes to them.
        if (arrowView == null || titleView == null) throw new RuntimeException("cant null");
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.context = context;
    }

    /**
     * Must be called before setChecked while enabled, otherwise setChecked throws.
     */
    public void bindFilterView(FilterView filterView) {
        this.filterView = filterView;
        // Installs a start listener that does nothing, replacing any listener already set on that
        // FilterView.
        filterView.setOnAnimationStartListener(new FilterView.OnAnimationStartListener() {
            @Override
            public void onMoveIn(View v) {
            }

            @Override
            public void onMoveOut(View v) {
            }
        });
    }

    public void setCheckedIconRes(int checkedIconRes) {
        this.checkedIconRes = checkedIconRes;
    }

    public void setUncheckedIconRes(int uncheckedIconRes) {
        this.uncheckedIconRes = uncheckedIconRes;
    }

    public void setTitleRes(@StringRes int titleRes) {
        this.titleView.setText(titleRes);
    }

    public void setUncheckedColor(int uncheckedColor) {
        this.uncheckedTextColor = uncheckedColor;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean b) {
        if (enabled) {
            // Checked only while enabled, so a disabled title never needs a bound FilterView.
            if (filterView == null) throw new RuntimeException("cant null");
            if (b) {
                checked = true;
                arrowView.setImageResource(checkedIconRes);
                filterView.moveIn();
            } else {
                checked = false;
                arrowView.setImageResource(uncheckedIconRes);
                filterView.moveOut();
            }
        }
    }

    @Override
    public void toggle() {
        if (enabled) {
            // Ignores taps during an open or close animation, so rapid taps cannot start
            // overlapping animations.
            if (filterView != null && filterView.isAnimating()) return;
            setChecked(!checked);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Also sets the text colour. Enabled uses checkedTextColor and disabled uses
     * uncheckedTextColor, so the setters must run before this call to take effect.
     */
    public void setEnabledState(boolean state) {
        this.enabled = state;
        if (state) {
            arrowView.setVisibility(View.VISIBLE);
            // A custom colour is used only when its int value is non-zero; otherwise the colour
            // comes from resources.
            if (checkedTextColor != 0) {
                titleView.setTextColor(checkedTextColor);
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.primary_black));
            }
        } else {
            arrowView.setVisibility(View.GONE);
            if (uncheckedTextColor != 0) {
                titleView.setTextColor(uncheckedTextColor);
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.primary_gray));
            }
        }
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedTextColor = checkedColor;
    }
}
