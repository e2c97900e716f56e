/*
 * Makes a title text and an arrow image act as one Checkable that slides a FilterView in when
 * checked and out when unchecked, swapping the arrow between up and down. setFilterView must be
 * called before any check or toggle while the title is available. When unavailable, the arrow is
 * hidden and check changes are ignored.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

/**
 * 标题中自带一个箭头，过滤器可以过滤item数据
 */
public class CheckTitle implements Checkable {
	private TextView mTv;
	private ImageView mIv;
	private boolean mIsChecked;
	private FilterView mFilterView;
	private Context context;
	private boolean available = true;//是否被激活可用

	public CheckTitle(Context context, TextView tv, ImageView iv) {
		if (iv == null || tv == null) {
			// Both views are dereferenced later without checks, so nulls are rejected here.
			throw new RuntimeException("cant null");
		}
		mTv = tv;
		mIv = iv;
		this.context = context;
	}

	/**
	 * Changes only the arrow's visibility and the flag; the checked state and the filter view's
	 * position stay as they are.
	 */
	public void available(boolean available) {
		this.available = available;
		if(available){
			mIv.setVisibility(View.VISIBLE);
		}else{
			mIv.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean isChecked() {
		return mIsChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		Log.w("test_8","--->available="+String.valueOf(available) );
		// When unavailable the call does nothing at all, so mIsChecked and the arrow image keep
		// their last values.
		if (available) {
			if (mFilterView == null) {
				throw new RuntimeException("cant null");
			}
			if (checked) {
				mIsChecked = true;
				mIv.setImageResource(R.mipmap.arrow_up);
				mFilterView.in();
			} else {
				mIsChecked = false;
				mIv.setImageResource(R.mipmap.arrow_down);
				mFilterView.out();
			}
		}
	}

	public void setFilterView(FilterView filterView) {
		this.mFilterView = filterView;
		// The registered callbacks have empty bodies, so animation starts cause no extra work
		// here.
		filterView.setOnAnimationStartListener(new FilterView.OnAnimationStartListener() {
			@Override
			public void onMoveIn(View v) {
			}

			@Override
			public void onMoveOut(View v) {
			}
		});
	}

	public void setText(CharSequence charSequence) {
		mTv.setText(charSequence);
	}

	@Override
	public void toggle() {
		if (available) {
			// While the filter view reports it is working, a toggle is dropped, so quick repeated
			// taps cannot flip the state in the middle of a move.
			if (mFilterView.isWorking()) return;
			setChecked(!mIsChecked);
		}
	}
}
