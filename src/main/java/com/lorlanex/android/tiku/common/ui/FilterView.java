/*
 * Overlay that dims its area with a black background and slides one content view in from the top
 * or bottom edge. A setContentView overload must run before in() or out(), since it adds the
 * content and builds the four animations those methods play; without content, both return at once.
 * isOut records the requested state, and isWorking is true while a background alpha animation
 * runs; toggle() and the background click use it to ignore input. When the closing animation ends,
 * the whole view goes GONE, and listeners hear when a move starts and when it ends.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FilterView extends RelativeLayout implements Animation.AnimationListener {
    private AlphaAnimation mInAlphaAnimation, mOutAlphaAnimation;
    private TranslateAnimation mInTraAnimation, mOutTraAnimation;
    /**
     * isOut changes as soon as in() or out() is called, before its animation finishes; isWorking
     * is driven only by the background alpha animations.
     */
    private boolean isOut, isWorking;
    public static final int IN_FROM_TOP = 0;
    public static final int IN_FROM_BOTTOM = 1;
    private Context mContext;
    private int mAnimationDuration;
    private View mContentView;
    private View mBg;
    private View.OnClickListener mFilterBgClickListener;
    private OnAnimationEndListener mOnAnimationEndListener;
    private OnAnimationStartListener mOnAnimationStartListener;
    public static final int ANIMATION_TIME = 500;
    
    public interface OnAnimationEndListener{
    	public void onMoveInEnd();
    	public void onMoveOutEnd();
    }
    
    public interface OnAnimationStartListener {
    	/**
    	 * 
    	 * @param contentView 对应布局的实例
    	 */
    	public void onMoveIn(View contentView);
    	
    	/**
    	 * 
    	 * @param contentView 对应布局的实例
    	 */
    	public void onMoveOut(View contentView);
    }

    public FilterView(Context context) {
        super(context);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Starts closed. The background is added here first, so content views added later are drawn
     * above it.
     */
    private void init(Context context) {
        mContext = context;
        initBg();
        isOut = true;
    }

    public void setContentView(int layoutID, int inFromWhere) {
        // A layout id of 0 leaves no content, so in() and out() do nothing until new content is
        // set.
        if (layoutID != 0)
            setContentView(LayoutInflater.from(mContext).inflate(layoutID, null), inFromWhere, ANIMATION_TIME);
        else
            mContentView = null;
    }

    public void setContentView(View view, int inFromWhere) {
        // A null view clears the content in the same way.
        if (view != null)
            setContentView(view, inFromWhere, ANIMATION_TIME);
        else
            mContentView = null;
    }

    /**
     * @param inFromWhere FilterView.IN_FROM_TOP and FilterView.IN_FROM_BOTTOM
     * @param duration    animation time, if < 100 default : 100ms
     */
    public void setContentView(View view, int inFromWhere, int duration) {
        // The view is hidden first, and any earlier content view is removed before the new one is
        // added, so only one content view is held at a time.
        setVisibility(View.GONE);
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = view;
        // Durations below 100 ms are raised to 100, e.g. 50 gives 100 while 500 stays 500.
        mAnimationDuration = duration < 100 ? 100 : duration;

        addView(mContentView);
        initAnimation(inFromWhere);
        // Runs after addView, which gives a view inflated without a parent default RelativeLayout
        // layout params, so addRule can cast and extend them.
        if (inFromWhere == IN_FROM_BOTTOM)
            addRule();        //多这一步目的是让view显示在屏幕底部而非屏幕中间
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.mOnAnimationEndListener = listener;
    }

    public void setOnAnimationStartListener(OnAnimationStartListener listener) {
        this.mOnAnimationStartListener = listener;
    }

    public void setFilterBgClickListener(View.OnClickListener onClickListener) {
        mFilterBgClickListener = onClickListener;
    }

    /**
     * Pins the content to the bottom edge of this layout, matching the slide-in from the bottom.
     */
    private void addRule() {
        LayoutParams layoutParams = (LayoutParams) mContentView.getLayoutParams();
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        mContentView.setLayoutParams(layoutParams);
    }

    /**
     * Ignored while an animation runs; otherwise it opens when closed and closes when open.
     */
    public void toggle() {
        if (isWorking())
            return;
        if (!isOpened())
            in();
        else
            out();
    }

    public boolean isOpened() {
        return !isOut;
    }

    public boolean isWorking() {
        return isWorking;
    }

    /**
     * will perform the animation
     */
    public void in() {
        if (mContentView == null)
            return;
        isOut = false;
        // Made VISIBLE before the animations start, since a GONE view would not draw them.
        setVisibility(View.VISIBLE);
        mContentView.startAnimation(mInTraAnimation);
        mBg.startAnimation(mInAlphaAnimation);
        if (mOnAnimationStartListener != null) {
        	mOnAnimationStartListener.onMoveIn(mContentView);
        }
    }

    /**
     * will close mContentView with animation
     */
    public void out() {
        if (mContentView == null)
            return;
        // Visibility is not changed here; onAnimationEnd sets GONE once the out alpha animation
        // finishes.
        isOut = true;
        mContentView.startAnimation(mOutTraAnimation);
        mBg.startAnimation(mOutAlphaAnimation);
        if (mOnAnimationStartListener != null) {
        	mOnAnimationStartListener.onMoveOut(mContentView);
        }
    }

    /**
     * bg of FilterView is transparent
     * toggle mContentView in or out will perform background color animation
     */
    private void initAnimation(int inFlag) {
        // The background fades between transparent and 70 percent of its black, dimming whatever
        // lies behind.
        mInAlphaAnimation = new AlphaAnimation(0.0f, 0.7f);
        mOutAlphaAnimation = new AlphaAnimation(0.7f, 0.0f);
        // Translate values are fractions of the content's own height: from the bottom it starts
        // one height below and ends at 0, and from the top it starts one height above. Only these
        // two flags assign the translate animations; any other value leaves them unassigned by
        // this call.
        if (inFlag == IN_FROM_BOTTOM) {
            mInTraAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            mOutTraAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
        } else if (inFlag == IN_FROM_TOP) {
            mInTraAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0);
            mOutTraAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1);
        }
        // Only the alpha animations report to this listener, and the translate pair runs for the
        // same duration, so their ends coincide. FillAfter keeps each end state, so closed content
        // stays off-screen and an open background stays dimmed.
        mInAlphaAnimation.setAnimationListener(this);
        mOutAlphaAnimation.setAnimationListener(this);
        mInAlphaAnimation.setFillAfter(true);
        mOutAlphaAnimation.setFillAfter(true);
        mInTraAnimation.setFillAfter(true);
        mOutTraAnimation.setFillAfter(true);
        mInAlphaAnimation.setDuration(mAnimationDuration);
        mInTraAnimation.setDuration(mAnimationDuration);
        mOutAlphaAnimation.setDuration(mAnimationDuration);
        mOutTraAnimation.setDuration(mAnimationDuration);
    }

    private void initBg() {
        // Full-size black view behind the content; its alpha animations create the dimming.
        mBg = new View(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBg.setLayoutParams(layoutParams);
        mBg.setBackgroundColor(Color.BLACK);

        mBg.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
            	// Background taps reach the listener only while no animation runs; the analytics
            	// helper records the click either way.
            	if (!isWorking) {
            		if (mFilterBgClickListener != null)
            			mFilterBgClickListener.onClick(view);
            	}
            	SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        addView(mBg);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        isWorking = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // isOut decides visibility, so only a finished close hides the view; which alpha animation
        // ended decides which end callback fires.
        isWorking = false;
        if (isOut)
            setVisibility(View.GONE);
        if (animation == mInAlphaAnimation) {
        	if (mOnAnimationEndListener != null)
        		mOnAnimationEndListener.onMoveInEnd();
        } else if (animation == mOutAlphaAnimation) {
        	if (mOnAnimationEndListener != null)
        		mOnAnimationEndListener.onMoveOutEnd();
        }
    }

	public OnAnimationEndListener getOnAnimationEndListener() {
		return mOnAnimationEndListener;
	}

	public OnAnimationStartListener getOnAnimationStartListener() {
		return mOnAnimationStartListener;
	}
}
