package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * 语音解析：点击播放/停止解析的音频
 */
public class SolutionAnalysisVoiceView extends LinearLayout {

    private final ImageView mPlayIcon;
    private MediaPlayer mMediaPlayer;
    private String mPlayUrl;

    public SolutionAnalysisVoiceView(Context context) {
        this(context, null);
    }

    public SolutionAnalysisVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mPlayIcon = new ImageView(context);
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayIcon);
        TextView label = new TextView(context);
        label.setText("语音解析");
        addView(label);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying() stays false until onPrepared starts playback. A click while loading
                // therefore restarts loading instead of stopping it.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    stop();
                } else {
                    play();
                }
            }
        });
    }

    public void setMPlayUrl(String url) {
        // A new URL stops the old audio so that it does not keep playing.
        stop();
        mPlayUrl = url;
    }

    private void play() {
        // With no URL set, a click does nothing.
        if (mPlayUrl == null) {
            return;
        }
        // Releases any earlier player, so only one exists at a time.
        stop();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // The pause icon appears only once playback has actually started.
                mPlayIcon.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player after it finishes and resets the icon to play.
                stop();
            }
        });
        try {
            mMediaPlayer.setDataSource(mPlayUrl);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A source that cannot be set or prepared releases the player and leaves the play
            // icon.
            stop();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the player when the view leaves the window.
        stop();
    }
}
