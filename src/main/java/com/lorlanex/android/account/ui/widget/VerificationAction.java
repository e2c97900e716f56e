/*
 * Setter contract for a verification-code input view: digit count, spacing, underline height and
 * colors, plus a listener told of each text change and of completed input.
 */
package com.lorlanex.android.account.ui.widget;

import androidx.annotation.ColorRes;

/**
 * desc: 验证码的接口事件
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    void setFigures(int figures);

    void setVerCodeMargin(int margin);

    void setBottomLineHeight(int height);

    /**
     * Takes a color resource ID, not a packed ARGB value.
     */
    void setBottomSelectedColor(@ColorRes int color);

    void setBottomNormalColor(@ColorRes int color);

    void setSelectedBackgroundColor(@ColorRes int color);


    interface OnVerificationCodeChangedListener {
        void onInputCompleted(CharSequence s);

        void onVerificationCodeChanged(CharSequence s, int start, int before, int count);
    }
}
