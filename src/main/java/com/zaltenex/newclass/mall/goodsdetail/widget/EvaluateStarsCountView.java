/*
 * Horizontal row that shows a given number of identical star icons, rebuilt from scratch on each
 * call.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class EvaluateStarsCountView extends LinearLayout {

    private Context context;

    public EvaluateStarsCountView(Context context) {
        this(context, null);
    }

    public EvaluateStarsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
    }

    /**
     * Old icons are removed first, so repeated calls never accumulate; a count of zero or less
     * leaves the row empty. Each icon gets a 5dp right margin.
     */
    public void showStarIcons(int iconId, int starCount) {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(iconId);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DisplayUtils.dp2px(context, 5), 0);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }
    }

    public void setStarsCount(int starCount) {
        showStarIcons(R.mipmap.mall_my_evaluate_star_icon, starCount);
    }
}
