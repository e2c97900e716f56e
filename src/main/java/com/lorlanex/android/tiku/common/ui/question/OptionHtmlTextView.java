/*
 * An ImageTextView for answer options. It changes the HTML tag handlers and returns false from
 * onTouchEvent, so this view never consumes touch events.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlanex.android.tiku.common.ui.question.html.DoNothingHandler;
import com.lorlanex.android.tiku.common.ui.question.html.ImageHandler;
import com.lorlanex.android.tiku.common.ui.question.html.OptionImageHandler;

import net.nightwhistler.htmlspanner.HtmlSpanner;

/**
 * 使用方式和 {@see ImageTextView} 类似，区别是处理了换行标签
 */
public class OptionHtmlTextView extends ImageTextView {

    public OptionHtmlTextView(Context context) {
        super(context);
    }

    public OptionHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means this view handles no touch sequence, so the events go to its
        // parent views.
        return false;
    }

    @Override
    protected void onConfigHtmlSpanner(HtmlSpanner htmlSpanner) {
        // super registers the base handlers first, and the calls below replace the br, p, div and
        // img entries while font and table stay as the base set them. br and div were already
        // handled as do-nothing in the base, so only p and img actually change. Image taps still
        // open showBitmap.
        super.onConfigHtmlSpanner(htmlSpanner);
        htmlSpanner.registerHandler("br", new DoNothingHandler());
        htmlSpanner.registerHandler("p", new DoNothingHandler());
        htmlSpanner.registerHandler("div", new DoNothingHandler());
        htmlSpanner.registerHandler("img", new OptionImageHandler(new ImageHandler.OnImageClickListener() {
            @Override
            public void onImageClicked(View v, String src) {
                showBitmap(src);
            }
        }, getContext()));
    }
}
