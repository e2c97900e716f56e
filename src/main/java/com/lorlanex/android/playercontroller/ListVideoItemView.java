/*
 * Wraps one ListVideoMediaController in a FrameLayout to play a single list entry. initView builds
 * the controller and wires the player callbacks. startPlayback either resumes an already prepared
 * video or loads playListItem as a one-item play list. Completion, error and surface-creation
 * events go to the VideoEventListener, which receives this view so it can read listPosition, name
 * and the play item. The first played frame hides the loading tip and mutes the sound.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.IVideoPlayer;
import base.ListVideoPlayItem;

import com.yy.android.educommon.log.YLog;

import io.vov.vitamio.listvideo.ListVideoTipsView;
import io.vov.vitamio.listvideo.ListVideoView;

import java.util.ArrayList;

public class ListVideoItemView extends FrameLayout {

    /**
     * listPosition and name are only stored and returned here; the caller sets them so it can
     * identify this view in listener callbacks.
     */
    private int listPosition;
    private String name;
    /**
     * listplayer play list element
     */
    private ListVideoPlayItem playListItem;

    private VideoEventListener videoEventListener;

    /**
     * Created in initView, which every constructor calls, so isPlaying and getPlayPosition use it
     * without a null check.
     */
    protected ListVideoMediaController mediaController;

    private IVideoPlayer.OnPlayStateChangeListener playStateListener = new IVideoPlayer.OnPlayStateChangeListener() {

        @Override
        public void onFirstPlay() {
            // On the first played frame the loading tip is removed and both channels are set to
            // zero volume, so list videos start silent.
            mediaController.hideLoading();
            mediaController.setVolume(0, 0);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onPlayStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onMediaPlay() {
        }

        @Override
        public void onMediaPause() {
        }

    };

    private IVideoPlayer.OnCompletionListener completionListener = new IVideoPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IVideoPlayer mediaPlayer) {
            if (mediaPlayer != null) {
                long position = mediaPlayer.getCurrentPosition();
                // Completion more than 5000 ms before the end is reported as an error instead of a
                // finish. With a 60000 ms duration, stopping at 50000 (below 55000) calls
                // onVideoError, while 56000 falls through to onReset and onVideoFinished. A null
                // player skips this check and counts as finished.
                if (position < mediaPlayer.getDuration() - 5000) {
                    if (videoEventListener != null) {
                        videoEventListener.onVideoError(ListVideoItemView.this);
                    }
                    return;
                }
            }
            if (mediaController != null) {
                mediaController.onReset();
            }

            if (videoEventListener != null) {
                videoEventListener.onVideoFinished(ListVideoItemView.this);
            }
        }
    };

    private IVideoPlayer.OnErrorListener errorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer mVideoPlayer, int what, int extra) {
            // Logs both error codes, then hands the failure to the listener; this view does not
            // retry on its own.
            YLog.error(this, "player onError: " + what + "/" + extra);

            if (videoEventListener != null) {
                videoEventListener.onVideoError(ListVideoItemView.this);
            }

            return false;
        }
    };

    private ListVideoMediaController.OnEventListener eventListener = new ListVideoMediaController.OnEventListener() {

        @Override
        public void onEvent() {
        }

        @Override
        public void onBackClick() {
        }
    };

    public ListVideoItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ListVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ListVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public boolean isPlaying() {
        return mediaController.isPlaying();
    }

    public void holdControllerVisible() {
        if (mediaController != null) {
            mediaController.lockController();
        }
    }

    /**
     * Pauses only when the controller and its video view exist and the view reports that it is
     * playing.
     */
    public void pausePlayback() {
        if (mediaController != null
                && mediaController.getCommonVideoView() != null
                && mediaController.getCommonVideoView().isPlaying()) {
            mediaController.getCommonVideoView().pause();
        }
    }

    /**
     * Calls start only under the same guard as pausePlayback: controller, video view and a playing
     * state.
     */
    public void resumePlayback() {
        if (mediaController != null
                && mediaController.getCommonVideoView() != null
                && mediaController.getCommonVideoView().isPlaying()) {
            mediaController.getCommonVideoView().start();
        }
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getName() {
        return name;
    }

    public ListVideoPlayItem getPlayListItem() {
        return playListItem;
    }

    public long getPlayPosition() {
        return mediaController.getCurrentPosition();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayItem(ListVideoPlayItem videoPlayItem) {
        this.playListItem = videoPlayItem;
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    /**
     * Without a play item nothing happens. A prepared video is seeked and started only when it is
     * not already playing; a playing one is left alone and startPosition is ignored.
     */
    public void startPlayback(long startPosition) {
        if (playListItem == null) {
            return;
        }

        if (mediaController.getCommonVideoView().isPrepared()) {
            if (!mediaController.isPlaying()) {
                mediaController.getCommonVideoView().seekTo(startPosition);
                mediaController.getCommonVideoView().start();
            }
            return;
        }

        // Otherwise the item is wrapped in a fresh one-element list, and a start position of zero
        // or less is not passed on. setPlayVideoPath(true) then loads the path of the controller's
        // current item and shows the loading tip.
        ArrayList<ListVideoPlayItem> playList = new ArrayList<>();
        playList.add(playListItem);
        if (startPosition > 0) {
            mediaController.setStartPosition(startPosition);
        }
        mediaController.setPlayList(playList);
        mediaController.setPlayVideoPath(true);
    }

    protected void initView() {
        // The list-style tips view is passed in, so the controller uses it instead of creating its
        // default ControllerTipsView.
        mediaController = new ListVideoMediaController(getContext(),
                new ListVideoTipsView(getContext()), null);
        addView(mediaController, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (mediaController != null) {
            // Listeners are installed right after construction so that callbacks from the first
            // load reach this view. The cast further down requires the controller layout's video
            // view to be a ListVideoView, otherwise construction throws ClassCastException. Only
            // surface creation is forwarded from the surface events.
            mediaController.getCommonVideoView().setOnPlayStateChangeListener(playStateListener);
            mediaController.getCommonVideoView().setOnErrorListener(errorListener);
            mediaController.getCommonVideoView().setOnCompletionListener(completionListener);
            mediaController.setOnEventListener(eventListener);

            ((ListVideoView) mediaController
                    .getCommonVideoView())
                    .setSurfaceEventListener(new ListVideoView.SurfaceEventListener() {

                        @Override
                        public void onSurfaceDestroyed() {
                        }

                        @Override
                        public void onSurfaceCreated() {
                            if (videoEventListener != null) {
                                videoEventListener.onSurfaceCreated(ListVideoItemView.this);
                            }
                        }
                    });
        }
    }

    /**
     * Callbacks receive the item view itself, so one listener can serve many list rows.
     */
    public interface VideoEventListener {
        void onSurfaceCreated(ListVideoItemView videoView);

        void onVideoError(ListVideoItemView videoView);

        void onVideoFinished(ListVideoItemView videoView);
    }
}
