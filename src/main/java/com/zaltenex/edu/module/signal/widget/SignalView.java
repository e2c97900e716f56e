/*
 * Image view that shows one of five signal-strength drawables, chosen by the ordinal of a
 * SignalLevel; every constructor starts it at VeryGood.
 */
package com.zaltenex.edu.module.signal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.signal.model.SignalLevel;

/**
 * 网络信号视图
 */
public class SignalView extends ImageView {
    public SignalView(Context context) {
        super(context);
        initView();
    }

    public SignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLevel(SignalLevel.VeryGood);
    }

    public void setLevel(SignalLevel level) {
        // A null level leaves the current image unchanged.
        if (level == null) {
            return;
        }

        int[] images = {
                R.drawable.lc_title_signal_1,
                R.drawable.lc_title_signal_2,
                R.drawable.lc_title_signal_3,
                R.drawable.lc_title_signal_4,
                R.drawable.lc_title_signal_5,
        };
        // The ordinal indexes the five-entry array directly, so ordinal 0 selects the first
        // drawable and ordinal 4 the fifth; this needs the enum's constants to be in drawable
        // order.
        setImageResource(images[level.ordinal()]);
    }
}
