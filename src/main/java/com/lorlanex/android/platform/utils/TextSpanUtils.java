/*
 * Resets a SpannableStringBuilder to the given text and styles the character range returned by
 * RegExpUtils.findNumberRange with a foreground color, an absolute size in dip, or both.
 */
package com.lorlanex.android.platform.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextSpanUtils {

    /**
     * 对 RegExpUtils 匹配到的区间设置颜色和字号
     */
    public static void applyHighlightSpans(String text, SpannableStringBuilder value, boolean sized, int size, boolean colored, int color) {
        value.clear();
        value.append((text));
        // When either flag is set, the range must be non-null and hold start and end inside text,
        // or the exception reaches the caller. applyColorSpan instead catches and prints it, which
        // leaves the builder holding unstyled text.
        int [] range = RegExpUtils.findNumberRange(text);
        if (colored)
            value.setSpan(new ForegroundColorSpan((color)), range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (sized)
            value.setSpan(new AbsoluteSizeSpan((size), true), range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void applyColorSpan(String text, SpannableStringBuilder value, int color) {
        try {
            value.clear();
            value.append(text);
            int [] range = RegExpUtils.findNumberRange(text);
            value.setSpan(new ForegroundColorSpan(color), range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
