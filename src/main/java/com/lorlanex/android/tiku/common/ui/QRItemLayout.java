/*
 * A row with a left label and a right checkbox, where a click anywhere on the row flips the
 * checkbox. The new state is passed to the registered OnCheckedChange callback, and setRes fills
 * in the label and icons after inflation.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QRItemLayout extends RelativeLayout implements View.OnClickListener {

    private TextView mTvLeft;
    private CheckBox mChkTvRight;
    private OnCheckedChange mOnCheckedChange;

    public QRItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public QRItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QRItemLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflates into this layout so findViewById below finds the two children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_qr_item, QRItemLayout.this);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mChkTvRight = (CheckBox) findViewById(R.id.chktv_right);

        setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        boolean isChecked = mChkTvRight.isChecked();
        // The callback receives the new state, the inverse of the value read before toggling.
        mChkTvRight.setChecked(!isChecked);
        if(mOnCheckedChange == null) {
            // The analytics call runs on both paths, so the early return keeps it too.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        mOnCheckedChange.onChecked(!isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnCheckedChange(OnCheckedChange l){
        this.mOnCheckedChange = l;
    }

    public void setRes(String mTitle, int mLeftDrawable, int mCheckDrawable) {
        if(mTitle == null) {
            // A null title becomes an empty string so the label is cleared rather than passed
            // null.
            mTitle = "";
        }

        mTvLeft.setText(mTitle);
        // A resource id of 0 or below skips the icon and keeps whatever the view had; bounds are
        // set because setCompoundDrawables needs them.
        if(mLeftDrawable > 0) {
            Drawable drawableLeft = getResources().getDrawable(mLeftDrawable);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            mTvLeft.setCompoundDrawables(drawableLeft, null, null, null);
        }

        if(mCheckDrawable > 0) {
            mChkTvRight.setButtonDrawable(mCheckDrawable);
        }
    }

    public interface OnCheckedChange{
        void onChecked(boolean isChecked);
    }

}
