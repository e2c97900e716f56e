package com.zaltenex.ghost.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports the back key while the soft keyboard is up (the IME would otherwise
 * consume it).
 */
public class BackKeyEditText extends AppCompatEditText {

    public interface Callback {
        void onBackPressed();
    }

    private Callback callback;

    public BackKeyEditText(Context context) {
        super(context);
    }

    public BackKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackKeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the up event calls back, once per press. The down event still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
            callback.onBackPressed();
            // Consuming the event keeps the IME and the activity from also handling this back
            // press.
            return true;
        }
        // Without a callback, back behaves as in a plain EditText.
        return super.onKeyPreIme(keyCode, event);
    }
}
