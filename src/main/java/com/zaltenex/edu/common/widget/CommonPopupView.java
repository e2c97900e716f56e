package com.zaltenex.edu.common.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CommonPopupView extends FrameLayout {

    public interface Callback {
        void onCancelClick();

        void onConfirmClick();

        void onCloseClick();
    }

    /**
     * This is null until setCallback runs, so subclasses must check it before calling.
     */
    protected Callback callback;

    public CommonPopupView(@NonNull Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
