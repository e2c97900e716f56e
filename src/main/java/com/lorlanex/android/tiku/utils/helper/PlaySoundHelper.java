/*
 * Wraps one shared android MediaPlayer for streaming audio from a URL. playFromWeb resets the
 * player, sets the source and calls prepareAsync, and onPrepared then starts playback. pause, play
 * and stop act on whatever player is current. stop releases the player and nulls the field, and
 * setupMediaPlayer reapplies the stored buffering and completion listeners whenever it builds a
 * fresh player. onError tears the player down and, if a URL was played, rebuilds it and prepares
 * the same URL again.
 */
package com.lorlanex.android.tiku.utils.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.LogUtils;

import java.io.IOException;

public class PlaySoundHelper implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Null before the first build and after stop(); every public method checks for null before
     * touching it.
     */
    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    /**
     * Last URL handed to playFromWeb. onError replays it, and an empty or null value means no
     * retry.
     */
    private String mUrl;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    /**
     * Created lazily by getInstance and shared by all callers afterwards.
     */
    private static PlaySoundHelper mHelper ;
    /**
     * Starts false, so the constructor, playFromWeb and onError take the setupMediaPlayer branch.
     */
    boolean testCreate = false;
    private PlaySoundHelper() {
        if( testCreate ){
            createMediaPlayer(TikuApp.getInstance2(), Uri.parse(""), false);
        }else {
            setupMediaPlayer(false);
        }
    }

    /**
     * 创建MediaPlayer
     * @param forceCreate 是否强制重新创建
     */
    private void createMediaPlayer(Context context, Uri uri, boolean forceCreate){
        // With forceCreate false an existing player is kept, so the URI only matters on the first
        // build.
        if (forceCreate || mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(context,uri);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
        }
    }

    public static PlaySoundHelper getInstance(){
        if (mHelper==null){
            mHelper = new PlaySoundHelper();
        }
        return mHelper;
    }

    /**
     * 设置进度条加载监听
     */
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        this.mOnBufferingUpdateListener = onBufferingUpdateListener;
        // Applies the listener at once if a player exists. Otherwise setupMediaPlayer picks it up
        // from the field when it next builds one.
        setOnBufferingUpdateListener();
    }

    /**
     * 真正设置进度条加载监听
     */
    private void setOnBufferingUpdateListener() {
        // A null listener clears the player's listener. A non-null one with no player yet is only
        // stored.
        if(null!=mOnBufferingUpdateListener&&null!=mMediaPlayer ){//表示已经设置了监听走这里
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        }else if(null==mOnBufferingUpdateListener){
            if(null!=mMediaPlayer){
                mMediaPlayer.setOnBufferingUpdateListener(null);
            }
        }
    }

    /**
     * 设置播放完成后的回调
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
        setOnCompletionListenerInner();
    }

    private void setOnCompletionListenerInner(){
        if( null!=onCompletionListener && null != mMediaPlayer ){
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
        }else if( null==onCompletionListener ){
            if( null != mMediaPlayer ){
                mMediaPlayer.setOnCompletionListener(null);
            }
        }
    }

    private void setupMediaPlayer(boolean force){
        if( force || null==mMediaPlayer){
            // force replaces the field without releasing the old instance. onError calls stop()
            // first, so the previous player is already released.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            // Reapplies listeners stored earlier so they survive stop() and error rebuilds.
            setOnBufferingUpdateListener();
            setOnCompletionListenerInner();
        }
    }
    //当前播放
    public long getCurrentPosition(){
        // Reports 0 whenever the player is not playing, including while paused, not only when
        // there is no player.
        return null!=mMediaPlayer&&mMediaPlayer.isPlaying()?mMediaPlayer.getCurrentPosition():0;
    }
    //当前播放总时间
    public long getTotalDuration(){
        return null!=mMediaPlayer&&mMediaPlayer.isPlaying()?mMediaPlayer.getDuration():0;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e(this, "mediaPlayer error, what=" + what + ", extra=" + extra);
        // Releases the failing player and nulls the field, so the lines below must build a new
        // player before using it.
        stop();

        if (!TextUtils.isEmpty(mUrl)) {
            if( testCreate){
                createMediaPlayer(TikuApp.getInstance2(), Uri.parse(mUrl), true);
            } else {
                setupMediaPlayer(true);
            }

            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(mUrl);
                // Preparation is asynchronous, and playback restarts from onPrepared.
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }


    /**
     * 暂停
     */
    public void pause(){
        if(null!=mMediaPlayer&&mMediaPlayer.isPlaying()){
            mMediaPlayer.pause();
        }
    }

    /**
     * 继续播放
     */
    public void play(){
        // Only resumes an existing player. After stop() the field is null and this does nothing,
        // so playFromWeb must be called again.
        if(null!=mMediaPlayer&&!mMediaPlayer.isPlaying()){
            mMediaPlayer.start();
        }
    }

    /**
     * 网络播放
     */
    public void playFromWeb(Context context, String url) {
        if( testCreate ){
            createMediaPlayer(context, Uri.parse(url), false);
            mUrl = url;
            try {
                // reset() returns a reused player to the idle state, which setDataSource requires
                // after an earlier playback.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            setupMediaPlayer(false);
            mUrl = url;
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop(){
        if(null!=mMediaPlayer){
            // The player is unusable once released, hence the null assignment.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
