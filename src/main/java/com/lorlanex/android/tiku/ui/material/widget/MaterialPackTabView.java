/*
 * Builds a tab label view: a vertical, horizontally centred LinearLayout that inflates
 * material_pack_tab_view into itself and keeps its text and icon children for setText and setIcon.
 * Every constructor ends in initView, so the children exist as soon as the view is built. The
 * nested Builder collects an icon resource and text, then creates the view from a Context alone
 * and applies both.
 */
package com.lorlanex.android.tiku.ui.material.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorlanex.android.tiku.R;

/**
 * 资料包tab标签
 */

public class MaterialPackTabView extends LinearLayout {

    /**
     * Looked up in initView from the inflated layout, so setText and setIcon depend on initView
     * having run first.
     */
    private TextView textView;
    private ImageView iconView;

    /**
     * Chains to the three-argument constructor with no attributes and no default style.
     */
    public MaterialPackTabView(@NonNull Context context) {
        this(context, null);
    }

    public MaterialPackTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPackTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Needs API 21 for the superclass overload that takes defStyleRes; it runs the same initView
     * as the other constructors.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaterialPackTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Passing this as root attaches the inflated children directly to this layout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.material_pack_tab_view, this);
        textView = (TextView) findViewById(R.id.text);
        iconView = (ImageView) findViewById(R.id.icon);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public static class Builder {

        private final Context context;
        /**
         * Left at 0 if setIcon4 is never called; build passes it to setIcon regardless.
         */
        private int iconRes;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon4(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setText4(String text) {
            this.text = text;
            return this;
        }

        public MaterialPackTabView build() {
            // Uses the one-argument constructor, so no XML attributes or style apply to the built
            // view.
            MaterialPackTabView tabView = new MaterialPackTabView(context);
            tabView.setIcon(iconRes);
            tabView.setText(text);
            return tabView;
        }
    }

}
