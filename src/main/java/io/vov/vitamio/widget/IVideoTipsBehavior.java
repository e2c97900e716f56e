/*
 * Contract for a view that shows and hides loading and tip overlays on video. It also reports
 * loading text and whether it is showing, and forwards back and retry taps through
 * OnNoNetClickListener.
 */
package io.vov.vitamio.widget;

import android.view.View;

public interface IVideoTipsBehavior {
    void showLoadingView();

    void hideLoadingView();

    /**
     * 接口定义
     */
    interface OnNoNetClickListener {

        void onBackClick(View v);

        void onRetryClick(View v);
    }

    void setOnNetDisconnectListener(OnNoNetClickListener onNoNetClickListener);

    void setNetSpeedLoading(String loadText);

    void setLoading(int offset);

    boolean isShowing();

    void hideTips();

    boolean canShowTips();
}
