/*
 * Measures how much of a video has been played by diffing the player's current position against a
 * remembered start position. accumulateDuration adds each non-negative difference to a total
 * counter and to a session counter seeded from the bean, then moves the start forward; getBean,
 * getPlayedDuration and resume call it before the counters are read. A separate HqTimer tracks how
 * long the keeper itself has run, through pause, resume, stop and restart. setVideoView must be
 * called before anything is counted, and release drops the player again.
 */
package io.vov.vitamio.caidao;

import android.util.Log;

import base.IVideoView;

import com.velrono.data.db.entity.DBUploadVideoLog;
import com.lorlanex.android.platform.utils.HqTimer;
import com.yy.android.educommon.log.YLog;

public class TimeKeeper {
    public static final int STATE_STARTED = 1;
    public static final int STATE_PAUSED = 2;
    /**
     * keeperStartTime is a player position. totalDuration counts from construction, reset or
     * setBean. sessionDuration starts from the bean's watched duration and is written back to it.
     */
    private long keeperStartTime, totalDuration, sessionDuration;
    private HqTimer timer;

    private IVideoView videoView;
    private TimeKeeperBean bean;
    private DBUploadVideoLog uploadLog;

    public TimeKeeper(TimeKeeperBean vd) {
        this.bean = vd;
        // With a null bean all counters stay at zero and getBean returns null.
        if (vd != null) {
            keeperStartTime = bean.getPlayPosition();
            totalDuration = 0;
            sessionDuration = bean.getWatchedDuration();
        }
        uploadLog = new DBUploadVideoLog();
        timer = new HqTimer();
    }

    /**
     * 同步时长
     */
    private void syncDuration() {
        accumulateDuration();
    }

    /**
     * 累计时长
     */
    private void accumulateDuration() {

        // Without a player nothing is added, so time before setVideoView or after release is never
        // counted.
        if (videoView == null) {
            YLog.debug(this, "the object of mVideoView inTimeKeeper is null!");
            return;
        }

        Log.e("", "updateDurationInner mVideoView.getCurrentPosition() = "
                + videoView.getCurrentPosition() + "  mKeeperStartTime = "
                + keeperStartTime);

        long diff = videoView.getCurrentPosition()
                - keeperStartTime;
        // A backward seek gives a negative diff, clamped so the totals never drop; with start
        // 30000 and position 10000, for example, 0 is added and the start moves to 10000.
        if (diff < 0) {
            diff = 0;
        }

        // Forward seeks count in full: with start 10000 and position 70000, both counters grow by
        // 60000.
        totalDuration += diff;
        sessionDuration += diff;

        long pos = videoView.getCurrentPosition();
        // A position of 0 keeps the old start; with start 5000, for example, nothing is added and
        // the next diff is still measured from 5000.
        if (pos == 0)
            return;
        keeperStartTime = pos;
    }

    /**
     * 设置计时起点，内部使用
     *
     * @param keeperStartTime 起点播放位置
     */
    public void setStartTime(long keeperStartTime) {
        // Ignored when there is no player, so reset() before setVideoView leaves the start
        // position as it was.
        if (videoView == null) {
            YLog.debug(this, "the object of mVideoView inTimeKeeper is null!");
            return;
        }
        this.keeperStartTime = keeperStartTime;
    }

    /**
     * Only totalDuration shrinks; sessionDuration and the bean's watched duration are untouched,
     * and the total can go below zero.
     */
    public void subtractDuration(long duration) {
        totalDuration -= duration;
    }

    /**
     * 获取时间管理器对象的存在时间
     *
     * @return the elapsed time
     */
    public long getElapsedTime() {
        return timer.getElapsedTime();
    }

    public TimeKeeperBean getBean() {
        if (bean == null) {
            return null;
        }
        // Syncing first puts playback up to now into the bean. Because each sync moves the start
        // to the current position, repeated calls without playback add nothing more.
        syncDuration();
        if (videoView != null) {
            bean.setPlayPosition(videoView.getCurrentPosition());
        }
        // 添加session时长记录
        bean.setWatchedDuration(sessionDuration);
        return bean;
    }

    /**
     * 获取播放时长(毫秒为单位)，会先同步时长
     */
    public long getPlayedDuration() {
        syncDuration();
        return totalDuration;
    }

    /**
     * 停止计时并释放播放器引用
     */
    public void release() {
        timer.stop();
        this.videoView = null;
    }

    public void resume() {
        timer.resume();
        syncDuration();
    }

    /**
     * 重置时间管理器的状态
     */
    public void reset() {
        uploadLog = new DBUploadVideoLog();
        // The bean is kept, so the next getBean writes the restarted session count over its stored
        // watched duration.
        timer.restart();
        setStartTime(0);
        totalDuration = 0;
        sessionDuration = 0;
    }

    public void pause() {
        timer.pause();
    }

    public void resetUploadLog() {
        uploadLog = new DBUploadVideoLog();
    }

    public DBUploadVideoLog getUploadLog() {
        if (uploadLog == null) {
            uploadLog = new DBUploadVideoLog();
        }
        return uploadLog;
    }

    public void stopTimer() {
        timer.stop();
    }

    public void setBean(TimeKeeperBean data) {
        // A null bean or the same video id keeps the running counters, while a new id reseeds them
        // from the new bean; this.bean must already be non-null.
        if (data == null || data.getVideoId() == this.bean.getVideoId()) return;
        this.bean = data;
        keeperStartTime = bean.getPlayPosition();
        totalDuration = 0;
        sessionDuration = bean.getWatchedDuration();
    }

    public void setVideoView(IVideoView videoView) {
        this.videoView = videoView;
    }
}
