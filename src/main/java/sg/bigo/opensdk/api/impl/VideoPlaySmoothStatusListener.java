/*
 * Passes the video engine's smoothness updates on to a listener that can be replaced at any time;
 * the listener is read under the lock but called outside it, so its callback never runs while the
 * lock is held.
 */
package sg.bigo.opensdk.api.impl;

import com.ralbevan.mobile.videosdk.YYVideoInterface;

import sg.bigo.opensdk.api.impl.callback.OnVideoPlaySmoothStatusListener;

public class VideoPlaySmoothStatusListener implements YYVideoInterface.OnVideoPlaySmoothStatusListener {
    private OnVideoPlaySmoothStatusListener listener;

    public void setListener(OnVideoPlaySmoothStatusListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
    }

    @Override
    public void onVideoPlaySmoothStatusUpdate(boolean isSmooth) {
        OnVideoPlaySmoothStatusListener listener;
        synchronized (this) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onVideoPlaySmoothStatusUpdate(isSmooth);
        }
    }
}
