/*
 * Shows the page position as two side-by-side texts, the current index and then the total with a
 * leading slash. setTotalPage should run before setCurrentIndex, because any index above the
 * stored total is dropped.
 */
package com.lorlanex.android.tiku.common.ui.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

public class PageIndexIndicator extends LinearLayout {

    private TextView mTvCurrent;
    private TextView mTvTotal;
    private final String BACKSLASH = "/";
    /**
     * Both start at -1, so every non-negative index is rejected until a total has been set.
     */
    private int mTotal = -1;
    private int mCurrent = -1;

    public PageIndexIndicator(Context context) {
        super(context);
        init(context);
    }

    public PageIndexIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageIndexIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_page_indicator, this, true);
        mTvCurrent = (TextView)findViewById(R.id.tv_current);
        mTvTotal = (TextView)findViewById(R.id.tv_total);

        setOrientation(HORIZONTAL);
    }

    /**
     * Clears only the counters; the texts on screen keep their old values until the next setters
     * run.
     */
    public void reset() {
        mTotal = 0;
        mCurrent = 0;
    }

    public void setCurrentIndex(int currentIndex) {
        // With a total of 5, index 6 is ignored and 5 is shown; repeating the current index skips
        // a redundant setText.
        if (currentIndex > mTotal || currentIndex == mCurrent) {
            return;
        }
        mCurrent = currentIndex;
        mTvCurrent.setText(String.valueOf(currentIndex));
    }

    public void setTotalPage(int total) {
        // Zero or negative totals keep the previous total and its text.
        if (total <= 0) {
            return;
        }
        mTotal = total;
        mTvTotal.setText(BACKSLASH + total);
    }
}
