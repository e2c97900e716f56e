/*
 * Declares the two halves of the screen-gesture feature: a view that shows a progress dialog with
 * a volume or brightness icon, and a presenter that is fed raw touch events.
 */
package com.zaltenex.edu.module.gesture.view;

import android.view.MotionEvent;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GestureContract {

    interface View extends IView<Presenter> {
        void setProgress(int progress);
        void showDialog();
        void showVolumeIcon();
        void showBrightnessIcon();
        void hideDialog();
    }

    public interface Presenter extends IPresenter<View> {
        // Handle MotionEvent by screen gesture
        boolean handleTouchEvent(MotionEvent event);
    }

}
