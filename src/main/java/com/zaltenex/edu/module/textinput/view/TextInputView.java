/*
 * Implements the text input view as a lazily created full-screen dialog that raises the soft
 * keyboard. It reports how the dialog closed by posting OnTextInputCloseEvent to the default
 * EventBus. showTextInput creates the dialog once and reuses it, then applies the page and text
 * after showing it. Tapping the area above the input or pressing back cancels, while the send
 * button confirms only when text is present. destroy detaches the presenter, dismisses and
 * releases the dialog, and drops the context.
 */
package com.zaltenex.edu.module.textinput.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.BackKeyEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class TextInputView implements TextInputContract.View {

    private Context context;
    private TextInputContract.Presenter presenter;
    private TextInputDialog dialog;

    public TextInputView(Context context) {
        this.context = context;
    }

    @Override
    public void setPresenter(TextInputContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Assumes setPresenter ran first, since presenter is used here without a null check.
        presenter.detachView();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Removes the layout listener the dialog registered on its root view.
            dialog.release();
            dialog = null;
        }
        context = null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showTextInput(PortraitPage page, String text) {
        // Created on first use and reused for every later request.
        if (dialog == null) {
            dialog = new TextInputDialog(context);
        }
        dialog.show();
        dialog.setPage(page);
        dialog.setText(text);
    }

    /**
     * The page field labels each close event this dialog posts. The dialog handles send-button
     * clicks and root layout changes itself.
     */
    private static class TextInputDialog extends Dialog implements View.OnClickListener, View.OnLayoutChangeListener {

        private BackKeyEditText editText;
        private TextView sendButton;
        private PortraitPage page;
        private View rootView;

        public TextInputDialog(Context context) {
            super(context, R.style.lc_portrait_text_input_dialog);
            setContentView(R.layout.lc_p_fragment_text_input);
            // The window fills the screen so the top area can catch taps. ADJUST_RESIZE shrinks
            // the layout above the keyboard, and STATE_VISIBLE opens the keyboard when the dialog
            // shows.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            View topView = findViewById(R.id.lc_p_text_input_top);
            topView.setClickable(true);
            // A tap outside the input closes as Cancel and still reports the current text.
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    TextInputDialog.this.close(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            sendButton = (TextView)findViewById(R.id.lc_p_text_input_send);
            sendButton.setClickable(true);
            sendButton.setOnClickListener(this);
            editText = (BackKeyEditText)findViewById(R.id.lc_p_text_input_edit);
            // Back presses reported through this callback also close as Cancel.
            editText.setCallback(new BackKeyEditText.Callback() {
                @Override
                public void onBackPressed() {
                    TextInputDialog.this.close(true);
                }
            });
            // Stops the keyboard from swapping the input for a full-screen editor in landscape.
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            rootView = findViewById(R.id.lc_p_text_input_root);
            rootView.addOnLayoutChangeListener(this);
        }

        public void release() {
            rootView.removeOnLayoutChangeListener(this);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            String text = editText.getText().toString();
            // Empty input leaves the dialog open and posts nothing. Any non-empty text confirms,
            // even a single space.
            if (!TextUtils.isEmpty(text)) {
                close(false);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public void setPage(PortraitPage page) {
            this.page = page;

            // Only AnswerCard changes the label. Other pages keep whatever label the button
            // already shows.
            if (page == PortraitPage.AnswerCard) {
                sendButton.setText("确定");
            }
        }

        public void setText(String text) {
            editText.setText(text);
            // For non-empty text the cursor moves to the end, so "abc" puts it at position 3.
            if (!StringUtils.isEmpty(text)) {
                Editable textT = editText.getText();
                Selection.setSelection(textT, textT.length());
            }
        }

        private void close(boolean cancel) {
            // Both paths post the page last given to setPage and the current edit text, so
            // listeners receive the text even on Cancel.
            dismiss();

            if (cancel) {
                EventBus.getDefault().post(new OnTextInputCloseEvent(page,
                        OnTextInputCloseEvent.Reason.Cancel, editText.getText().toString()));
            } else {
                EventBus.getDefault().post(new OnTextInputCloseEvent(page,
                        OnTextInputCloseEvent.Reason.Confirm, editText.getText().toString()));
            }
        }

    }

}
