/*
 * Video container that sizes itself for portrait or landscape and reports size changes to one
 * listener. At construction it derives a fixed 16:9 portrait height from the display; setMode then
 * applies either that height or the full parent height, always at full parent width.
 */
package com.lorlanex.android.tiku.common.ui.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class VitamioLayout extends RelativeLayout {

    private int mScreenWidth;// 屏幕宽度
    private int mHeight;
    private float mAspectRatio = 16f / 9f;

    public static final int MODE_LANDSCAPE = 0; // 横屏模式
    public static final int MODE_PORTRAIT = 1; // 竖屏模式

    private OnSizeChangeListener mOnSizeChangeListener;

    public interface OnSizeChangeListener{
        public void onSizeChange();
    }

    public VitamioLayout(Context context) {
        super(context);
        calculateHeight(context);
    }

    public VitamioLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        calculateHeight(context);
    }

    public VitamioLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        calculateHeight(context);
    }

    private void calculateHeight(Context context){
        // The portrait width is the shorter side of the display, so the result does not depend on
        // the orientation the view was built in.
        mScreenWidth = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        // Truncated to int: a 1080 x 1920 display gives 1080 / 1.777... = 607.5, so 607 pixels.
        mHeight = (int) (mScreenWidth / mAspectRatio);
        Log.d("VitamioLayout", "--- videoceshi mHeight:" + mHeight + " mScreenWidth:" +mScreenWidth  + " mAspectRatio:" + mAspectRatio);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        System.out.println("MeasureWidth = " + getMeasuredWidth() + "\nmeasureHeight = " + getMeasuredHeight());
        // Called after every size change once a listener is set; the listener gets no sizes, so it
        // must read them from the view.
        if(mOnSizeChangeListener != null){
            mOnSizeChangeListener.onSizeChange();
        }
    }

    public void setMode(int mode) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Before the view has params, new RelativeLayout params start at 0 x 0, so a mode other
        // than the two constants leaves the height at 0.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(0, 0);
        }
        if (mode == MODE_LANDSCAPE) {
            layoutParams.height = LayoutParams.MATCH_PARENT;
        } else if (MODE_PORTRAIT == mode) {
            // Uses the height fixed at construction; it is not recomputed on rotation.
            layoutParams.height = mHeight;
        }
        layoutParams.width = LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.mOnSizeChangeListener = onSizeChangeListener;
    }
}
