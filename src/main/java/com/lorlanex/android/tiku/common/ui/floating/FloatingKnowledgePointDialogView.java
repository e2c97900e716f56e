/*
 * Centres a wrap-content knowledge-point card over the base overlay's backdrop. The card is built
 * on the first setDetail call, which fills in the description text and the frequency rating;
 * showRating then shows or hides the rating row.
 */
package com.lorlanex.android.tiku.common.ui.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FloatingKnowledgePointDialogView extends FloatingView<KnowledgeFrequencyView>{

    public FloatingKnowledgePointDialogView(Context context) {
        super(context);

    }

    public FloatingKnowledgePointDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingKnowledgePointDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatingKnowledgePointDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected KnowledgeFrequencyView buildView() {
        KnowledgeFrequencyView v = new KnowledgeFrequencyView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        v.setLayoutParams(params);
        return v;
    }

    /**
     * Example: rate 2.5 shows as five half-star steps on the card's bar.
     */
    public FloatingKnowledgePointDialogView setDetail(float rate, String detail) {
        setContent();
        getUniView().setKpDetail(detail);
        getUniView().setRating(rate);
        return this;
    }

    /**
     * Works only after setDetail or setContent has built the card; before that getUniView is null.
     */
    public void showRating(boolean isShow) {
        getUniView().showRating(isShow);
    }
}
