/*
 * Holds the state TimeKeeper saves for one video: its id, play position and accumulated watched
 * duration. clear zeroes the position and duration but keeps the id, which TimeKeeper.setBean
 * compares to decide whether to reseed its counters.
 */
package io.vov.vitamio.caidao;

public class TimeKeeperBean {

    /** 视频id */
    private int videoId;

    /** 播放位置 */
    private long playPosition;

    /** 累计播放时长 */
    private long watchedDuration;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getVideoId() {
        return videoId;
    }

    public long getWatchedDuration() {
        return watchedDuration;
    }

    public void clear() {
        playPosition = 0;
        watchedDuration = 0;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setWatchedDuration(long watchedDuration) {
        this.watchedDuration = watchedDuration;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }
}
