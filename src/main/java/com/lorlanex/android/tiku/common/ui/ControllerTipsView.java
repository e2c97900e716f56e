package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 播放器上的提示（加载中、无网络、调节进度等），即 io.vov.vitamio.caidao.ControllerTipsView
 */
public class ControllerTipsView extends io.vov.vitamio.caidao.ControllerTipsView {

    /**
     * Only forwards the constructors; all behaviour comes from the parent class.
     */
    public ControllerTipsView(Context context) {
        super(context);
    }

    public ControllerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
