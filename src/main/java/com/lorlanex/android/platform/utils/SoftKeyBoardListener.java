/*
 * Detects the soft keyboard showing and hiding on an Activity by watching the height of the
 * window's visible display frame on every global layout pass. The first pass only records a
 * baseline. Later passes report a change of more than 200 pixels as a show (the frame shrinks) or
 * a hide (it grows), pass the difference as the keyboard height, and only then move the baseline.
 * register is the only way to attach the callback, because setChangeListener is private.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {

    private View decorView;
    private OnSoftKeyBoardChangeListener changeListener;
    //记录上次的可见区域高度
    int lastVisibleHeight ;

    public SoftKeyBoardListener(Activity activity) {
        //获取Activity的根视图
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // Zero means there is no baseline yet, so the first layout pass only stores the
                // height and reports nothing.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                //手机屏幕大小没有变化，无需对键盘是否显示作判断
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }

                //小于上次显示的高度，键盘显示
                if (lastVisibleHeight - visibleHeight > 200) {
                    //键盘显示，目前获取到键盘的高度
                    if (changeListener != null) {
                        changeListener.onSoftKeyBoardShow(lastVisibleHeight - visibleHeight);
                    }
                    //键盘显示时，屏幕的可见高度
                    lastVisibleHeight = visibleHeight;
                } else if (visibleHeight - lastVisibleHeight > 200) {
                    //如果当前的可见高度大于上次的可见高度，键盘隐藏
                    if (changeListener != null) {
                        changeListener.onSoftKeyBoardHide(visibleHeight - lastVisibleHeight);
                    }
                    //键盘收起时，屏幕的可见高度
                    lastVisibleHeight = visibleHeight;
                }

            }
        });
    }

    private void setChangeListener(OnSoftKeyBoardChangeListener listener) {
        changeListener = listener;
    }

    public static void register(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void onSoftKeyBoardShow(int height);
        void onSoftKeyBoardHide(int height);
    }
}
