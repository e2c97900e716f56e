package base;

/**
 * Base player holding one listener of each kind; each setter replaces the previous listener, and
 * null clears it.
 */
public abstract class IVideoPlayer implements IPlayer {

    /**
     * Error
     */
    public static final int STATE_IDLE = 1;
    /**
     * STATE_IDLE and STATE_PREPARED are grouped under the Error heading above.
     */
    public static final int STATE_PREPARED = 200;

    /**
     * info
     */
    public static final int BUFFERING_START = 701;
    public static final int BUFFERING_END = 702;
    public static final int VIDEO_TRACKING = 700;
    public static final int NOT_SEEKABLE = 801;
    public static final int UNSUPPORTED = 901;

    protected OnPreparedListener onPreparedListener;
    protected OnCompletionListener onCompletionListener;
    protected OnBufferingUpdateListener onBufferingUpdateListener;
    protected OnSeekCompleteListener onSeekCompleteListener;
    protected OnVideoSizeChangedListener onVideoSizeChangedListener;
    protected OnErrorListener onErrorListener;
    protected OnInfoListener onInfoListener;
    protected OnPlayStateChangeListener onPlayStateChangeListener;

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }


    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * Listener interfaces receive the player that fired the event, so one listener can serve
     * several players.
     */
    public interface OnPreparedListener {
        void onPrepared(IVideoPlayer mp);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public interface OnCompletionListener {
        void onCompletion(IVideoPlayer mp);
    }

    public interface OnBufferingUpdateListener {

        void onBufferingStart();

        void onBufferingUpdate(IVideoPlayer whichMediaPlayer, int percent);

        void onBufferingEnd();
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    /**
     * The return value tells the caller whether the info event was handled.
     */
    public interface OnInfoListener {
        boolean onInfo(IVideoPlayer whichMediaPlayer, int i, int j);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IVideoPlayer whichMediaPlayer, int width, int height);
    }


    public interface OnErrorListener {
        boolean onError(IVideoPlayer whichMediaPlayer, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(IVideoPlayer whichMediaPlayer);
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        this.onPlayStateChangeListener = listener;
    }

    public interface OnPlayStateChangeListener {
        void onPlayStart();

        void onPrepared();

        /**
         * The first frame is shown.
         */
        void onFirstPlay();

        void onPause();

        void onMediaPause();

        void onMediaPlay();

        void onStop();
    }

    /**
     * Current playback rate, as reported by the concrete player.
     */
    public abstract float getPlayRate();

}
