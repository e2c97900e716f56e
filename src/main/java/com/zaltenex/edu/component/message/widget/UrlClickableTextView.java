/*
 * A text view that treats a tap on a link span as a request to open that URL. Each constructor
 * registers the view as its own span click listener. A click posts a ConfirmOpenUrlEvent on the
 * default EventBus instead of opening the URL directly.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.ghost.widget.span.SpanClickableTextView;

import de.greenrobot.event.EventBus;

/**
 * 仅处理链接点击
 */
public class UrlClickableTextView extends SpanClickableTextView  implements com.zaltenex.ghost.widget.span.SpanClickableTextView.OnSpanClickListener {

    public UrlClickableTextView(Context context) {
        super(context);
        initSpanClickListener();
    }

    public UrlClickableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSpanClickListener();
    }

    public UrlClickableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpanClickListener();
    }

    private void initSpanClickListener() {
        setOnSpanClickListener(this);
    }

    @Override
    public void onSpanClick(View widget, String url) {
        // The URL goes out in an event, so whichever subscriber receives it decides what happens
        // next.
        EventBus.getDefault().post(new ConfirmOpenUrlEvent(url));
    }
}
