/*
 * A web view that reports a short, still tap to its own click listener. On down it records the
 * position and starts a long‑press timer. On move it cancels the tap once the finger passes the
 * touch slop. On up it calls the listener only if neither the timer nor movement cancelled the
 * tap. Other events go to the parent view.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorlanex.android.platform.widgets.HqWebView;

public class ClickableWebView extends HqWebView {
    /**
     * moved latches once the slop is crossed; clickable turns false on movement or when a press is
     * held past the long‑press timeout.
     */
    private boolean moved, clickable = true;
    /**
     * Platform distance, in pixels, that a touch may drift and still count as a tap.
     */
    private int touchSlop;
    private float downX, downY;
    /**
     * Created once on the first down and reused by later touches.
     */
    private CheckForTap tapChecker;

    private View.OnClickListener clickListener;

    public ClickableWebView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // moved and clickable are not reset here; they are reset on the previous up.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();

                if (tapChecker == null) {
                    tapChecker = new CheckForTap();
                }

                // If the finger stays down past the long‑press timeout, CheckForTap runs and the
                // touch can no longer count as a click.
                postDelayed(tapChecker, ViewConfiguration.getLongPressTimeout());
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float xDiff, yDiff;
                xDiff = event.getX() - downX;
                yDiff = event.getY() - downY;

                // Once movement is detected, later moves skip the distance check.
                if (!moved) {
                    updateMoveState(xDiff, yDiff);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                removeCallbacks(tapChecker);

                // clickable being true means moved is still false, so no reset is needed on this
                // path.
                if (clickable && clickListener != null) {
                    clickListener.onClick(this);
                    // The up event is consumed here and does not reach the parent view when a
                    // click is delivered.
                    return true;
                }

                moved = false;
                clickable = true;
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    public void setOnWebViewClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    private void updateMoveState(float xDiff, float yDiff) {
        // Squared distances avoid a square root; for example, with a slop of 8 the limit is 64, so
        // (5,6) gives 61 (still a tap) and (6,6) gives 72 (moved).
        moved = (int) (xDiff * xDiff + yDiff * yDiff) > touchSlop * touchSlop;

        if (moved) {
            if (tapChecker != null) {
                removeCallbacks(tapChecker);
            }

            clickable = false;
        }
    }

    /**
     * Runs on the view's handler after the long‑press timeout unless up or movement removes it
     * first.
     */
    private class CheckForTap implements Runnable {

        @Override
        public void run() {
            clickable = false;
        }
    }

}
