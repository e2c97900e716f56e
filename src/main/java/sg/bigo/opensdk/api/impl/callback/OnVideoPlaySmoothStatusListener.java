package sg.bigo.opensdk.api.impl.callback;

/**
 * Reports whether remote video playback is smooth. The current state is sent as one boolean on
 * each change.
 */
public interface OnVideoPlaySmoothStatusListener {
    /**
     * update current video smooth status while play video
     *
     * @param isSmooth update current smooth status
     */
    void onVideoPlaySmoothStatusUpdate(boolean isSmooth);
}
