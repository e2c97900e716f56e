/*
 * A full-screen popup overlay that shows either one inflated layout or a series of pages built by
 * a GuideViewFactory. In the factory form, each page is created with this window passed as its
 * GuidePedometer. Calling onNext swaps the container's only child for the factory's view at the
 * next step, and onComplete closes the window. The static show helpers build the window, make it
 * focusable and display it. A touch outside always dismisses it, and the single-layout form also
 * dismisses on any click on its content or on the back key.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideWindow extends PopupWindow implements GuidePedometer {

    /**
     * Index of the page currently shown, passed to the factory. It starts at 0 and only onNext
     * changes it, by adding one with no upper bound checked here.
     */
    private int mStep = 0;
    private int[] mLayoutIds;
    private FrameLayout mContainer;
    /**
     * Set only by the factory constructor, together with mContainer.
     */
    private GuideViewFactory mFactory;

    /**
     * Single-layout form. The layout is inflated with a null parent, so the root's own layout
     * params are not applied, and the window is sized to match its parent instead.
     */
    public GuideWindow(Context context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(layoutId, null);
        setContentView(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Gives the popup a non-null but empty background. On older platform versions this is
        // needed before outside touches and the back key reach a PopupWindow.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //如果点击了popupwindow的外部，popupwindow也会隐藏
                    dismiss();
                }
                // Returning false leaves the event unconsumed, so the popup still does its default
                // touch handling.
                return false;
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Focusability is cleared after dismissing. It only has an effect if this same
                // window is shown again.
                setFocusable(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both the key-down and key-up events, so dismiss can run twice.
                // Returning false leaves the key unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onComplete() {
        dismiss();
        setFocusable(false);
    }

    @Override
    public void onNext() {
        // Example: going from step 0 to 1, the page at index 0 is removed and
        // factory.onCreateView(this, 1) fills the container. This assumes the container holds
        // exactly one child, as the factory constructor sets up.
        mStep++;

        mContainer.removeViewAt(0);

        mContainer.addView(mFactory.onCreateView(this, mStep), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Re-applies the popup's state to the window while it is showing.
        update();
    }

    /**
     * Shows the window right away, centred over parent's window, so parent must already be
     * attached.
     */
    public static GuideWindow show(Context ctx, View parent, int layoutId) {
        final GuideWindow guideWindow = new GuideWindow(ctx, layoutId);

        guideWindow.setFocusable(true);
        guideWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        return guideWindow;
    }

    /**
     * Clipping is disabled so the popup may extend past the screen bounds. Showing is posted to
     * parent's message queue, so it runs after any pending work there rather than during this
     * call.
     */
    public static GuideWindow show(final Context ctx, final View parent, final GuideViewFactory factory) {
        final GuideWindow guideWindow = new GuideWindow(ctx, factory);

        guideWindow.setFocusable(true);
        guideWindow.setClippingEnabled(false);
        parent.post(new Runnable() {
            @Override
            public void run() {
                guideWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

            }
        });
        return guideWindow;
    }

    public static GuideWindow show(Context ctx, View parent, GuideViewFactory factory, OnDismissListener onDismissListener) {
        final GuideWindow guideWindow = new GuideWindow(ctx, factory);

        guideWindow.setOnDismissListener(onDismissListener);
        guideWindow.setFocusable(true);
        // An offset of minus the parent's height moves the drop-down from below the parent up to
        // its top edge. For example, a parent 120 px tall gives a y offset of -120. If parent has
        // not been laid out yet, its height is 0 and the offset is 0.
        guideWindow.showAsDropDown(parent, 0, 0 - parent.getHeight());

        return guideWindow;
    }

    /**
     * Builds the step-0 page at once and wraps it in a match-parent FrameLayout, which onNext
     * later swaps pages inside.
     */
    public GuideWindow(Context context, GuideViewFactory factory) {
        mContainer = new FrameLayout(context);
        mFactory = factory;
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(factory.onCreateView(this, mStep), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mContainer);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //如果点击了popupwindow的外部，popupwindow也会隐藏
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Supplies the view for a given step. The pedometer passed in is the owning window, and a page
     * uses it to advance or finish.
     */
    public interface GuideViewFactory {

        View onCreateView(GuidePedometer pedometer, int step);
    }
}
