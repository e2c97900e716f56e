/*
 * A modal dialog with an optional title, message, custom view and up to three buttons. It can be
 * filled through its own setters or through the nested Builder, which collects values in a
 * CommonDialogParams and copies them onto a new dialog in create. Setters store values in fields
 * until onCreate inflates the layout. initViews then reads those fields, hides each part whose
 * text is empty or whose view is null, and wires the click handlers. Once the views exist, the
 * title, message and button-text setters also update them directly. Each button click reports to
 * its OnButtonClickListener with BUTTON_LEFT, BUTTON_MIDDLE or BUTTON_RIGHT.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsato.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonDialog extends Dialog {

    /**
     * These are the values passed as the which argument of OnButtonClickListener.onClick, one for
     * each button that can be pressed.
     */
    public static final int BUTTON_LEFT = 1;
    public static final int BUTTON_MIDDLE = 2;

    public static final int BUTTON_RIGHT = 3;


    private TextView titleView;
    private TextView messageView;
    private LinearLayout contentPanel;
    private FrameLayout customPanel;
    private FrameLayout customContainer;
    /**
     * Read only by initViews during onCreate, so it must be set before the dialog is first shown
     * if it is to appear.
     */
    private View customView;
    private View dividerView;
    private View leftDivider;
    private View rightDivider;
    protected Button leftButton;
    private Button middleButton;
    protected Button rightButton;

    private CharSequence title;
    private CharSequence message;
    private CharSequence leftButtonText;
    private CharSequence middleButtonText;
    private CharSequence rightButtonText;
    /**
     * When true, which is the default, a right click dismisses the dialog before calling the
     * listener. When false the dialog stays open. The left and middle buttons always dismiss.
     */
    public boolean dismissOnRightClick = true;

    /**
     * Listeners are read when a click happens, not when initViews runs, so they can be replaced at
     * any time. A null listener just skips the callback.
     */
    private OnButtonClickListener leftListener;
    private OnButtonClickListener middleListener;
    private OnButtonClickListener rightListener;


    public CommonDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Stores the text for initViews and, if the views already exist, also updates the button
     * label. The button's visibility and click handler are decided only in initViews.
     */
    public void setRightButtonText(CharSequence rightButtonText) {
        this.rightButtonText = rightButtonText;
        if (rightButton != null) {
            rightButton.setText(rightButtonText);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because it looks up every view by id.
        setContentView(R.layout.edu_common_dialog);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Gives the left button the initial focus each time the dialog starts.
        leftButton.requestFocus();
    }


    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    public void setCustomView(View customView) {
        this.customView = customView;

    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }


    public void setMiddleButtonText(CharSequence middleButtonText) {
        this.middleButtonText = middleButtonText;
        if (middleButton != null) {
            middleButton.setText(middleButtonText);
        }
    }


    public void setLeftButtonText(CharSequence leftButtonText) {
        this.leftButtonText = leftButtonText;
        if (leftButton != null) {
            leftButton.setText(leftButtonText);
        }
    }


    public void setMiddleButtonListener(OnButtonClickListener listener) {
        this.middleListener = listener;
    }


    public void setRightButtonListener(OnButtonClickListener listener) {
        this.rightListener = listener;
    }

    /**
     * Builds the dialog body from the stored fields. Text counts as empty when it is null or zero
     * length, as TextUtils.isEmpty decides. An empty message hides the whole content panel, not
     * just the text view.
     */
    private void initViews() {

        titleView = (TextView) findViewById(R.id.common_dialog_tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView = (TextView) findViewById(R.id.common_dialog_tv_message);
        contentPanel = (LinearLayout) findViewById(R.id.common_dialog_content_panel);
        if (TextUtils.isEmpty(message)) {
            contentPanel.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }


        customPanel = (FrameLayout) findViewById(R.id.common_dialog_custom_panel);
        customContainer = (FrameLayout) findViewById(R.id.common_dialog_custom);
        if (customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            customContainer.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        dividerView = findViewById(R.id.common_dialog_divider);
        leftDivider = findViewById(R.id.common_divider_left);
        rightDivider = findViewById(R.id.common_divider_right);
        leftButton = (Button) findViewById(R.id.comment_dialog_left_button);
        rightButton = (Button) findViewById(R.id.comment_dialog_right_button);
        middleButton = (Button) findViewById(R.id.common_dialog_middle_button);

        // All dividers start hidden, and each shown button turns on the ones it needs. For
        // example, with only left and right buttons, the top divider and the left divider show
        // while the right divider stays hidden.
        dividerView.setVisibility(View.GONE);
        leftDivider.setVisibility(View.GONE);
        rightDivider.setVisibility(View.GONE);


        if (TextUtils.isEmpty(leftButtonText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            leftDivider.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismissal comes before the callback, so the listener runs with the dialog
                    // already dismissed.
                    dismiss();
                    if (leftListener != null) {
                        leftListener.onClick(CommonDialog.this, BUTTON_LEFT);
                    }
                    // Reports the click to the Sensors Data analytics helper after the listener
                    // has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (TextUtils.isEmpty(middleButtonText)) {
            middleButton.setVisibility(View.GONE);
        } else {
            // Only a middle button turns on the right divider; the left and right buttons never
            // do.
            rightDivider.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            middleButton.setText(middleButtonText);
            middleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    if (middleListener != null) {
                        middleListener.onClick(CommonDialog.this, BUTTON_MIDDLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (TextUtils.isEmpty(rightButtonText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Unlike the other two handlers, dismissal here depends on
                    // dismissOnRightClick, which is read at click time.
                    if (dismissOnRightClick) {
                        dismiss();
                    }
                    if (rightListener != null) {
                        rightListener.onClick(CommonDialog.this, BUTTON_RIGHT);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The bottom panel is hidden only when left, middle and right texts are all empty; a dialog
        // with just a middle button keeps it.
        if (TextUtils.isEmpty(leftButtonText) && TextUtils.isEmpty(rightButtonText)
                && TextUtils.isEmpty(middleButtonText)) {
            findViewById(R.id.common_dialog_bottom_panel).setVisibility(View.GONE);
        }
    }

    public Button getRightButton() {
        return rightButton;
    }

    /**
     * Holds the values the Builder collects; apply copies them onto a dialog before it is shown.
     */
    public static class CommonDialogParams {
        public final Context context;
        public OnButtonClickListener leftListener;
        public CharSequence title;
        public CharSequence message;
        public boolean messageFlag;
        public CharSequence leftButtonText;
        public CharSequence middleButtonText;
        public CharSequence rightButtonText;
        public OnButtonClickListener rightListener;
        public View customView;
        public OnButtonClickListener middleListener;

        /**
         * Applied in Builder.create. When true, touching outside the dialog also cancels it.
         */
        public boolean cancelable;
        public boolean cancelOnTouchOutside;
        public boolean dismissOnClick = true;

        public CommonDialogParams(Context context) {
            this.context = context;
        }

        /**
         * Only non-null values are copied, so unset fields keep the dialog's defaults. An empty
         * but non-null text still reaches the dialog, where initViews hides it. A button's
         * listener is copied only together with its text, so a listener set without text is
         * dropped.
         */
        public void apply(CommonDialog dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }

            if (message != null) {
                dialog.setMessage(message);
            }
            if (customView != null) {
                dialog.setCustomView(customView);
            }
            if (leftButtonText != null) {
                dialog.setLeftButtonText(leftButtonText);
                dialog.setLeftButtonListener(leftListener);
            }
            if (rightButtonText != null) {
                dialog.setRightButtonText(rightButtonText);
                dialog.setRightButtonListener(rightListener);
            }
            if (middleButtonText != null) {
                dialog.setMiddleButtonText(middleButtonText);
                dialog.setMiddleButtonListener(middleListener);
            }


            // Copied on every call. dismissOnClick defaults to true, which matches the dialog's
            // own default.
            dialog.dismissOnRightClick = dismissOnClick;

        }

    }


    /**
     * Called with the dialog and one of the BUTTON_ constants.
     */
    public interface OnButtonClickListener {
        void onClick(CommonDialog dialog, int which);
    }

    public void setLeftButtonListener(OnButtonClickListener leftListener) {
        this.leftListener = leftListener;
    }

    /**
     * Same as setLeftButtonListener; both write the same field.
     */
    public void setLeftButtonClickListener(OnButtonClickListener listener) {
        setLeftButtonListener(listener);
    }

    public void setRightButtonClickListener(OnButtonClickListener listener) {
        setRightButtonListener(listener);
    }

    /** 确认即右侧按钮 */
    public void setConfirmText(CharSequence text) {
        setRightButtonText(text);
    }

    public void setConfirmClickListener(OnButtonClickListener listener) {
        setRightButtonListener(listener);
    }

    /** 取消即左侧按钮 */
    public void setCancelText(CharSequence text) {
        setLeftButtonText(text);
    }

    public void setCancelClickListener(OnButtonClickListener listener) {
        setLeftButtonListener(listener);
    }

    /**
     * 对话框窗口内容的边距：左右为 horizontal，上下为 vertical（像素）
     */
    public void setWindowPadding(int horizontal, int vertical) {
        // getWindow can return null, and then the call does nothing. The padding goes on the decor
        // view, so it surrounds the whole dialog content.
        if (getWindow() != null) {
            getWindow().getDecorView().setPadding(horizontal, vertical, horizontal, vertical);
        }
    }


    /**
     * A fluent builder: each setter writes into params and returns this, and create or show turns
     * the collected values into a dialog. The int overloads resolve string resources at once
     * through the context.
     */
    public static class Builder {

        private final CommonDialogParams params;

        public Builder(Context context) {
            params = new CommonDialogParams(context);
        }


        public Builder setMessage(int message) {
            // Context.getText returns a CharSequence, so styled resource text keeps its spans.
            params.message = params.context.getText(message);

            return this;
        }

        public Builder setTitle(int titleId) {
            params.title = params.context.getText(titleId);
            return this;
        }

        public Builder setRightButton(int textId, OnButtonClickListener listener) {
            params.rightButtonText = params.context.getText(textId);
            params.rightListener = listener;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessageWithFlag(CharSequence message, boolean flag) {
            params.message = message;
            params.messageFlag = flag;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            params.cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            return setCancelOnTouchOutside(cancel);
        }

        /** 确认按钮即右侧按钮 */
        public Builder setPositiveButton(CharSequence text, OnButtonClickListener listener) {
            return setRightButton(text, listener);
        }

        public Builder setPositiveButton(int textId, OnButtonClickListener listener) {
            return setRightButton(textId, listener);
        }

        /** 取消按钮即左侧按钮 */
        public Builder setNegativeButton(CharSequence text, OnButtonClickListener listener) {
            return setLeftButton(text, listener);
        }

        public Builder setNegativeButton(int textId, OnButtonClickListener listener) {
            return setLeftButton(textId, listener);
        }

        public Builder setView(View customView) {
            return setCustomView(customView);
        }


        public Builder setRightButton(CharSequence text,
                                      OnButtonClickListener listener) {
            params.rightButtonText = text;
            params.rightListener = listener;
            return this;
        }


        public Builder setMiddleButton(int textId, OnButtonClickListener listener) {
            params.middleButtonText = params.context.getText(textId);
            params.middleListener = listener;
            return this;
        }


        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }


        public Builder setMiddleButton(CharSequence text,
                                       OnButtonClickListener listener) {
            params.middleButtonText = text;
            params.middleListener = listener;
            return this;
        }


        public Builder setLeftButton(int textId, OnButtonClickListener listener) {
            params.leftButtonText = params.context.getText(textId);
            params.leftListener = listener;
            return this;
        }

        /**
         * Dialog.show triggers onCreate, so initViews runs with the values that apply stored.
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }


        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            params.leftButtonText = text;
            params.leftListener = listener;
            return this;
        }

        /**
         * Sets the same fields as setRightButton and also whether a right click dismisses the
         * dialog.
         */
        public Builder setRightButtonDismissible(int textId, OnButtonClickListener listener, boolean dismissOnClick) {
            setRightButton(textId, listener);
            params.dismissOnClick = dismissOnClick;
            return this;
        }


        public Builder setRightButtonDismissible(CharSequence text, OnButtonClickListener listener, boolean dismissOnClick) {
            setRightButton(text, listener);
            params.dismissOnClick = dismissOnClick;
            return this;
        }

        /**
         * With cancelable false, Dialog turns off both back-key and outside-touch cancelling. With
         * true, outside touches are switched on as well.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(params.context);
            params.apply(dialog);
            dialog.setCancelable(params.cancelable);
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);

            }


            return dialog;
        }

    }
}
