/*
 * RelativeLayout hosting a draggable child inflated from the fal0FloatingView attribute.
 * dispatchTouchEvent tracks each gesture that starts on that child. Once the finger has moved at
 * least the touch slop, the child gets a cancel event and is moved by each move's delta; on
 * release it animates horizontally to the nearer side edge. mX and mY hold the last touch point
 * used, while isTouchFloating, isTendToMove and cancelChildFlag carry the gesture state between
 * events. Without the attribute, touches pass through unchanged.
 */
package com.lorlanex.android.tiku.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;

public class FloatingActionLayout extends RelativeLayout {

    private float mX, mY;
    private ValueAnimator mAnimator;
    private boolean cancelChildFlag;    //标记是否通知子控件传递取消事件
    private int floatingId;
    private View mFloatingView;
    private Context mContext;
    private boolean isTendToMove;   //是否已经趋向于移动，防止事件被拆分后，完成一次滚动需要花费过多次的onTouch事件
    private boolean isTouchFloating;    //是否touch到FloatingView

    /**
     * System touch slop in pixels, scaled for screen density.
     */
    private int mTouchSlop;

    public FloatingActionLayout(Context context) {
        this(context, null);
    }

    public FloatingActionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FloatingActionLayout, defStyleAttr, 0);

        // Without the attribute the id is 0, and then no floating view is added.
        floatingId = typedArray.getResourceId(R.styleable.FloatingActionLayout_fal0FloatingView, 0);

        typedArray.recycle();

        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
    }

    public View getFloatingView() {
        return mFloatingView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addFloatingView();
    }

    /**
     * Called from onFinishInflate, so the floating view is the last child added and is drawn above
     * the XML children. Inflating with attachToRoot returns this layout, so the new view is read
     * back as the last child.
     */
    private void addFloatingView() {
        if (floatingId == 0)
            return;
        LayoutInflater.from(mContext).inflate(floatingId, this, true);
        //添加到布局
        mFloatingView = getChildAt(getChildCount() - 1);
    }

    private void resetLayoutParams() {
        int[] rules = ((LayoutParams) mFloatingView.getLayoutParams()).getRules();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mFloatingView == null)
            return super.dispatchTouchEvent(event);
        float deltaX, deltaY;
        switch (event.getAction()) {
            // Consuming the down event when it hits the floating view routes the rest of the
            // gesture here. A running snap animation is cancelled so the drag starts from the
            // view's current place.
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                //判断是否touch到mFloatingView
                isTouchFloating = isTouchFloatView();
                if (isTouchFloating) {
                    if (mAnimator != null && mAnimator.isRunning())
                        mAnimator.cancel();
                    super.dispatchTouchEvent(event);
                    return true;
                } else {
                    return super.dispatchTouchEvent(event);
                }

            case MotionEvent.ACTION_MOVE:
                // mX and mY are updated only once moving starts, so until the slop is crossed the
                // distance is measured from the down point; with a slop of 8, three moves of 3 px
                // reach 9 and start the drag. After that, isTendToMove stays true and even small
                // moves drag.
                if (isTouchFloating) {
                    deltaY = event.getY() - mY;
                    deltaX = event.getX() - mX;
                    if (isTendToMove || isTendToMove(deltaX, deltaY)) {
                        // The first drag event is turned into ACTION_CANCEL for the floating view
                        // so it drops its pressed state and does not click; cancelChildFlag limits
                        // this to once per gesture.
                        if (!cancelChildFlag) {
                            MotionEvent copyEvent = MotionEvent.obtain(event);
                            copyEvent.setAction(MotionEvent.ACTION_CANCEL);
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            mFloatingView.dispatchTouchEvent(event);
                            cancelChildFlag = !cancelChildFlag;
                        }

                        tryToMoveFloatingView(deltaX, deltaY);
                        mX = event.getX();
                        mY = event.getY();
                        return true;
                    }
                }
                return super.dispatchTouchEvent(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that began on the floating view snaps it on release.
                if (isTouchFloating) {
                    calculateAnimatorDest();
                }
                isTendToMove = false;
                // After a drag, the up event is consumed and not passed on, so the already
                // cancelled child never sees it; without a drag, control falls through to the
                // default branch.
                if (cancelChildFlag) {
                    cancelChildFlag = false;
                    return true;
                }
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    private boolean isTendToMove(float deltaX, float deltaY) {
        isTendToMove = Math.sqrt(Math.pow(deltaY, 2) + Math.pow(deltaX, 2)) >= mTouchSlop;
        return isTendToMove;
    }

    /**
     * Uses the child's frame in this layout's coordinates, which offsets update, so the hit test
     * follows the moved view.
     */
    private boolean isTouchFloatView() {
        RectF rect = new RectF(mFloatingView.getLeft(), mFloatingView.getTop(),
                mFloatingView.getRight(), mFloatingView.getBottom());

        return rect.contains(mX, mY);
    }

    /**
     * A move is applied only if the whole view stays strictly inside this layout on both axes;
     * otherwise both deltas are dropped. Offsets are truncated to whole pixels.
     */
    private void tryToMoveFloatingView(float deltaX, float deltaY) {
        boolean valid = mFloatingView.getBottom() + deltaY < getHeight()
                && mFloatingView.getTop() + deltaY > 0
                && mFloatingView.getLeft() + deltaX > 0
                && mFloatingView.getRight() + deltaX < getWidth();

        if (valid) {
            mFloatingView.offsetTopAndBottom((int) deltaY);
            mFloatingView.offsetLeftAndRight((int) deltaX);
        }
    }

    /**
     * A view whose left or right gap is under 20 px is not snapped. Otherwise its centre picks the
     * side: with width 1080 and a 200 px view at left 500, the centre is 600 > 540, so it moves to
     * 880.
     */
    private void calculateAnimatorDest() {
        float left = mFloatingView.getLeft();
        float center = left + mFloatingView.getWidth() / 2.0f;
        int width = getWidth();
        int destX;
        int leftSpace = (int) left;
        int rightSpace = width - leftSpace - mFloatingView.getWidth();
        if (leftSpace < 20 || rightSpace < 20)
            return;
        //是否朝左右滚动
        if (center > width / 2.0f) {    //超过一半则朝右滚动
            destX = width - mFloatingView.getWidth();
        } else {                    //否则朝左滚动
            destX = 0;
        }
        offsetFloatingView(destX);
    }

    /**
     * Animates the left edge from its current value to destX over 300 ms. offsetLeftAndRight is
     * relative, so each frame shifts by the gap between the animated value and the current left.
     * The animator is kept so that a new down event can cancel it.
     */
    private void offsetFloatingView(int destX) {
        mAnimator = ValueAnimator.ofInt(mFloatingView.getLeft(), destX);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                mFloatingView.offsetLeftAndRight(value - mFloatingView.getLeft());
            }
        });
        mAnimator.setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
    }
}
