/*
 * Wraps a password field and an eye checkbox, inflated from a layout into this LinearLayout. Focus
 * on the field swaps the background of the whole layout, and the checkbox toggles between plain
 * and masked text. Text access and text watchers go through the inner EditText, so callers never
 * touch it directly.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PasswordLayout extends LinearLayout {

    private CheckBox checkBox;
    private EditText editText;

    public PasswordLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasswordLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the children here, so findViewById below finds
        // them.
        View.inflate(context, R.layout.edittext_password_layout, this);
        checkBox = (CheckBox) findViewById(R.id.cb_eye);
        editText = (EditText) findViewById(R.id.et_pwd);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // This setBackgroundResource belongs to the enclosing layout, not to the
                    // EditText.
                    setBackgroundResource(R.drawable.bg_login_edit_focus);
                } else {
                    setBackgroundResource(R.drawable.bg_login_edit_normal);
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end; the length comes from the current text string.
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editText.setSelection(getEditText().length());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setSelection(getEditText().length());
                }
                // Reports the toggle to the Sensors Data analytics helper after the new state is
                // applied.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Not an override: LinearLayout has no such method, and the watcher lands on the inner
     * EditText.
     */
    public void addTextChangedListener(TextWatcher watcher) {

        editText.addTextChangedListener(watcher);
    }

    public String getEditText() {

        return editText.getText().toString();
    }

    public void setEditText(String text) {

        editText.setText(text);
    }
}
