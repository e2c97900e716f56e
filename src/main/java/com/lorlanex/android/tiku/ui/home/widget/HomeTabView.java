/*
 * A tab item that inflates home_tab_view into itself and exposes its icon, title and badge.
 * Selection state controls the title: when hideText is set, a selected tab hides its title. The
 * nested Builder creates a tab with its icon and text set, its badge hidden and the hide-text flag
 * applied.
 */
package com.lorlanex.android.tiku.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.R;

public class HomeTabView extends ConstraintLayout {


    private View badgeView;

    private TextView titleView;

    private ImageView iconView;

    private boolean hideText = false;

    public HomeTabView(Context context) {
        // Every constructor ends in the three-argument one, so init inflates the layout once per
        // instance.
        this(context, null);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_tab_view, this);
        // The bottom padding is 2 dp, converted to pixels for the current display.
        setPadding(0, 0, 0, DisplayUtils.dip2px(getContext(), 2.0F));
        // These ids must exist in home_tab_view, otherwise the fields stay null and the setters
        // below would fail.
        titleView = findViewById(R.id.text);
        badgeView = findViewById(R.id.badger);
        iconView = findViewById(R.id.image);
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    public void showBadge() {
        badgeView.setVisibility(VISIBLE);
    }

    /**
     * Only stores the flag. The title's visibility changes on the next setSelected call.
     */
    public void setHideText(boolean hideText) {
        this.hideText = hideText;
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Example: hideText true and selected true hide the title. Any other combination shows it,
        // so deselecting brings the text back.
        if (selected && hideText)
            titleView.setVisibility(GONE);
        else
            titleView.setVisibility(VISIBLE);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    /**
     * Collects icon, text and hide-text settings and applies them to a new tab only when build()
     * runs.
     */
    public static class Builder {

        private final Context context;

        private int iconRes;

        private String text;

        private boolean hideText = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int icon) {
            this.iconRes = icon;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }


        public Builder setHideText(boolean hideText) {
            this.hideText = hideText;
            return this;
        }

        public HomeTabView build() {
            // Uses the single-argument constructor, so there are no XML attributes. iconRes is 0
            // if setIcon was never called.
            HomeTabView view = new HomeTabView(context);
            view.setIcon(iconRes);
            view.setText(text);
            view.hideBadge();
            // Set last and without a selection change, so the title stays visible until
            // setSelected runs.
            view.setHideText(hideText);
            return view;
        }
    }
}
