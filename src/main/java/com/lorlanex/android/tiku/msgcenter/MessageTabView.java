/*
 * Tab header that shows an icon above its text, plus a badge. Every constructor inflates
 * message_tab_view into this layout and keeps its title and badge views, which the public setters
 * then change. Builder creates a tab with an icon and text and the badge hidden.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.R;

public class MessageTabView extends ConstraintLayout {

    private TextView titleView;

    public MessageTabView(Context context) {
        this(context, null);
    }

    public MessageTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the title and badge views exist before any setter can be
        // called.
        init(context);
    }

    private TextView badgeView;

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.message_tab_view, this);
        titleView = findViewById(R.id.text);
        badgeView = findViewById(R.id.badger);
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    public void showBadge() {
        badgeView.setVisibility(VISIBLE);
    }

    /**
     * Makes the badge visible and shows the count as decimal text, for example 3 becomes "3".
     */
    public void showBadgeCount(int count) {
        badgeView.setVisibility(VISIBLE);
        badgeView.setText(String.valueOf(count));
    }

    public void setIcon(int resId) {
        // The resource goes into the top drawable slot, placing the icon above the text; 0 shows
        // no icon.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public static class Builder {


        private final Context context;

        private int iconRes;

        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withIcon(int res) {
            iconRes = res;
            return this;
        }

        public Builder withText(String text) {
            this.text = text;
            return this;
        }

        /**
         * If withIcon or withText was not called, the tab gets icon resource 0, which shows no
         * icon, and null text. The badge always starts hidden.
         */
        public MessageTabView build() {
            MessageTabView messageTabView = new MessageTabView(context);
            messageTabView.setIcon(iconRes);
            messageTabView.setText(text);
            messageTabView.hideBadge();
            return messageTabView;
        }
    }
}
