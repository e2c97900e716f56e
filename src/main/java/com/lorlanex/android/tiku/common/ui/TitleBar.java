/*
 * Builds a reusable title bar entirely in code: a FrameLayout that gets a centered single-line
 * title, a left text or icon, a hidden container for a custom right view and a right text or
 * drawable button, all styled from the TitleBar XML attributes. Clicks on all four children come
 * back to this view's onClick. It routes each one by view identity to the left, title or right
 * listener. With no left listener set, the left item finishes the hosting Activity. The public
 * setters change the children after construction, and setRightCustomView swaps the right button
 * for the custom container.
 */
package com.lorlanex.android.tiku.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 通用标题栏
 */

public class TitleBar extends FrameLayout implements View.OnClickListener{

    private TextView mLeftTextView;
    private TextView mMiddleTextView;
    private TextView mRightBtn;
    /**
     * Holds views added by setRightCustomView and starts GONE; a click on it counts as a right
     * click.
     */
    private FrameLayout mRightCustomViewParent;
    private OnRightClickListener onRightClickListener;
    /**
     * Null until set; while null, a left click finishes the Activity instead of calling out.
     */
    private OnLeftClickListener onLeftClickListener;
    private OnTitleClickListener onTitleClickListener;
    private View bottomView;

    /**
     * The view passed is either the right button or the custom-view container, so one listener
     * serves both right-side forms.
     */
    public interface OnRightClickListener {
        void onRightClick(View v, TitleBar titleBar);
    }

    public interface OnLeftClickListener {
        void onLeftClick(View v, TitleBar titleBar);
    }
    
    public interface OnTitleClickListener {
    	void onTitleClick(View v, TitleBar titleBar);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TitleBar);
        // -1 marks the attribute as unset, which selects the 90dp fallback.
        int middleLeftRightMargin = a.getDimensionPixelSize(R.styleable.TitleBar_middle_text_margin, -1);
        if(middleLeftRightMargin == -1) {
            middleLeftRightMargin = DisplayUtils.dip2px(context,90.0F);
        }

        mMiddleTextView = new TextView(context);
        FrameLayout.LayoutParams titlePara = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The same margin on both sides keeps the title centered and out of the left and right
        // items; at density 2 the 90dp fallback becomes 180px each side.
        titlePara.setMargins(middleLeftRightMargin ,0 , middleLeftRightMargin ,0);
        mMiddleTextView.setLayoutParams(titlePara);
        mMiddleTextView.setGravity(Gravity.CENTER);
        mMiddleTextView.setSingleLine(true);
        mMiddleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Children of a FrameLayout draw in the order they are added, so the right button, added
        // last, sits above the other three.
        addView(mMiddleTextView);

        mLeftTextView = new TextView(context);
        FrameLayout.LayoutParams leftPara = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.LEFT);
        leftPara.setMargins(DisplayUtils.dip2px(context, 10.0F), 0, 0, 0);
        mLeftTextView.setLayoutParams(leftPara);
        mLeftTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        addView(mLeftTextView);

        mRightCustomViewParent = new FrameLayout(context);
        FrameLayout.LayoutParams rightCustomParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Only the right margin is converted from dp; the 10s are raw pixels.
        rightCustomParams.setMargins(10, 10, DisplayUtils.dip2px(context, 10.0F), 10);
        mRightCustomViewParent.setLayoutParams(rightCustomParams);
        mRightCustomViewParent.setVisibility(GONE);
        addView(mRightCustomViewParent);

        mRightBtn = new TextView(context);
        FrameLayout.LayoutParams rightPara = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        rightPara.setMargins(0, 0, DisplayUtils.dip2px(context, 15.0F), 0);
        mRightBtn.setLayoutParams(rightPara);
        mRightBtn.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        addView(mRightBtn, rightPara);

        // The fallbacks 18 and 14 are pixels, since getDimensionPixelSize returns pixels; the
        // values are turned into sp before setTextSize.
        float titleSize = a.getDimensionPixelSize(R.styleable.TitleBar_title_text_size, 18);
        // This one size serves both the left item and the right button.
        float itemSize = a.getDimensionPixelSize(R.styleable.TitleBar_right_text_size, 14);
        String leftText = a.getString(R.styleable.TitleBar_left_text);
        Drawable leftDrawable = a.getDrawable(R.styleable.TitleBar_left_text_drawable);
        // setCompoundDrawables draws a drawable at its existing bounds, so without intrinsic
        // bounds the icon would have zero size.
        if (null != leftDrawable) {
            leftDrawable.setBounds(0, 0,
                    leftDrawable.getIntrinsicWidth(),
                    leftDrawable.getIntrinsicHeight());
        }
        // With no color attribute the default 0 is fully transparent text.
        int leftColor = a.getColor(R.styleable.TitleBar_left_text_color, 0);
        // The visibility chosen here is overwritten further down by showLeftText, so the final
        // left visibility comes from that attribute.
        if (TextUtils.isEmpty(leftText) && leftDrawable == null) {
            mLeftTextView.setVisibility(GONE);
        } else {
            mLeftTextView.setVisibility(VISIBLE);
            mLeftTextView.setText(leftText);
            mLeftTextView.setCompoundDrawables(leftDrawable, null, null, null);
            mLeftTextView.setCompoundDrawablePadding(DisplayUtils.dip2px(context, 8.0F));
        }
        mLeftTextView.setTextSize(DisplayUtils.px2sp(context, itemSize));
        mLeftTextView.setTextColor(leftColor);

        String titleText = a.getString(R.styleable.TitleBar_title_text);
        int titleColor = a.getColor(R.styleable.TitleBar_title_text_color, 0);
        mMiddleTextView.setTextColor(titleColor);
        mMiddleTextView.setText(titleText);
        mMiddleTextView.setTextSize(DisplayUtils.px2sp(context, titleSize));

        String rightStr = a.getString(R.styleable.TitleBar_right_text);
        // A color state list is preferred so the text can follow states such as disabled (see
        // setRightButtonEnable); otherwise the plain color is used, and it defaults to
        // transparent.
        ColorStateList rightColorList = a.getColorStateList(R.styleable.TitleBar_right_text_color);
        int rightColor = a.getColor(R.styleable.TitleBar_right_text_color, 0);

        Drawable rightDrawable = a.getDrawable(R.styleable.TitleBar_right_drawable);
        if (null != rightColorList) {
            mRightBtn.setTextColor(rightColorList);
        } else {
            mRightBtn.setTextColor(rightColor);
        }
        // A right drawable becomes the button's background, and in that case right_text is never
        // applied.
        if(null != rightDrawable) {
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getIntrinsicWidth(),
                    rightDrawable.getIntrinsicHeight());
            ViewCompat.setBackground(mRightBtn, rightDrawable);
        } else {
            mRightBtn.setText(rightStr);
        }
        mRightBtn.setTextSize(DisplayUtils.px2sp(context, itemSize));
        mRightBtn.setVisibility(VISIBLE);

        // Defaults to true, so the left item shows unless the layout turns it off, even when it
        // has no text or icon.
        boolean hasLeft = a.getBoolean(R.styleable.TitleBar_showLeftText, true);
        mLeftTextView.setVisibility(hasLeft ? VISIBLE : GONE);

        // Every attribute read comes before recycle; the TypedArray must not be touched after it.
        a.recycle();

        // All four children share this listener, and onClick sorts clicks by comparing the clicked
        // view to the fields.
        mLeftTextView.setOnClickListener(this);
        mMiddleTextView.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mRightCustomViewParent.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mLeftTextView) {
            if (onLeftClickListener != null) {
                onLeftClickListener.onLeftClick(v, this);
            } else {
                // This path requires the bar's context to be an Activity itself; any other context
                // type makes the cast fail.
                Activity ac = (Activity) getContext();
                if (ac != null) {
                    ac.finish();
                }
            }
        } else if (v == mMiddleTextView) {
            if (onTitleClickListener != null) {
            	onTitleClickListener.onTitleClick(v, this);
            }
        } else if (v == mRightBtn || v == mRightCustomViewParent){
            if (onRightClickListener != null) {
                onRightClickListener.onRightClick(v, this);
            }
        }

        // ================= sensor data track ======================
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setLeftText(CharSequence leftText) {
        if (mLeftTextView != null)
            mLeftTextView.setText(leftText);
    }

    public void setLeftText(int leftResId) {
        if (mLeftTextView != null)
            mLeftTextView.setText(leftResId);
    }

    public void setLeftTextBackground(int resId) {
        // This sets the left compound icon, not the view background, and sizes it by its intrinsic
        // bounds; the left text is kept.
        if (mLeftTextView != null)
            mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(),resId),null,null,null);
    }

    /**
     * Overrides whatever visibility the constructor settled on from showLeftText.
     */
    public void setLeftVisibility(int visibility) {
        mLeftTextView.setVisibility(visibility);
    }

    public void setMiddleGravity(int gravity) {
        if (mMiddleTextView != null)
            mMiddleTextView.setGravity(gravity);
    }

    public void setOnLeftClickListener(
            OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void setOnRightClickListener(
            OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }
    
    public void setOnTitleClickListener(
            OnTitleClickListener onRightClickListener) {
        this.onTitleClickListener = onRightClickListener;
    }

    public void setRightButtonEnable(boolean enable) {
        // A disabled TextView ignores clicks, so the right listener stops firing from the button
        // while the custom container is unaffected.
        mRightBtn.setEnabled(enable);
    }

    /**
     * Each call adds another child without removing earlier ones, so repeated calls stack custom
     * views inside the same container.
     */
    public void setRightCustomView(View customView) {
        mRightBtn.setVisibility(GONE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRightCustomViewParent.addView(customView, layoutParams);
        mRightCustomViewParent.setVisibility(VISIBLE);
    }

    public void setRightDrawableWidthHeight(int w , int h) {
        // w and h are in dp; for example 24 by 24 at density 3 gives a 72px square. Gravity and
        // the 15dp right margin are restated because the constructor's params are replaced, not
        // edited.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(),w),DisplayUtils.dip2px(getContext(),h),Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, DisplayUtils.dip2px(getContext(), 15.0F), 0);
        mRightBtn.setLayoutParams(layoutParams);
    }

    public void setRightText(CharSequence rightText) {
        mRightBtn.setText(rightText);
    }

    public void setRightText(int resId) {
        mRightBtn.setText(resId);
    }

    public void setRightTextColor(int color) {
        // A plain color replaces any color state list from XML, so disabled-state coloring is lost
        // after this.
        mRightBtn.setTextColor(color);
    }

    public void setRightTextBackground(int resId) {
        // Replaces any background, including a right_drawable set from XML.
        mRightBtn.setBackgroundResource(resId);
    }

    public void setRightVisibility(int visibility) {
        // Both right forms get the same visibility, so VISIBLE also shows the container when it is
        // empty and brings the button back after a custom view was set.
        mRightBtn.setVisibility(visibility);
        mRightCustomViewParent.setVisibility(visibility);
    }

    public void setTitle(CharSequence title) {
        mMiddleTextView.setText(title);
    }

    public void setTitle(int resid) {
        mMiddleTextView.setText(resid);
    }

    public CharSequence getTitle() {
        return mMiddleTextView.getText();
    }
}
