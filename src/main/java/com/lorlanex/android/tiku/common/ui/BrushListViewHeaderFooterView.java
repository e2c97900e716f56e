/*
 * A RelativeLayout that inflates a one-text layout into itself and lets callers set that text, for
 * use as a list header or footer.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

public class BrushListViewHeaderFooterView extends RelativeLayout {
	private TextView mTextView;
	public BrushListViewHeaderFooterView(Context context) {
		// Delegating with null attributes means both constructors go through initView, so
		// mTextView is set before setTextViewString can be called.
		this(context, null);
	}

	public BrushListViewHeaderFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.common_listview_header_footer_layout, BrushListViewHeaderFooterView.this, true);
		mTextView = (TextView) findViewById(R.id.common_listview_header_footer_text_view);
	}

	public void setTextViewString(String str) {
		mTextView.setText(str);
	}
}
