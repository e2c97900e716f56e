/*
 * Builds a dialog with an optional title, message, custom view, tips line and up to three buttons,
 * and inflates its layout only when the dialog is first created. Setters store each value in a
 * field and also push it to the view when that view already exists. initViews, run from onCreate,
 * reads all stored fields to fill the views, hide the empty parts and wire the button clicks.
 * Builder collects values in CommonDialogParams, and build() creates the dialog through
 * createDialog, copies the values in with apply and sets cancelability. Subclasses can swap the
 * layout via getContentLayout and the dialog class via createDialog.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

/**
 * 通用对话框基类
 */
public class CommonDialogV1 extends Dialog {

    /**
     * Values passed as the which argument of OnButtonClickListener to tell which button was
     * pressed.
     */
    public static final int BUTTON_LEFT = 1;
    public static final int BUTTON_MIDDLE = 2;
    public static final int BUTTON_RIGHT = 3;

    protected CharSequence leftText;
    protected CharSequence middleText;
    protected CharSequence tipsText;
    protected CharSequence rightText;
    private CharSequence titleText;
    private CharSequence messageText;
    private View customView;
    private OnButtonClickListener leftListener, rightListener, middleListener;
    /**
     * Read only by the right button's click handler; the left and middle buttons dismiss
     * regardless of it.
     */
    public boolean dismissOnButtonClick = true;

    protected Button leftButton, rightButton;
    private TextView titleView, messageView;
    private TextView tipsView;
    private View contentPanel;
    private FrameLayout customPanel;
    private FrameLayout customLayout;
    protected View dividerView;
    private Button middleButton;
    private View leftDivider,rightDivider;

    public CommonDialogV1(Context context) {
        super(context, R.style.common_dialog);
    }

    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
        if (rightButton != null) {
            rightButton.setText(rightText);
        }
    }

    /**
     * An empty value is stored but does not hide a tips line already shown; hiding empty tips
     * happens only in initViews.
     */
    public void setTipsText(CharSequence tips) {
        this.tipsText = tips;
        if (tipsView != null && !TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only from here on; setter calls made before the first show() are kept in
        // fields and applied by initViews.
        setContentView(getContentLayout());
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so leftButton is set; when the left button is hidden for
        // lack of text the focus request has no effect.
        leftButton.requestFocus();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Visibility is not changed here: a title that was empty when initViews ran keeps its view
        // hidden.
        this.titleText = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Overrides must provide a layout with every id used in initViews; the title, message, content
     * panel, custom frames and buttons are used without null checks and would throw if missing.
     */
    protected int getContentLayout() {
        return R.layout.platform_dialog_common;
    }

    public void setMessage(CharSequence message) {
        this.messageText = message;
        if (messageView != null) {
            messageView.setText(messageText);
        }
    }

    public void setMiddleText(CharSequence middleText) {
        this.middleText = middleText;
        if (middleButton != null) {
            middleButton.setText(middleText);
        }
    }


    /**
     * Only read in initViews, so it must be set before the dialog is first shown.
     */
    public void setCustomView(View view) {
        this.customView = view;
    }

    public void setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        if (leftButton != null) {
            leftButton.setText(leftText);
        }
    }

    /**
     * Each part is shown or hidden from the fields as they stand now: for example, with leftText
     * "Cancel", rightText "OK" and no middle text, the left and right buttons show, the left
     * divider shows, and the middle button and right divider stay gone.
     */
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.common_dialog_tv_title);
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
        }
        messageView = (TextView) findViewById(R.id.common_dialog_tv_message);
        tipsView = (TextView) findViewById(R.id.common_dialog_tv_tips);
        contentPanel = findViewById(R.id.common_dialog_content_panel);
        if (TextUtils.isEmpty(messageText)) {
            // An empty message hides the whole content panel, not just the message text.
            contentPanel.setVisibility(View.GONE);
        } else {
            messageView.setText(messageText);
        }
        customPanel = (FrameLayout) findViewById(R.id.common_dialog_custom_panel);
        customLayout = (FrameLayout) findViewById(R.id.common_dialog_custom);
        if (customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            // The custom view fills the custom frame; setCustomPadding can later inset it.
            customLayout.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        dividerView = findViewById(R.id.common_dialog_divider);
        leftDivider = findViewById(R.id.common_divider_left);
        rightDivider = findViewById(R.id.common_divider_right);

        leftButton = (Button) findViewById(R.id.comment_dialog_left_button);
        rightButton = (Button) findViewById(R.id.comment_dialog_right_button);
        middleButton = (Button) findViewById(R.id.common_dialog_middle_button);

        // All dividers start hidden; each is turned back on below only when the button it goes
        // with is shown.
        if(dividerView!=null){
            dividerView.setVisibility(View.GONE);
        }

        if(leftDivider!= null){
            leftDivider.setVisibility(View.GONE);
        }

        if(rightDivider != null){
            rightDivider.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            // The left divider follows the left button, the right divider the middle button.
            if(leftDivider!= null){
                leftDivider.setVisibility(View.VISIBLE);
            }
            leftButton.setText(leftText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Dismisses before calling the listener, so the listener runs with the dialog
                    // already dismissed.
                    dismiss();
                    if (leftListener != null) {
                        leftListener.onButtonClick(CommonDialogV1.this, BUTTON_LEFT);
                    }
                    // The click is handed to the analytics helper only after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        if(TextUtils.isEmpty(middleText)){
            middleButton.setVisibility(View.GONE);
        }else{
            if(rightDivider != null){
                rightDivider.setVisibility(View.VISIBLE);
            }
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setText(middleText);
            middleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    if (middleListener != null) {
                        middleListener.onButtonClick(CommonDialogV1.this, BUTTON_MIDDLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if(tipsView != null){
            if (TextUtils.isEmpty(tipsText)) {
                tipsView.setVisibility(View.GONE);
            }else{
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tipsText);
            }
        }

        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Unlike the left and middle buttons, dismissal here depends on
                    // dismissOnButtonClick, so a false value keeps the dialog open while the
                    // listener runs.
                    if (dismissOnButtonClick) {
                        dismiss();
                    }
                    if (rightListener != null) {
                        rightListener.onButtonClick(CommonDialogV1.this, BUTTON_RIGHT);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // Must run after the button texts are applied, because it decides from leftText,
        // middleText and rightText.
        updateBottomPanel();
    }

    /**
     * Null until the dialog has been created by its first show().
     */
    public Button getRightButton(){
        return rightButton;
    }

    public void setRightListener(OnButtonClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setMiddleListener(OnButtonClickListener middleListener) {
        this.middleListener = middleListener;
    }

    /**
     * 当兩个button都不可见的时候，隐藏bottomPanel
     */
    protected void updateBottomPanel() {
        // The left, middle and right texts all count.
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(middleText) && TextUtils.isEmpty(rightText)) {
            // Hides the whole button row when no button has text, e.g. a dialog with only a title
            // and message.
            findViewById(R.id.common_dialog_bottom_panel).setVisibility(View.GONE);
        }
    }

    public void setLeftListener(OnButtonClickListener leftListener) {
        this.leftListener = leftListener;
    }

    /**
     * Takes effect only after creation; before that customLayout is null and the call is ignored.
     */
    public void setCustomPadding(int top, int bottom) {
        if(customLayout != null){
            customLayout.setPadding(0, top, 0, bottom);
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(CommonDialogV1 dialog, int which);
    }

    /**
     * Holds the builder's values; apply copies them into a dialog, normally before it is created.
     */
    public static class CommonDialogParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence leftText;
        public CharSequence middleText;
        public CharSequence tipsText;
        public CharSequence rightText;
        public View customView;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public OnButtonClickListener leftListener, rightListener, middleListener;
        public boolean customFlag;
        public boolean dismissOnButtonClick = true;

        public CommonDialogParams(Context context) {
            this.context = context;
        }

        /**
         * Null fields are skipped so the dialog keeps its defaults, and a listener is applied only
         * together with its button text, so a listener without text is dropped;
         * dismissOnButtonClick is always copied.
         */
        public void apply(CommonDialogV1 dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (customView != null) {
                dialog.setCustomView(customView);
            }
            if (leftText != null) {
                dialog.setLeftText(leftText);
                dialog.setLeftListener(leftListener);
            }
            if (rightText != null) {
                dialog.setRightText(rightText);
                dialog.setRightListener(rightListener);
            }
            if (middleText != null) {
                dialog.setMiddleText(middleText);
                dialog.setMiddleListener(middleListener);
            }
            if (tipsText != null) {
                dialog.setTipsText(tipsText);
            }
            dialog.dismissOnButtonClick = dismissOnButtonClick;
        }

    }

    public static class Builder {
        protected final CommonDialogParams params;


        public Builder(Context context) {
            params = new CommonDialogParams(context);
        }

        public Builder setTitle(int id) {
            // getText keeps any styling in the string resource, which is why these fields are
            // CharSequence.
            params.title = params.context.getText(id);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(int id) {
            params.message = params.context.getText(id);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setRightButton(int textId, OnButtonClickListener listener) {
            params.rightText = params.context.getText(textId);
            params.rightListener = listener;
            return this;
        }

        public Builder setMessage(CharSequence message, boolean customFlag) {
            this.params.message = message;
            this.params.customFlag = customFlag;
            return this;
        }

        public Builder setMiddleButton(int textId, OnButtonClickListener listener) {
            params.middleText = params.context.getText(textId);
            params.middleListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, OnButtonClickListener listener) {
            params.rightText = text;
            params.rightListener = listener;
            return this;
        }

        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        public Builder setMiddleButton(CharSequence text, OnButtonClickListener listener) {
            params.middleText = text;
            params.middleListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.params.cancelable = cancelable;
            return this;
        }


        public Builder setLeftButton(int textId, OnButtonClickListener listener) {
            params.leftText = params.context.getText(textId);
            params.leftListener = listener;
            return this;
        }

        public Builder setTips(CharSequence tips) {
            params.tipsText = tips;
            return this;
        }

        /**
         * show() runs onCreate on the first call, so the returned dialog already has its views and
         * getRightButton() is non-null.
         */
        public CommonDialogV1 buildAndShow() {
            CommonDialogV1 dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener) {
            params.leftText = text;
            params.leftListener = listener;
            return this;
        }

        public Builder setLeftButton(int textId, OnButtonClickListener listener, boolean dismissOnButtonClick) {
            setRightButton(textId, listener);
            params.dismissOnButtonClick = dismissOnButtonClick;
            return this;
        }

        public Builder setLeftButton(CharSequence text, OnButtonClickListener listener, boolean dismissOnButtonClick) {
            setRightButton(text, listener);
            params.dismissOnButtonClick = dismissOnButtonClick;
            return this;
        }

        public CommonDialogV1 build() {
            // createDialog is the hook subclasses override to return their own dialog type, which
            // apply then fills.
            CommonDialogV1 dialog = createDialog(params.context);
            params.apply(dialog);
            // Cancelling by touching outside is switched on only for cancelable dialogs.
            dialog.setCancelable(params.cancelable);
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }

        @NotNull
        protected CommonDialogV1 createDialog(Context context) {
            return new CommonDialogV1(context);
        }
    }
}
