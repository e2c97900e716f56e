/*
 * Base for overlays: it inflates a shared layout whose floating_root container holds one content
 * view, which the subclass's buildView creates on demand. setContent must run before getUniView is
 * used. appear shows the overlay only once content exists, dismiss hides it with GONE, and both
 * tell the optional listener the new state. Any touch that reaches the overlay itself closes it.
 */
package com.lorlanex.android.tiku.common.ui.floating;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.LogUtils;

public abstract class FloatingView <T extends View> extends RelativeLayout implements IFloating{

    private LayoutInflater mInflater;

    protected RelativeLayout mBlackBg;
    protected View mContent;
    protected OnFloatingChangedLister mOnFloatingChangedLister;


    public FloatingView(Context context) {
        super(context);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }



    /**
     * Runs from every constructor, so mBlackBg exists before any setContent call adds content to
     * it.
     */
    protected void init() {
        mInflater = LayoutInflater.from(getContext());

        mInflater.inflate(R.layout.view_floating_layout, this, true);

        mBlackBg = (RelativeLayout)findViewById(R.id.floating_root);
    }

    /**
     * Unchecked cast, valid because mContent is only ever assigned from buildView; the result is
     * null before setContent.
     */
    protected T getUniView() {
        return (T) mContent;
    }

    @Override
    public void appear() {
        if (mContent != null) {
            setVisibility(VISIBLE);
            if (mOnFloatingChangedLister != null) {
                mOnFloatingChangedLister.onChange(true);
            }
        }
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
        if (mOnFloatingChangedLister != null) {
            mOnFloatingChangedLister.onChange(false);
        }
    }

    /**
     * Checks only this view's own visibility, unlike the framework version, which also looks at
     * ancestors.
     */
    @Override
    public boolean isShown() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Returning true consumes the touch, so it never reaches views beneath the overlay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.d(this, "onTouch");
        dismiss();
        return true;
    }

    /**
     * Calling it more than once reuses the first content view instead of adding duplicates.
     */
    public IFloating setContent() {
        if (mContent == null) {
            mContent = buildView();
            mBlackBg.addView(mContent);
        }
        return this;
    }

    protected abstract T buildView();

    public void setOnFloatingChangedLister(OnFloatingChangedLister lister) {
        mOnFloatingChangedLister = lister;
    }

    public interface OnFloatingChangedLister {
        void onChange(boolean isShow);
    }

}
