/*
 * A dialog with optional title, message, custom content, title background, close icon and up to
 * two buttons. Builder fills an HqDialogParams, and create() copies those values into a new
 * HqDialog through its setters. The views exist only after onCreate, which runs on the first show,
 * so setters store values in fields and update views that already exist. initViews then reads the
 * fields to fill the layout and hide empty parts. Custom view, title background, close icon and
 * button visibility are therefore decided at the first show.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HqDialog extends Dialog {

    /**
     * Callback for the two buttons; it runs after the dialog has already been dismissed.
     */
    public interface OnButtonClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog the dialog that received the click
         * @param which the button that was clicked ({@link #BUTTON_LEFT} or {@link #BUTTON_RIGHT})
         */
        void onClick(HqDialog dialog, int which);
    }

    /**
     * These values are passed as which to onClick. There is no value for a middle button.
     */
    public static final int BUTTON_LEFT = 1;
    public static final int BUTTON_RIGHT = 3;

    /**
     * Retained only in source and applied to no parameter here; the button type values in use are
     * TYPE_POSITIVE and TYPE_NEGATIVE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonType {}
    public static final int TYPE_POSITIVE = 1;
    /**
     * Only TYPE_NEGATIVE changes behaviour. It selects the negative text colour and, on either
     * button, hides the close icon unless showClose is set. Any other value, including an unset 0,
     * acts as positive.
     */
    public static final int TYPE_NEGATIVE = 2;

    /**
     * Each content value sits next to its view. The value is kept while the view is still null
     * before onCreate, so initViews can apply it later.
     */
    private TextView titleView;
    private CharSequence title;
    private TextView messageView;
    private CharSequence message;
    private LinearLayout contentPanel;
    private FrameLayout customPanel;
    private FrameLayout customFrame;
    private View customView;
    private View divider;
    private View middleDivider;
    protected Button leftButton;
    private CharSequence leftButtonText;
    private OnButtonClickListener leftListener;
    private int leftButtonType;
    protected Button rightButton;
    private CharSequence rightButtonText;
    private OnButtonClickListener rightListener;
    private int rightButtonType;
    private ImageView closeButton;
    private View titlePanel;
    private int titleBackgroundRes;
    private boolean showClose;

    /**
     * Collects settings without touching any dialog until create(); every setter returns the
     * builder for chaining.
     */
    public static class Builder {
        private final HqDialogParams params;

        public Builder(Context context) {
            params = new HqDialogParams(context);
        }

        public Builder setTitle(int titleId) {
            // The string resource is resolved right away through the builder's context.
            params.title = params.context.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message, boolean messageFlag) {
            params.message = message;
            params.messageFlag = messageFlag;
            return this;
        }

        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        /**
         * The drawable becomes the title panel background, and apply passes it on only when the id
         * is positive.
         */
        public Builder setIcon(@DrawableRes int icon) {
            params.iconRes = icon;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            params.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        /**
         * Text, listener and type are set together. apply copies the listener only when the text
         * is non-null.
         */
        public Builder setLeftButton(int textId, OnButtonClickListener listener, int buttonType) {
            params.leftButtonText = params.context.getText(textId);
            params.leftListener = listener;
            params.leftButtonType = buttonType;
            return this;
        }

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener, int buttonType) {
            params.leftButtonText = text;
            params.leftListener = listener;
            params.leftButtonType = buttonType;
            return this;
        }



        public Builder setRightButton(int textId, OnButtonClickListener listener, int buttonType) {
            params.rightButtonText = params.context.getText(textId);
            params.rightListener = listener;
            params.rightButtonType = buttonType;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            params.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener, int buttonType) {
            params.rightButtonText = text;
            params.rightListener = listener;
            params.rightButtonType = buttonType;
            return this;
        }

        /**
         * Calling show() on the new dialog runs onCreate, which builds the views from the values
         * apply just stored.
         */
        public HqDialog show() {
            HqDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * The dialog uses the builder's context. A cancelable dialog is also made to cancel on a
         * touch outside it.
         */
        public HqDialog create() {
            HqDialog dialog = new HqDialog(params.context);
            params.apply(dialog);
            dialog.setCancelable(params.cancelable);
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }
    }

    /**
     * Plain holder for the builder's values. apply skips fields left null or 0, so the dialog
     * keeps its defaults for them.
     */
    public static class HqDialogParams {
        public final Context context;

        public CharSequence title;
        public CharSequence message;
        public boolean messageFlag;
        public boolean cancelable;
        public boolean cancelOnTouchOutside;
        public OnButtonClickListener leftListener;
        public OnButtonClickListener rightListener;
        public View customView;
        public CharSequence leftButtonText;
        public int leftButtonType;
        public CharSequence rightButtonText;
        public int rightButtonType;
        public int iconRes;
        public boolean showCloseButton;

        public HqDialogParams(Context context) {
            this.context = context;
        }

        /**
         * Only values that were set are copied. A button's listener is copied only together with
         * its text, and showCloseButton is always copied, so it is false unless the builder set
         * it.
         */
        public void apply(HqDialog dialog) {
            if (this.title != null) {
                dialog.setTitle(this.title);
            }
            if (this.message != null) {
                dialog.setMessage(this.message);
            }
            if (this.customView != null) {
                dialog.setCustomView(this.customView);
            }

            if (this.leftButtonText != null) {
                dialog.setLeftButton(this.leftButtonText, this.leftButtonType);
                dialog.setLeftListener(this.leftListener);
            }
            if (this.rightButtonText != null) {
                dialog.setRightButton(this.rightButtonText, this.rightButtonType);
                dialog.setRightListener(this.rightListener);
            }
            if (iconRes > 0) {
                dialog.setTitleBackground(iconRes);
            }
            dialog.setShowClose(this.showCloseButton);
        }
    }

    public HqDialog(@NonNull Context context) {
        // Every instance uses the platform dialog theme.
        super(context, R.style.Platform_HqDialog);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up every view in it.
        setContentView(R.layout.platform_dialog_hq);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The left button gets initial focus; when it was hidden for having no text, it cannot
        // take focus.
        leftButton.requestFocus();
    }

    /**
     * Overrides Dialog.setTitle to store the text for initViews and, once the views exist, update
     * the title view. A title view hidden for being empty at creation stays hidden.
     */
    @Override
    public void setTitle(CharSequence text) {
        this.title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Follows the same pattern as setTitle. A content panel hidden at creation for an empty
     * message is not shown again.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * After creation this updates only the button's text and colour. Its visibility and click
     * handler were fixed by initViews, so a button that had no text then stays hidden.
     */
    public void setLeftButton(CharSequence leftButton, int buttonType) {
        this.leftButtonText = leftButton;
        this.leftButtonType = buttonType;
        if (this.leftButton != null) {
            this.leftButton.setText(leftButton);
        }
        if (this.leftButton != null) {
            int textColor = buttonType == TYPE_NEGATIVE ? getContext().getResources().getColor(R.color.negative_text_color) : getContext().getResources().getColor(R.color.positive_text_color);
            this.leftButton.setTextColor(textColor);
        }
    }

    /**
     * The click handler reads this field at click time, so the listener can be replaced even after
     * the dialog is shown.
     */
    public void setLeftListener(OnButtonClickListener listener) {
        this.leftListener = listener;
    }

    public void setRightButton(CharSequence rightButton, int buttonType) {
        this.rightButtonText = rightButton;
        this.rightButtonType = buttonType;
        if (this.rightButton != null) {
            this.rightButton.setText(rightButton);
        }
        if (this.rightButton != null) {
            int textColor = buttonType == TYPE_NEGATIVE ? getContext().getResources().getColor(R.color.negative_text_color) : getContext().getResources().getColor(R.color.positive_text_color);
            this.rightButton.setTextColor(textColor);
        }
    }

    public void setRightListener(OnButtonClickListener listener) {
        this.rightListener = listener;
    }

    /**
     * Runs once from onCreate. It looks up each view and fills it from the stored fields, hiding
     * the title, message panel, custom panel, each button and the whole button bar when their
     * values are empty.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.hq_dialog_tv_title);
        // isEmpty treats null and an empty string alike, so an unset title hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        messageView = findViewById(R.id.hq_dialog_tv_message);
        contentPanel = findViewById(R.id.hq_dialog_content_panel);
        if (TextUtils.isEmpty(message)) {
            contentPanel.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }

        customPanel = findViewById(R.id.hq_dialog_custom_panel);
        customFrame = findViewById(R.id.hq_dialog_custom);
        if (this.customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            // The custom view fills its frame. It must not already have a parent, since addView
            // throws for a view that has one.
            customFrame.addView(customView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        divider = findViewById(R.id.hq_dialog_divider);
        middleDivider = findViewById(R.id.hq_divider_middle);
        leftButton = (Button) findViewById(R.id.hq_dialog_left_button);
        rightButton = (Button) findViewById(R.id.hq_dialog_right_button);
        // Both dividers start hidden. The top divider is shown when either button has text, and
        // the middle one only when the left button does.
        divider.setVisibility(View.GONE);
        middleDivider.setVisibility(View.GONE);
        if (TextUtils.isEmpty(leftButtonText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            middleDivider.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, and the click is then
                    // reported to the analytics tracking helper.
                    dismiss();
                    if (leftListener != null) {
                        leftListener.onClick(HqDialog.this, BUTTON_LEFT);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            int textColor = leftButtonType == TYPE_NEGATIVE ? getContext().getResources().getColor(R.color.negative_text_color) : getContext().getResources().getColor(R.color.positive_text_color);
            leftButton.setTextColor(textColor);
        }
        if (TextUtils.isEmpty(rightButtonText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    if (rightListener != null) {
                        rightListener.onClick(HqDialog.this, BUTTON_RIGHT);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            int textColor = rightButtonType == TYPE_NEGATIVE ? getContext().getResources().getColor(R.color.negative_text_color) : getContext().getResources().getColor(R.color.positive_text_color);
            rightButton.setTextColor(textColor);
        }
        // With no button text at all, the whole bottom bar is hidden, not just the two buttons.
        if (TextUtils.isEmpty(leftButtonText) && TextUtils.isEmpty(rightButtonText)) {
            View buttonPanel = findViewById(R.id.hq_dialog_bottom_panel);
            buttonPanel.setVisibility(View.GONE);
        }
        closeButton = findViewById(R.id.iv_close);
        // The close icon only dismisses the dialog and calls neither button listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titlePanel = findViewById(R.id.hq_title_panel);
        // A value of 0 means no background was set, so the layout's own title background stays.
        if (titleBackgroundRes > 0) {
            titlePanel.setBackgroundResource(titleBackgroundRes);
        }
        // This local shadows the field. For example, a NEGATIVE left button and a POSITIVE right
        // button with showClose false hide the icon. With no buttons set, both types are 0, so the
        // icon shows.
        boolean showClose = this.showClose || (leftButtonType != TYPE_NEGATIVE && rightButtonType != TYPE_NEGATIVE);
        closeButton.setVisibility(showClose ? View.VISIBLE : View.GONE);
    }

    /**
     * Read only in initViews, so it must be set before the first show.
     */
    public void setTitleBackground(@DrawableRes int iconRes) {
        this.titleBackgroundRes = iconRes;
    }

    /**
     * Read only in initViews, so the view must be set before the first show for it to appear.
     */
    public void setCustomView(View view) {
        this.customView = view;
    }

    /**
     * Read only in initViews, where it is combined with the button types, so it must be set before
     * the first show.
     */
    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

}
