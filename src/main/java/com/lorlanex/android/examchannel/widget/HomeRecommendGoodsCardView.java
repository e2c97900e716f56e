package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.goodscardview.GoodsCardView;

/**
 * The goods card of the recommend section of the exam channel: a goods card in the two-column
 * recommend list.
 */
public class HomeRecommendGoodsCardView extends GoodsCardView {

    /**
     * All constructors only forward, so the card behaves exactly as a GoodsCardView.
     */
    public HomeRecommendGoodsCardView(Context context) {
        super(context);
    }

    public HomeRecommendGoodsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendGoodsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
