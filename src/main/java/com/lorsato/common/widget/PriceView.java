/*
 * A price label built from a unit text and a number text, inflated from a layout and styled with
 * priceViewStyle attributes. The constructor reads the color and the two sizes, then inflateView
 * builds the views and applies them. Later calls switch the display between a single price, a
 * range and a free notice.
 */
package com.lorsato.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsato.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class PriceView extends RelativeLayout {

    private TextView unitView;

    private TextView numberView;

    /**
     * When an attribute is absent, the default of 13 is used as a pixel value, because it goes
     * through the same conversion as the dimensions read from attributes.
     */
    private int priceColor = 0;
    private int numberSize = 13;
    private int unitSize = 13;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.priceViewStyle);
        priceColor = ta.getColor(R.styleable.priceViewStyle_priceViewColor, getResources().getColor(R.color.price_view_text_color));
        unitSize = ta.getDimensionPixelSize(R.styleable.priceViewStyle_priceViewUnitSize, unitSize);
        numberSize = ta.getDimensionPixelSize(R.styleable.priceViewStyle_priceViewNumberSize, numberSize);
        ta.recycle();
        inflateView();
    }

    public void inflateView() {
        // With a null root the inflated layout's own layout attributes are not applied, so addView
        // gives it this RelativeLayout's default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.price_view_layout, null);
        unitView = (TextView) view.findViewById(R.id.price_unit);
        numberView = (TextView) view.findViewById(R.id.price_number);
        setPriceColor(priceColor);
        // sizes come from pixel dimensions and are converted for setTextSize
        unitView.setTextSize(DisplayUtils.pxToSp(getContext(), unitSize));
        numberView.setTextSize(DisplayUtils.pxToSp(getContext(), numberSize));
        addView(view);
    }

    /**
     * Hides the unit and puts the free notice in place of the number; either setPrice shows the
     * unit again.
     */
    public void showFreeText() {
        unitView.setVisibility(View.GONE);
        numberView.setText(getContext().getString(R.string.course_detail_free_notice));
    }

    public void setPrice(int price) {
        unitView.setVisibility(View.VISIBLE);
        numberView.setText(String.valueOf(price));
    }

    public void setPrice(String price) {
        unitView.setVisibility(View.VISIBLE);
        numberView.setText(price);
    }

    /**
     * Example: setPriceRange(10, 20) shows 10~20. The unit's visibility is left as it was.
     */
    public void setPriceRange(int minPrice, int maxPrice) {
        numberView.setText(String.valueOf(minPrice) + "~" + String.valueOf(maxPrice));
    }

    public void setPriceColor(int priceColor) {
        unitView.setTextColor(priceColor);
        numberView.setTextColor(priceColor);
    }
}
