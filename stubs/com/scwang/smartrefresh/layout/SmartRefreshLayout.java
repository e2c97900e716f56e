// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), a library no registry serves:
// written from the project's callers. A layout around one content view (a list) with an optional
// header above it and footer below it: pulling the content down past the header's height and
// letting go refreshes, pulling it up past the footer (or scrolling to the end, when auto load is
// on) loads more; the app's listeners are called and the app ends each with finishRefresh() /
// finishLoadMore(). SmartRefreshHorizontal is the same along the x axis.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the SmartRefreshLayout library, which also acts as a nested-scrolling parent, this stub
 * sees a pull only through its own touch callbacks, so nested scrolls inside the content never
 * move it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** A spinning progress bar, used when the layout has no header or footer of its own. */
    private static class SpinnerView extends InternalAbstract implements RefreshFooter {
        private final ProgressBar mProgress;

        SpinnerView(Context context) {
            super(context, null, 0);
            mProgress = new ProgressBar(context);
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(mProgress, lp);
            setGravity(Gravity.CENTER);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            mProgress.setVisibility(noMoreData ? INVISIBLE : VISIBLE);
            return true;
        }
    }

    protected boolean mHorizontal;
    /** Duration of the spring-back animations, ms. */
    protected int mReboundDuration = 300;

    protected RefreshInternal mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;

    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableOverScrollDrag = false;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected boolean mEnableFooterFollowWhenNoMoreData = false;
    protected boolean mNoMoreData = false;

    protected float mDragRate = 0.5f;
    protected float mHeaderMaxDragRate = 2.5f;
    protected float mFooterMaxDragRate = 2.5f;
    protected float mHeaderTriggerRate = 1f;
    protected float mFooterTriggerRate = 1f;

    protected int mHeaderHeight;
    protected int mFooterHeight;
    /** Footer height set by the app (px), 0 = as measured. */
    protected int mFooterHeightSet;

    /** Offset of the content along the main axis: > 0 shows the header, < 0 the footer. */
    protected int mSpinner;

    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mTouchStart;
    private float mTouchOtherStart;
    private boolean mDragging;
    private Integer mHeaderBackgroundColor;
    private final Paint mBackgroundPaint = new Paint();
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor) {
            if (internal == mRefreshHeader) {
                mHeaderBackgroundColor = backgroundColor;
                invalidate();
            }
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(@NonNull RefreshInternal internal) {
            if (internal == mRefreshHeader) {
                mHeaderInitialized = false;
            } else if (internal == mRefreshFooter) {
                mFooterInitialized = false;
            }
            requestLayout();
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        setWillNotDraw(false);
        setClipChildren(true);
    }

    // ----------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children beyond the first header, footer and content stay attached in this stub but are
        // never measured or laid out; the library throws when the layout has more than three
        // children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (child instanceof RefreshInternal && mRefreshHeader == null) {
                mRefreshHeader = (RefreshInternal) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null) {
            SpinnerView header = new SpinnerView(getContext());
            mRefreshHeader = header;
            addView(header, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            SpinnerView footer = new SpinnerView(getContext());
            mRefreshFooter = footer;
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int defaultSize() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int childSpec(int size) {
        return size > 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = 0;
        int contentHeight = 0;
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            measureChildWithMargins(mRefreshContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentWidth = mRefreshContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight()
                    + lp.leftMargin + lp.rightMargin;
            contentHeight = mRefreshContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom()
                    + lp.topMargin + lp.bottomMargin;
        }
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width
                : resolveSize(contentWidth, widthMeasureSpec);
        int measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height
                : resolveSize(contentHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);

        mHeaderHeight = measureInternal(mRefreshHeader, 0, measuredWidth, measuredHeight);
        mFooterHeight = measureInternal(mRefreshFooter, mFooterHeightSet, measuredWidth, measuredHeight);
        if (mRefreshHeader != null && !mHeaderInitialized) {
            mHeaderInitialized = true;
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
        }
        if (mRefreshFooter != null && !mFooterInitialized) {
            mFooterInitialized = true;
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * mFooterMaxDragRate));
        }
    }

    /** Measures a header/footer; returns its size along the main axis. */
    private int measureInternal(RefreshInternal internal, int fixedSize, int width, int height) {
        if (internal == null) {
            return defaultSize();
        }
        View view = internal.getView();
        LayoutParams lp = view.getLayoutParams();
        if (mHorizontal) {
            int size = fixedSize > 0 ? fixedSize : (lp != null && lp.width > 0 ? lp.width : 0);
            view.measure(childSpec(size), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return view.getMeasuredWidth() > 0 ? view.getMeasuredWidth() : defaultSize();
        }
        int size = fixedSize > 0 ? fixedSize : (lp != null && lp.height > 0 ? lp.height : 0);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childSpec(size));
        return view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : defaultSize();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            mRefreshContent.layout(left, top, left + mRefreshContent.getMeasuredWidth(),
                    top + mRefreshContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            boolean behind = mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            if (mHorizontal) {
                int left = behind ? 0 : -mHeaderHeight;
                header.layout(left, 0, left + mHeaderHeight, height);
            } else {
                int top = behind ? 0 : -mHeaderHeight;
                header.layout(0, top, width, top + mHeaderHeight);
            }
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            boolean behind = mRefreshFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            if (mHorizontal) {
                int left = behind ? width - mFooterHeight : width;
                footer.layout(left, 0, left + mFooterHeight, height);
            } else {
                int top = behind ? height - mFooterHeight : height;
                footer.layout(0, top, width, top + mFooterHeight);
            }
        }
        moveSpinner(mSpinner);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSpinner > 0 && mHeaderBackgroundColor != null) {
            mBackgroundPaint.setColor(mHeaderBackgroundColor);
            if (mHorizontal) {
                canvas.drawRect(0, 0, mSpinner, getHeight(), mBackgroundPaint);
            } else {
                canvas.drawRect(0, 0, getWidth(), mSpinner, mBackgroundPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    // ----------------------------------------------------------------- moving

    private void translate(View view, float offset) {
        if (mHorizontal) {
            view.setTranslationX(offset);
        } else {
            view.setTranslationY(offset);
        }
    }

    /** Puts the content (and the headers/footers that move with it) at offset spinner. */
    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mRefreshContent != null) {
            translate(mRefreshContent, spinner);
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            boolean behind = mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            translate(header, behind ? 0 : Math.max(spinner, 0));
            header.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            boolean behind = mRefreshFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            translate(footer, behind ? 0 : Math.min(spinner, 0));
            footer.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    private void animateSpinner(int to, int duration, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        if (mSpinner == to || duration <= 0) {
            mAnimator = null;
            moveSpinner(to);
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void animateSpinner(int to, Runnable end) {
        animateSpinner(to, mReboundDuration, end);
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private final Runnable mResetToNone = new Runnable() {
        @Override
        public void run() {
            notifyStateChanged(RefreshState.None);
        }
    };

    // ----------------------------------------------------------------- touch

    private float mainPos(MotionEvent e) {
        return mHorizontal ? e.getX() : e.getY();
    }

    private float otherPos(MotionEvent e) {
        return mHorizontal ? e.getY() : e.getX();
    }

    private boolean canScroll(View view, int direction) {
        return mHorizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction);
    }

    /** Whether the content (or a visible descendant of it) can scroll further in direction. */
    private boolean canContentScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (canScroll(view, direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canContentScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isContentFull() {
        return canContentScroll(mRefreshContent, -1) || canContentScroll(mRefreshContent, 1);
    }

    private boolean loadMoreAllowed() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private boolean canPullDown() {
        return isEnabled() && mState == RefreshState.None && (mEnableRefresh || mEnableOverScrollDrag)
                && !canContentScroll(mRefreshContent, -1);
    }

    private boolean canPullUp() {
        if (!isEnabled() || mState != RefreshState.None || canContentScroll(mRefreshContent, 1)) {
            return false;
        }
        boolean footerReachable = loadMoreAllowed()
                || (mEnableLoadMore && mNoMoreData && mEnableFooterFollowWhenNoMoreData)
                || mEnableOverScrollDrag;
        return footerReachable && (mEnableLoadMoreWhenContentNotFull || isContentFull());
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchStart = mainPos(ev);
            mTouchOtherStart = otherPos(ev);
            mDragging = false;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mVelocityTracker != null) {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = -(mHorizontal ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity());
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (action == MotionEvent.ACTION_UP && Math.abs(velocity) >= mMinFlingVelocity && mSpinner == 0) {
                    animSpinnerBounce(velocity);
                }
            }
        }
        return handled;
    }

    private boolean detectDrag(MotionEvent ev) {
        float delta = mainPos(ev) - mTouchStart;
        float other = otherPos(ev) - mTouchOtherStart;
        if (Math.abs(delta) > mTouchSlop && Math.abs(delta) > Math.abs(other)) {
            if (delta > 0 && canPullDown()) {
                mTouchStart += mTouchSlop;
                mDragging = true;
            } else if (delta < 0 && canPullUp()) {
                mTouchStart -= mTouchSlop;
                mDragging = true;
            }
            if (mDragging && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            return detectDrag(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !detectDrag(ev)) {
                    return true;
                }
                onDrag(mainPos(ev) - mTouchStart);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void onDrag(float delta) {
        int spinner;
        if (delta > 0) {
            if (!canPullDownWhileDragging()) {
                spinner = 0;
            } else {
                spinner = (int) Math.min(delta * mDragRate, mHeaderHeight * mHeaderMaxDragRate);
            }
        } else {
            spinner = (int) Math.max(delta * mDragRate, -mFooterHeight * mFooterMaxDragRate);
        }
        moveSpinner(spinner);
        if (spinner > 0 && mEnableRefresh) {
            notifyStateChanged(spinner >= mHeaderHeight * mHeaderTriggerRate
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && loadMoreAllowed()) {
            notifyStateChanged(-spinner >= mFooterHeight * mFooterTriggerRate
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            notifyStateChanged(RefreshState.None);
        }
    }

    private boolean canPullDownWhileDragging() {
        return (mEnableRefresh || mEnableOverScrollDrag) && !canContentScroll(mRefreshContent, -1);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateSpinner(0, mResetToNone);
        }
    }

    private void startRefresh(final boolean notify) {
        notifyStateChanged(RefreshState.RefreshReleased);
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(RefreshState.Refreshing);
                if (mRefreshHeader != null) {
                    mRefreshHeader.onStartAnimator(SmartRefreshLayout.this, mHeaderHeight,
                            (int) (mHeaderHeight * mHeaderMaxDragRate));
                }
                if (notify && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        notifyStateChanged(RefreshState.LoadReleased);
        animateSpinner(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(RefreshState.Loading);
                if (mRefreshFooter != null) {
                    mRefreshFooter.onStartAnimator(SmartRefreshLayout.this, mFooterHeight,
                            (int) (mFooterHeight * mFooterMaxDragRate));
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** Loads more by itself when the content is scrolled to its end (auto load more). */
    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && loadMoreAllowed() && mLoadMoreListener != null
                && mState == RefreshState.None && mSpinner == 0 && !mDragging
                && isContentFull() && !canContentScroll(mRefreshContent, 1)) {
            startLoadMore();
        }
    }

    /**
     * A fling ended the touch (velocity in px/s, > 0 towards the content's end): at an end of
     * the content the layout bounces a little (over-scroll bounce) or, at the far end, loads more.
     */
    protected void animSpinnerBounce(float velocity) {
        if (mState != RefreshState.None || !mEnableOverScrollBounce) {
            return;
        }
        int direction = velocity > 0 ? 1 : -1;
        if (canContentScroll(mRefreshContent, direction)) {
            return;
        }
        if (direction > 0 && mEnableAutoLoadMore && loadMoreAllowed() && mLoadMoreListener != null && isContentFull()) {
            startLoadMore();
            return;
        }
        int limit = direction > 0 ? mFooterHeight / 2 : mHeaderHeight / 2;
        int bounce = (int) Math.min(Math.abs(velocity) / 40f, limit);
        animateSpinner(-direction * bounce, mReboundDuration / 2, new Runnable() {
            @Override
            public void run() {
                animateSpinner(0, mReboundDuration / 2, null);
            }
        });
    }

    // ----------------------------------------------------------------- RefreshLayout

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    public RefreshInternal getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore && listener != null) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float heightDp) {
        mFooterHeightSet = (int) (heightDp * getResources().getDisplayMetrics().density + 0.5f);
        mFooterInitialized = false;
        requestLayout();
        return this;
    }

    /**
     * Called by the project as a(rate) (an obfuscated setter): the stand-in takes it as the drag
     * rate, the share of the finger's movement that the content follows (default 0.5).
     */
    public RefreshLayout a(float rate) {
        mDragRate = rate;
        return this;
    }

    /**
     * Called by the project as g(rate) (an obfuscated setter): the stand-in takes it as how far
     * the footer may be dragged, in multiples of its size (default 2.5).
     */
    public RefreshLayout g(float rate) {
        mFooterMaxDragRate = rate;
        return this;
    }

    /**
     * Called by the project as e(enabled) (an obfuscated setter): the stand-in takes it as
     * "over-scroll drag": the content may be pulled past its ends even where refresh or load
     * more is off, and springs back.
     */
    public RefreshLayout e(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /**
     * Called by the project as r(enabled) (an obfuscated setter): the stand-in takes it as
     * "over-scroll bounce": a fling that reaches an end of the content bounces.
     */
    public RefreshLayout r(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /**
     * Called by the project as b(enabled) (an obfuscated setter; false at start, true once the
     * list is longer than the screen): the stand-in takes it as "auto load more", loading more
     * as soon as the content is scrolled to its end.
     */
    public RefreshLayout b(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Called by the project as c(enabled) (an obfuscated setter): the stand-in takes it as
     * "load more when the content does not fill the layout".
     */
    public RefreshLayout c(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stub ends the refresh at once; the library's no-argument finishRefresh() waits
        // until about 300 ms have passed since the refresh started.
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased
                || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            if (mAnimator != null) {
                mAnimator.removeAllListeners();
                mAnimator.cancel();
                mAnimator = null;
            }
            int delay = mRefreshHeader != null && mState == RefreshState.Refreshing
                    ? mRefreshHeader.onFinish(this, success) : 0;
            notifyStateChanged(RefreshState.RefreshFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, mResetToNone);
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This stub ends the load at once; the library's no-argument finishLoadMore() waits until
        // about 300 ms have passed since loading started.
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
            if (mAnimator != null) {
                mAnimator.removeAllListeners();
                mAnimator.cancel();
                mAnimator = null;
            }
            int delay = mRefreshFooter != null && mState == RefreshState.Loading
                    ? mRefreshFooter.onFinish(this, success) : 0;
            final boolean scrollContent = success && !mNoMoreData;
            notifyStateChanged(RefreshState.LoadFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The loaded items sit where the footer was: scroll them into view.
                    if (scrollContent && mRefreshContent != null && mSpinner < 0
                            && canContentScroll(mRefreshContent, 1)) {
                        int distance = -mSpinner;
                        moveSpinner(0);
                        scrollContentBy(mRefreshContent, distance);
                        notifyStateChanged(RefreshState.None);
                    } else {
                        animateSpinner(0, mResetToNone);
                    }
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    private boolean scrollContentBy(View view, int distance) {
        if (canScroll(view, 1)) {
            if (mHorizontal) {
                view.scrollBy(distance, 0);
            } else {
                view.scrollBy(0, distance);
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollContentBy(group.getChildAt(i), distance)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, mReboundDuration, 1f, false);
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(0, mReboundDuration, 1f, true);
    }

    /**
     * Pulls the header out by itself after delayed ms (to dragRate times its height over
     * duration ms), then refreshes; animationOnly leaves the refresh listener uncalled.
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) {
                    return;
                }
                notifyStateChanged(RefreshState.PullDownToRefresh);
                animateSpinner((int) (mHeaderHeight * dragRate), duration, new Runnable() {
                    @Override
                    public void run() {
                        notifyStateChanged(RefreshState.ReleaseToRefresh);
                        startRefresh(!animationOnly);
                    }
                });
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else if (!isLaidOut()) {
            // the header's height is known once the layout is laid out
            post(start);
        } else {
            start.run();
        }
        return true;
    }
}
