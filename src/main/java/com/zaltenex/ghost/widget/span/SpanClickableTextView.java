package com.zaltenex.ghost.widget.span;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose links are reported to a listener when tapped instead of being opened; taps
 * elsewhere behave as usual.
 */
public class SpanClickableTextView extends AppCompatTextView {

    public interface OnSpanClickListener {
        void onSpanClick(View widget, String url);
    }

    private OnSpanClickListener onSpanClickListener;

    public SpanClickableTextView(Context context) {
        super(context);
    }

    public SpanClickableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanClickableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSpanClickListener(OnSpanClickListener listener) {
        this.onSpanClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (onSpanClickListener != null && text instanceof Spanned && getLayout() != null) {
            Layout layout = getLayout();
            // This converts from view to layout coordinates: minus padding, plus scroll.
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            // The nearest character's offset is used. A tap past the end of a line maps to that
            // line's last character.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] spans = ((Spanned) text).getSpans(offset, offset, URLSpan.class);
            if (spans.length > 0) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The listener fires only on ACTION_UP, with the first span when spans
                    // overlap.
                    onSpanClickListener.onSpanClick(this, spans[0].getURL());
                }
                // Every event over a link is consumed, so super never opens the link or runs a
                // normal click.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
