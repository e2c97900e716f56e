/*
 * Full-screen guide popup inflated from a given layout. It closes on a touch outside it, on a tap
 * on its content or on the back key. showGuide makes a focusable instance so key events reach it,
 * then centres it over the given view's window.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideWindow extends PopupWindow {


    public GuideWindow(Context context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, null);
        setContentView(view);
        // Both dimensions match the parent, so the guide covers the whole window.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // A background drawable lets the popup see outside touches and the back key, and these
        // listeners rely on that.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                // Returning false lets the popup's normal touch handling still run after the
                // dismiss.
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Any tap on the content closes the guide; the focus is cleared after the dismiss,
                // and the tap is then logged for analytics.
                dismiss();
                setFocusable(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });

    }

    public static void showGuide(Context context, View view,int layoutId) {
        PopupWindow popupWindow = new GuideWindow(context,layoutId);
        // Focus must be set before showing, or key events such as back do not reach the popup's
        // views.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
