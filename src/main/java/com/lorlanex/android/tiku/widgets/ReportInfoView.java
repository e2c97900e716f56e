/*
 * Compound view that stacks a count text above a tips text, centred horizontally in a vertical
 * LinearLayout. Every constructor runs initView, which inflates the layout into this view and
 * binds both TextViews, so the setters work right after construction. The setters only restyle or
 * change the text of those two children.
 */
package com.lorlanex.android.tiku.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;

public class ReportInfoView extends LinearLayout {
    TextView text_count;
    TextView text_tips;

    public ReportInfoView(Context context) {
        super(context);
        initView();
    }

    public ReportInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public ReportInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widgt_info_text_view, this, true);
        text_count = findViewById(R.id.text_count);
        text_tips = findViewById(R.id.text_tips);
    }

    public void setCountTextStyle(int color, float size) {
        text_count.setTextColor(color);
        // setTextSize with a float takes scaled-pixel units, so size is in sp; the same holds for
        // the tips text.
        text_count.setTextSize(size);
    }

    public void setTipsTextStyle(int color, float size) {
        text_tips.setTextColor(color);
        text_tips.setTextSize(size);
    }

    public void enableImpactText() {
        // The font is loaded from the asset file on every call, and only the count text gets it.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Impact.ttf");
        text_count.setTypeface(typeface);
    }

    public void enableCountTextBold() {
        text_count.getPaint().setFakeBoldText(true);
    }

    public void setCountText(String text) {
        text_count.setText(text);
    }

    public void setTipsText(String text) {
        text_tips.setText(text);
    }

    public void setTipsTextMarginTop(int topMargin) {
        // The cast needs text_tips' layout params to be LinearLayout.LayoutParams; setLayoutParams
        // is called again so the new margin takes effect on the next layout.
        LinearLayout.LayoutParams params = (LayoutParams) text_tips.getLayoutParams();
        params.topMargin = topMargin;
        text_tips.setLayoutParams(params);
    }

}
