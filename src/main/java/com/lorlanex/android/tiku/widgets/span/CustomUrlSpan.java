package com.lorlanex.android.tiku.widgets.span;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;

/**
 * Link span that opens its url in the app's own browser page instead of an outside app.
 */
public class CustomUrlSpan extends URLSpan {

    private final Context context;

    public CustomUrlSpan(Context context, String url) {
        super(url);
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        BrowseActivity.openUrl(context, getURL());
    }

    /**
     * Turns the web addresses in the text into links and points each link at the app's browser.
     */
    public static SpannableStringBuilder interceptHyperLink(Context context, SpannableStringBuilder builder) {
        Linkify.addLinks(builder, Linkify.WEB_URLS);
        // getSpans returns an array, so removing and adding spans inside the loop doesn't disturb
        // the iteration.
        URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // CustomUrlSpan is a URLSpan too, so links that already open the app's browser come
            // back here and are left as they are.
            if (span instanceof CustomUrlSpan) {
                continue;
            }
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            // Same range as the replaced link; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
            // out of the link.
            builder.setSpan(new CustomUrlSpan(context, span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
