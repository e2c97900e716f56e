package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 含可点击链接的 TextView：只有点中链接时才消费触摸事件，其余触摸交给父布局（如列表项点击）
 */
public class TextViewFixTouchConsume extends AppCompatTextView {

    private boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every event. Only LocalLinkMovementMethod sets it, and only when the touch
        // lands on a ClickableSpan.
        linkHit = false;
        boolean handled = super.onTouchEvent(event);
        // With LocalLinkMovementMethod installed, touches that miss a link report unhandled, so
        // the parent gets them. Any other movement method keeps the TextView's own result.
        return getMovementMethod() instanceof LocalLinkMovementMethod ? linkHit : handled;
    }

    /**
     * 只处理落在 ClickableSpan 上的触摸
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        private static LocalLinkMovementMethod instance;

        /**
         * One shared instance is created lazily. It keeps no per-widget state.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new LocalLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only DOWN and UP are hit-tested. Every other action goes straight to
            // LinkMovementMethod.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return super.onTouchEvent(widget, buffer, event);
            }
            // Converts the touch point into layout coordinates by removing the padding and adding
            // the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                // Returning false leaves linkHit false, so the view reports the touch as
                // unhandled.
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                // The click fires on UP only. DOWN on a link is still consumed so that the rest of
                // the gesture is delivered here.
                links[0].onClick(widget);
            }
            if (widget instanceof TextViewFixTouchConsume) {
                ((TextViewFixTouchConsume) widget).linkHit = true;
            }
            return true;
        }
    }
}
