/*
 * Pause overlay: a dimmed, centred layer that holds a message and a continue button. init inflates
 * the layout and looks up the three views, so setMessage and applyTheme only work after
 * construction. A tap on the button first hides the overlay, then calls the optional listener,
 * then reports the click to Sensors Data analytics.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/*
* 网校练习 - 暂停弹窗
* */
public class TipsPauseView extends LinearLayout implements View.OnClickListener, IThemable {
    @Override
    public boolean isThemeEnable() {
        return true;
    }


    /**
     * Callback for the continue button, which receives the tapped view.
     */
    public interface OnContinueClickListener {
        void onContinueClick(View view);
    }

    private TextView mTvPause;
    private TextView mTvContinue;
    private OnContinueClickListener mOnContinueClickListener;
    private LinearLayout mContent;


    public TipsPauseView(Context context) {
        super(context);
        init(context);
    }

    public TipsPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TipsPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // An alpha of 176 out of 255 (about 69%) over black darkens whatever lies behind the
        // overlay.
        setBackgroundColor(Color.argb(176, 0, 0, 0));
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_stop_time, this, true);
        mContent = (LinearLayout) findViewById(R.id.ll_stop_time_bg);
        mTvPause = (TextView) findViewById(R.id.tv_rest_text);
        mTvContinue = (TextView) findViewById(R.id.stop_time_btn);
        // Only the continue button registers this view as its click listener.
        mTvContinue.setOnClickListener(this);
    }

    @Override
    public void applyTheme() {
        // init does not call this, so the themed background and text colours appear only once
        // applyTheme is invoked.
        getThemePlugin().applyBackground(mContent, R.drawable.shape_popup_window);
        getThemePlugin().apply(mTvPause, R.color.stop_time);
        getThemePlugin().apply(mTvContinue, R.color.continue_txt);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Hiding runs before the id check, so a click routed here closes the overlay even when no
        // listener is set.
        setVisibility(GONE);
        int id = v.getId();
        if (id == R.id.stop_time_btn) {
            if (mOnContinueClickListener != null) {
                mOnContinueClickListener.onContinueClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setMessage(CharSequence message) {
        mTvPause.setText(message);
    }

    public void setOnContinueClickListener(
            OnContinueClickListener onContinueClickListener) {
        mOnContinueClickListener = onContinueClickListener;
    }

}
