/*
 * GridView that always replaces the height it is offered, so it measures itself at the full height
 * of all its rows.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 解决GridView 与ScrollView 冲突的问题 GridView 默认的是一屏显示，然后就不能滚动了
 * 
 */
public class ScrollViewGridView extends GridView {

	public ScrollViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewGridView(Context context) {
		super(context);
	}

	public ScrollViewGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size lets GridView measure every row. The value is shifted right by
		// 2 because MeasureSpec keeps the mode in the top two bits.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
