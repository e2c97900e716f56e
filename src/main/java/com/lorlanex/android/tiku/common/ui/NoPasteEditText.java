/*
 * Blocks pasting into the field through the text context menu, showing a toast instead.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorlanex.android.tiku.utils.ToastUtils;

/**
 * 屏蔽粘贴功能的自定义EditText
 */
public class NoPasteEditText extends AppCompatEditText {

    public NoPasteEditText(Context context) {
        super(context);
    }

    public NoPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ToastUtils.showShort(getContext(), "当前评价不支持粘贴");
            // Returning true marks the paste item handled, so the superclass never pastes; every
            // other item passes through.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
