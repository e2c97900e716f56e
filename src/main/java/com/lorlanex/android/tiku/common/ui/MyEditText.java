/*
 * Shows a clear icon at the right of an EditText whenever it holds text, and empties the field
 * when a touch is released over that icon. A text watcher keeps the icon in sync on each change,
 * and the touch listener tests the release point against the icon's width.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lorlanex.android.tiku.R;

public class MyEditText extends EditText {

    /**
     * Field initializers run before each constructor's init call, so the drawable exists by the
     * time init sets its bounds.
     */
    private Drawable imgCloseButton = getResources().getDrawable(R.mipmap.edit_inner_right_icon);

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context) {
        super(context);
        init();
    }

    void handleClearButton() {
        // The left, top and bottom drawables are kept; only the right slot toggles.
        if (getText().toString().equals("")) {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], imgCloseButton, getCompoundDrawables()[3]);
        }
    }

    void init() {
        // setCompoundDrawables needs drawables that already have bounds, so they are set first.
        imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(), imgCloseButton.getIntrinsicHeight());
        handleClearButton();
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et = MyEditText.this;

                if (et.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // touch landed on the clear button at the right edge
                        if (event.getX() >
                                et.getWidth() - et.getPaddingRight() - imgCloseButton.getIntrinsicWidth()) {

                            et.setText("");
                            handleClearButton();
                        }
                    }
                }

                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handleClearButton();
            }
        });
    }
}
