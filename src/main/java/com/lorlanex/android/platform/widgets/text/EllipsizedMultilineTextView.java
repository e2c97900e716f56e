package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 多行文字超出 maxLines 时在最后一行末尾显示省略号
 */
public class EllipsizedMultilineTextView extends AppCompatTextView {

    public EllipsizedMultilineTextView(Context context) {
        this(context, null);
    }

    public EllipsizedMultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor delegates here, so END ellipsizing applies to every
        // instance.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Shows text in at most maxWidth pixels: when it is wider, its end is cut and ellipsis put in
     * its place (e.g. "…#" keeps a topic's closing '#').
     */
    public void setEllipsizedText(CharSequence text, int maxWidth, CharSequence ellipsis) {
        TextPaint paint = getPaint();
        // Null text, a non-positive width, or text that already fits is shown unchanged.
        if (text == null || maxWidth <= 0 || paint.measureText(text, 0, text.length()) <= maxWidth) {
            setText(text);
            return;
        }
        float room = maxWidth - paint.measureText(ellipsis, 0, ellipsis.length());
        int end = text.length();
        // Drops one trailing character at a time until the prefix plus the ellipsis fits. If the
        // ellipsis alone exceeds maxWidth, end reaches 0 and only the ellipsis is shown.
        while (end > 0 && paint.measureText(text, 0, end) > room) {
            end--;
        }
        setText(new SpannableStringBuilder(text, 0, end).append(ellipsis));
    }
}
