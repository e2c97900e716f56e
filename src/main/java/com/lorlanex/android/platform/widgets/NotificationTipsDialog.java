/*
 * Shows a dialog that asks the user to turn on notifications, with an open button, a close icon
 * and a tip line with two colored phrases. The setters store a listener, a highlight color and a
 * button background, and each returns the dialog for chaining. onCreate attaches the view binding,
 * wires the click handlers and builds the tip text. Both buttons dismiss the dialog; the open
 * button then calls the listener, and each click is reported to the SensorsData tracker.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.databinding.PlatformDialogNotificationTipsBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 通知栏导航弹窗
 */
public class NotificationTipsDialog extends Dialog {

    /**
     * -1 means no custom color was set, so buildTipsText uses its fixed default color.
     */
    private int highlightColor = -1;
    OnOpenClickListener listener;
    /**
     * Inflated in the field initializer, after the Dialog constructor has run, so the views exist
     * before onCreate and setButtonBackground works right after construction.
     */
    public PlatformDialogNotificationTipsBinding binding = PlatformDialogNotificationTipsBinding.inflate(getLayoutInflater());

    public NotificationTipsDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public SpannableString buildTipsText() {
        SpannableString content = new SpannableString("及时为你推送优惠红包、课程信息等");
        // Colors characters 6–9 and 11–14 of the fixed text; the indices are tied to that exact
        // string, so changing the text means moving them too.
        content.setSpan(new ForegroundColorSpan(highlightColor == -1 ? Color.parseColor("#366DE8") : highlightColor), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(highlightColor == -1 ? Color.parseColor("#366DE8") : highlightColor), 11, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }

    public NotificationTipsDialog setButtonBackground(int btnBackground) {
        binding.tvOpen.setBackgroundResource(btnBackground);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOpenClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The text is built here, not at construction, so a color set with setHighlightColor
        // before the dialog is first created is applied; a later call is not.
        binding.tvTips.setText(buildTipsText());
    }

    public NotificationTipsDialog setOnOpenClickListener(OnOpenClickListener listener) {
        this.listener = listener;
        return this;
    }

    public NotificationTipsDialog setHighlightColor(@ColorInt int colorInt) {
        highlightColor = colorInt;
        return this;
    }

    public interface OnOpenClickListener {
        void onOpenClick();
    }
}
