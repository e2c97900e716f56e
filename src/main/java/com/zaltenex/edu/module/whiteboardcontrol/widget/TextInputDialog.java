/*
 * Collects a line of text and one of three font sizes in a full-screen dialog, and reports them
 * through Listener. A caller sets the listener and opens the dialog with showInput, which runs
 * show first so onCreate has built the views, then selects the size and fills the field. Each edit
 * goes to onTextChange, and the send button passes the field's current text to onSend. The cancel
 * button and the back key pass the text given to showInput to onCancel. The dismiss override tries
 * to hide the soft keyboard before closing.
 */
package com.zaltenex.edu.module.whiteboardcontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TextInputDialog extends Dialog implements View.OnClickListener, TextWatcher {
    private static final String logTag = "LC:TID";

    private ImageButton cancelButton;
    private ImageButton sendButton;
    private EditText editText;

    /**
     * Filled once in onCreate with the three size views, in the order 10, 14, 18; selectFontSize
     * falls back to index 0.
     */
    private List<View> fontSizeViews = new ArrayList<>();

    private Listener listener;

    /**
     * Set through selectFontSize to one of the view tags; stays 0 until showInput runs or a size
     * is clicked.
     */
    private int fontSize;
    /**
     * Text passed to showInput, after show has reset it to an empty string. Cancel and back report
     * this value, not what the user has typed since.
     */
    private String inputText;

    public interface Listener {
        void onTextChange(int fontSize, String text);

        void onSend(int fontSize, String text);

        void onCancel(int fontSize, String inputText);
    }

    public TextInputDialog(Context context) {
        super(context, R.style.lc_ChatInputDialog);
    }

    private void cancelInput() {
        dismiss();
        if (listener != null) {
            listener.onCancel(fontSize, inputText);
        }
    }

    /**
     * Dismisses before notifying, so the keyboard is already hidden. Unlike cancelInput, it reads
     * the live text from the field.
     */
    private void sendInput() {
        dismiss();
        if (listener != null) {
            String inputText = editText.getText().toString();
            listener.onSend(fontSize, inputText);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Also fires for the setText call in showInput, so the listener receives the preset text each
     * time the dialog opens.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.onTextChange(fontSize, editable.toString());
        }
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    /**
     * The dialog is left cancelable here, so super cancels and dismisses it before the listener
     * hears onCancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.onCancel(fontSize, inputText);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel) {
            cancelInput();
        } else if (viewId == R.id.btn_send) {
            sendInput();
        } else if (viewId == R.id.lc_wbc_font_size_1 ||
                viewId == R.id.lc_wbc_font_size_2 ||
                viewId == R.id.lc_wbc_font_size_3) {
            // 选中字号
            int size = (int) view.getTag();
            // The tag was stored as an Integer in onCreate, so the cast unboxes it; for example,
            // the second size view yields 14.
            selectFontSize(size);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CLog.logVerbose(logTag, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_dialog_text_input);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Asks for the keyboard to open with the dialog and for the window to resize above it
        // rather than be covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        cancelButton = (ImageButton) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        sendButton = (ImageButton) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        editText = (EditText) findViewById(R.id.chat_edit_text);
        editText.setHint("请输入");
        editText.addTextChangedListener(this);

        // 设置字号属性
        int[] buttons = new int[]{R.id.lc_wbc_font_size_1, R.id.lc_wbc_font_size_2, R.id.lc_wbc_font_size_3};
        int[] sizes = new int[]{10, 14, 18};
        // Tags each size view with its size value so that clicks and selectFontSize can read it
        // back from the view itself.
        for (int i = 0; i < buttons.length; i++) {
            View v = findViewById(buttons[i]);
            v.setClickable(true);
            v.setOnClickListener(this);
            v.setTag(sizes[i]);
            fontSizeViews.add(v);
        }
    }

    @Override
    public void show() {
        // On the first showing, super.show triggers onCreate, so editText and fontSizeViews exist
        // only after this call.
        super.show();
        this.inputText = "";
    }

    public void showInput(int fontSize, String inputText) {
        show();
        // Only a provisional value, because selectFontSize overwrites it. Example: 12 matches no
        // tag, so the 10 view is selected and fontSize becomes 10.
        this.fontSize = fontSize;
        selectFontSize(fontSize);
        this.inputText = inputText;
        editText.setText(inputText);
    }

    private void selectFontSize(int fontSize) {
        // Marks only the view whose tag equals fontSize as selected and clears every other view.
        boolean selected = false;
        for (View v : fontSizeViews) {
            int size = (int) v.getTag();
            if (size == fontSize) {
                v.setSelected(true);
                selected = true;
            } else {
                v.setSelected(false);
            }
        }
        if (selected) {
            this.fontSize = fontSize;
        } else {
            // 未匹配时默认选中第一个字号
            View v = fontSizeViews.get(0);
            v.setSelected(true);
            this.fontSize = (int) v.getTag();
        }
    }

    private void hideKeyboard() {
        // Uses the focused view's window token. If there is no input manager, no focused view or
        // no token, the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            if (view != null) {
                IBinder token = view.getWindowToken();
                if (token != null) {
                    imm.hideSoftInputFromWindow(token, 0);
                }
            }
        }
    }
}
