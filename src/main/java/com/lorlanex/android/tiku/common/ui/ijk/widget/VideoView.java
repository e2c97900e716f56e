package com.lorlanex.android.tiku.common.ui.ijk.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放：系统 MediaPlayer 画到 SurfaceView 上，事件以 IMediaPlayer 的监听器回调
 */
public class VideoView extends FrameLayout implements IMediaPlayer {

    /** 按比例缩放，完整显示 */
    public static final int VIDEO_LAYOUT_SCALE = 1;
    /** 铺满 */
    public static final int VIDEO_LAYOUT_STRETCH = 3;

    private final SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer mMediaPlayer;
    private Uri mUri;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private int mSeekWhenPrepared;
    private int mBufferPercentage;
    private int mVideoLayout = VIDEO_LAYOUT_SCALE;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private MediaController mMediaController;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The player needs a surface. openVideo waits for one, and surfaceCreated opens a URI that
        // was set earlier or hands the new surface to a live player.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                } else {
                    openVideo();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the display is detached; the player and its position stay, and the next
                // surfaceCreated reattaches them.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A pending seek from the previous URI must not carry over to the new one.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // Without a URI or a surface this does nothing. The open is retried from setVideoURI or
        // surfaceCreated.
        if (mUri == null || mSurfaceHolder == null) {
            return;
        }
        // Any earlier player is reset and released first, so only one MediaPlayer exists at a
        // time.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    // The listener runs before the pending seek and start, so getDuration is
                    // already valid inside it.
                    mOnPreparedListener.onPrepared(VideoView.this);
                }
                if (mSeekWhenPrepared > 0) {
                    mp.seekTo(mSeekWhenPrepared);
                    mSeekWhenPrepared = 0;
                }
                if (mStartWhenPrepared) {
                    mp.start();
                }
                // Sizing needs the video dimensions, which are known only after prepare.
                applyVideoLayout();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion a later reopen does not autostart until start() is called
                // again.
                mStartWhenPrepared = false;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(VideoView.this);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // With no listener this returns false, and MediaPlayer then reports completion as
                // well.
                return mOnErrorListener != null && mOnErrorListener.onError(VideoView.this, what, extra);
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return mOnInfoListener != null && mOnInfoListener.onInfo(VideoView.this, what, extra);
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(VideoView.this);
                }
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercentage = percent;
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(VideoView.this, percent);
                }
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                applyVideoLayout();
            }
        });
        try {
            mMediaPlayer.setDataSource(getContext(), mUri);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            if (mOnErrorListener != null) {
                // Setup failures are reported as MEDIA_ERROR_UNKNOWN with extra 0, the same as an
                // async player error.
                mOnErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * @param layout VIDEO_LAYOUT_SCALE 完整显示，VIDEO_LAYOUT_STRETCH 铺满
     */
    public void setVideoLayout(int layout) {
        mVideoLayout = layout;
        applyVideoLayout();
    }

    private void applyVideoLayout() {
        LayoutParams lp = (LayoutParams) mSurfaceView.getLayoutParams();
        // The surface fills the view when stretching, before prepare, or while the video or view
        // size is still 0.
        if (mMediaPlayer == null || !mPrepared || mVideoLayout == VIDEO_LAYOUT_STRETCH
                || mMediaPlayer.getVideoWidth() == 0 || getWidth() == 0 || getHeight() == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else {
            float videoRatio = mMediaPlayer.getVideoWidth() / (float) mMediaPlayer.getVideoHeight();
            float viewRatio = getWidth() / (float) getHeight();
            // Fits the whole video inside the view. A 1920x1080 video (ratio 1.78) in a 1080x1080
            // view becomes 1080x607.
            if (videoRatio > viewRatio) {
                lp.width = getWidth();
                lp.height = (int) (getWidth() / videoRatio);
            } else {
                lp.height = getHeight();
                lp.width = (int) (getHeight() * videoRatio);
            }
        }
        mSurfaceView.setLayoutParams(lp);
    }

    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        // Links both ways, and the controller must not be null. The controller reads position and
        // duration from this view.
        controller.setVideoView(this);
    }

    public void setTimeKeeper(TimeKeeper timeKeeper) {
        timeKeeper.setOnVideoEvent(new TimeKeeper.OnVideoEvent() {
            @Override
            public long getCurrentPosition() {
                // The TimeKeeper polls this, which returns 0 until the player is prepared.
                return VideoView.this.getCurrentPosition();
            }
        });
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
        // The flag is set even when the player starts at once, so a player prepared later also
        // starts.
        mStartWhenPrepared = true;
    }

    /**
     * 从头（或当前的待跳转位置）重新开始
     */
    public void restart() {
        // Reopens only when there is no prepared player. A prepared player just resumes and keeps
        // its position.
        if (mMediaPlayer == null || !mPrepared) {
            openVideo();
        }
        start();
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // Cleared even when not yet prepared, so a pending open does not autostart.
        mStartWhenPrepared = false;
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
        } else {
            // Before prepare the seek is stored and applied in onPrepared. Only a positive value
            // is applied there.
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        // -1 means unknown; callers check for a value above 0 before using it.
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    public void stopPlayback() {
        release();
        mStartWhenPrepared = false;
    }

    private void release() {
        if (mMediaPlayer != null) {
            // reset comes before release. mPrepared is cleared so that no call reaches a released
            // player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }
}
