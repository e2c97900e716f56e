/*
 * Bottom-dialog subclass shown centred, with a title, plain or spannable content and one button.
 * Values come from the constructors or the setters. refreshViews copies them into the views, which
 * exist only after onCreate, so setters called earlier just store values that onCreate later
 * applies. Tapping the button calls the optional listener and then dismisses the dialog.
 */
package com.zaltenex.newclass.order.paysuccess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OrderCommonDialog extends BaseBottomDialog {
    private TextView titleView;
    private TextView contentView;
    private TextView commitView;

    private String title;
    private String content;
    private String buttonText;
    private SpannableStringBuilder spannableContent;

    private OnButtonClickListener buttonClickListener;

    public OrderCommonDialog(@NonNull Context context) {
        super(context);
    }

    public OrderCommonDialog(@NonNull Context context, String title, String content, SpannableStringBuilder spannableContent) {
        super(context);
        this.title = title;
        this.content = content;
        this.spannableContent = spannableContent;
    }

    public OrderCommonDialog(@NonNull Context context, String title, String content, String buttonText, SpannableStringBuilder spannableContent) {
        super(context);
        this.title = title;
        this.content = content;
        this.spannableContent = spannableContent;
        this.buttonText = buttonText;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.order_common_dialog);
        titleView = findViewById(R.id.title_view);
        contentView = findViewById(R.id.content_view);
        commitView = findViewById(R.id.commit_view);
        // The listener runs before dismiss; with no listener set, the tap only closes the dialog.
        commitView.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onClick();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The window is sized to its content rather than to the base dialog's layout.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refreshViews();
    }

    /**
     * Each view is checked for null, so calls made before onCreate change nothing on screen. An
     * empty title hides the title view, and no path here makes it visible again.
     */
    private void refreshViews() {
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        } else {
            if (TextUtils.isEmpty(title) && titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(content) && contentView != null) {
            contentView.setText(content);
        }
        // Applied after plain content, so spannable content replaces it when both are set; the
        // movement method lets ClickableSpan receive taps.
        if (!TextUtils.isEmpty(spannableContent) && spannableContent != null && contentView != null) {
            contentView.setText(spannableContent);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Only the five-argument constructor sets buttonText; otherwise the button keeps its
        // layout text.
        if (!TextUtils.isEmpty(buttonText) && commitView != null) {
            commitView.setText(buttonText);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        refreshViews();
    }

    public void setContent(String content) {
        this.content = content;
        refreshViews();
    }

    public void setSpannableContent(SpannableStringBuilder spannableContent) {
        this.spannableContent = spannableContent;
        refreshViews();
    }

    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void show() {
        // Gravity is reset to centre on every show, before the base class displays the window.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        super.show();
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
