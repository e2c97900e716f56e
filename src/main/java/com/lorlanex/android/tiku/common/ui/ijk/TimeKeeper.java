/*
 * Accumulates how long a lesson video has actually been watched, in milliseconds, and keeps the
 * figures in a TimeKeeperBean. Each step compares the player position, read through OnVideoEvent,
 * with the position at the previous step and adds the gap to two counters. Local mode always
 * counts on demand, when a caller asks for the duration. In network mode a connectivity receiver
 * switches paths: while connected it counts on demand, and once disconnected a handler polls the
 * position every second. setOnVideoEvent must be called before getTimeKeeperBean or
 * resetStartTime, and onDestory stops the receiver and the poll.
 */
package com.lorlanex.android.tiku.common.ui.ijk;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;

public class TimeKeeper {

    public static final int MODE_NATIVE_VIDEO = 1; // 本地视频
    public static final int MODE_NET_VIDEO = 2; // 网络视频
    private int mMode; // 本地还是网络视频模式
    /**
     * Message code for the one-second offline poll; the handler ignores any other code.
     */
    private final int UPDATA_TIME = 1; // 更新时间消息
    private Context mContext;
    private OnVideoEvent mOnVideoEvent;

    public interface OnVideoEvent {
        long getCurrentPosition();
    }

    /**
     * 从上一次观看开始偏移量
     */
    private long mKeeperStartTime;
    /**
     * 本地+网络播放的累积时间
     */
    private long mTempDuration;

    /**
     * 播放总时间
     */
    private long mTotalDuration;
    /**
     * Holds the lesson's saved figures; the constructor and setTimeKeeperBean load the three
     * counters from it, and later steps write them back.
     */
    private TimeKeeperBean mTimeKeeperBean;

    private ConnectionChangedReceiver mReceiver;

    private boolean netDisconnected; // 是否已断开网络
    private boolean isCompleted;

    private boolean mSeeking; //是否拖拽

    /** 是否已销毁 */
    private boolean finished;

    /**
     * Built with no Looper argument, so it runs on the thread that constructs the TimeKeeper,
     * which must have a Looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case UPDATA_TIME:

                    // 只有 网络视频模式 和已经断开网络 才进行自更新
                    if (mMode == MODE_NET_VIDEO && netDisconnected) {

                        if (mOnVideoEvent == null) {
                            return;
                        }

                        long currentPosition = mOnVideoEvent.getCurrentPosition();

                        // Milliseconds played since the last step, since the player position and
                        // mKeeperStartTime use the same unit.
                        long duration = currentPosition - mKeeperStartTime;

                        // Only a gap above 0 and under 2 seconds counts, as a normal one-second
                        // tick gives; a paused player or a seek falls outside, adds nothing and
                        // leaves the start point where it was.
                        if (duration > 0 && duration < 2000) {

                            mKeeperStartTime = currentPosition;

                            adjustDuration(duration);

                            // The raw millisecond gap is added here, e.g. a tick from 61000 to
                            // 62000 adds 1000 to both counters.
                            mTempDuration += duration;
                            mTotalDuration += duration;

                            mTimeKeeperBean.setCurrent_time(mTempDuration);
                            mTimeKeeperBean.setTotal_play_time(mTotalDuration);
                        }

                        // Completion ends the poll chain by not rescheduling; resetCompleted
                        // starts it again.
                        if (isCompleted) {
                            return;
                        }
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(UPDATA_TIME, 1000);
                        }
                    }
                    break;
            }
        }

    };

    public TimeKeeper(Context context, int mode, TimeKeeperBean timeKeeperBean) {
        mMode = mode;
        mContext = context;
        mTimeKeeperBean = timeKeeperBean;
        if (timeKeeperBean != null) {
            mKeeperStartTime = timeKeeperBean.getCurrent_position();
            mTempDuration = mTimeKeeperBean.getCurrent_time();
            mTotalDuration = mTimeKeeperBean.getTotal_play_time();
        }
        // Only network mode listens for connectivity, so local mode never enters the polling path.
        if(mode == MODE_NET_VIDEO){
            registerReceiver();
        }
    }

    /**
     * 调整更新时间数值
     *
     * @param duration
     * @return
     */
    private long adjustDuration(long duration) {
        // Integer division to whole seconds truncates toward zero: -999 ms gives 0, -3000 ms gives
        // -3 which becomes 15, and 45000 ms gives 45 which is capped at 30.
        duration = duration / 1000;

        if(duration < 0) {
            duration = 15;
        }

        if (duration > 30) {
            duration = 30;
        }
        return duration;
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        mReceiver = new ConnectionChangedReceiver();
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 获取当前播放位置并更新
     */
    private void updataDurationInner() {
        if (mOnVideoEvent == null) {
            return;
        }

        // Unlike the poll, the gap is passed through adjustDuration, so a seek back or a skip ahead
        // adds at most 30 seconds; the result is turned back into milliseconds.
        long duration = mOnVideoEvent.getCurrentPosition() - mKeeperStartTime;

        duration = adjustDuration(duration) * 1000;

        mTempDuration += duration;
        mTotalDuration += duration;

        mTimeKeeperBean.setCurrent_time(mTotalDuration);
        // Rebases on the position read now, so the next step measures only new playback.
        mKeeperStartTime = mOnVideoEvent.getCurrentPosition();
    }

    /**
     * 视频播放完毕 通知停止计时器
     */
    public void completed() {
        if (mMode == MODE_NET_VIDEO && netDisconnected) {
            // Drops the pending poll in offline mode; the flag below also stops a poll already
            // running from rescheduling.
            mHandler.removeMessages(UPDATA_TIME);
        }
        isCompleted = true;
    }

    /**
     * 更新并返回累积观看时长
     *
     * @return
     */
    public long getDuration() {
        updataDuration();
        // In offline mode updataDuration only posts a message, so the value returned does not yet
        // include that poll.
        return mTempDuration;
    }

    /**
     * 获取标识播放器是否处于拖拽状态
     * @return
     */
    public boolean getSeeking() {
        return mSeeking;
    }

    /**
     * 获取存储对象
     * @return
     */
    public TimeKeeperBean getTimeKeeperBean() {
        if (mTimeKeeperBean == null) {
            return null;
        }
        updataDuration();
        mTimeKeeperBean.setCurrent_time(mTempDuration);
        // Reads the player directly, so this needs a listener set with setOnVideoEvent.
        mTimeKeeperBean.setCurrent_position(mOnVideoEvent.getCurrentPosition());
        mTimeKeeperBean.setTotal_play_time(mTotalDuration);
        return mTimeKeeperBean;
    }

    /**
     * 获取观看类型
     * @return
     */
    public int getType() {
        if (mTimeKeeperBean != null) {
            return mTimeKeeperBean.getCompleted();
        }
        // 0 when no bean is held.
        return 0;
    }

    public void onDestory() {

        // Makes the receiver ignore any broadcast that still arrives.
        finished = true;
        // Unregisters only in network mode, the only mode that registered.
        if (mReceiver != null && mMode == MODE_NET_VIDEO) {
            mContext.unregisterReceiver(mReceiver);
        }
        if (mContext != null) {
            mContext = null;
        }
        if (mOnVideoEvent != null) {
            mOnVideoEvent = null;
        }
        if (mHandler.hasMessages(UPDATA_TIME)) {
            mHandler.removeMessages(UPDATA_TIME);
        }
    }

    /**
     * 开启计时器
     */
    public void resetCompleted() {
        if (mMode == MODE_NET_VIDEO && netDisconnected) {
            // Restarts the offline poll at once rather than after the usual one-second delay.
            mHandler.sendEmptyMessage(UPDATA_TIME);
        }
        isCompleted = false;
    }

    /**
     * 重置开头时间
     */
    public void resetStartTime(long currentTime) {
        // Throws unless setOnVideoEvent has been called.
        if (mOnVideoEvent == null) {
            throw new RuntimeException("the object of mVideoView inTimeKeeper is null!");
        }
        mKeeperStartTime = currentTime;
    }

    /**
     * 重置观看时间
     */
    public void resetTempDuration(long duration) {
        // Subtracts rather than sets: 120000 ms less 30000 leaves 90000; only the watched time
        // changes, not the total.
        mTempDuration = mTempDuration - duration;
    }

    public void setOnVideoEvent(OnVideoEvent onVideoEvent) {
        mOnVideoEvent = onVideoEvent;
    }
    /**
     * 设置播放器是否处于拖拽状态
     * @param mSeeking
     */
    public void setSeeking(boolean mSeeking) {
        this.mSeeking = mSeeking;
    }
    /**
     *  设置观察时长
     */
    public void setTempDuration(long lastTempDuration) {
        this.mTempDuration = lastTempDuration;
    }
    public void setTimeKeeperBean(TimeKeeperBean timeKeeperBean) {
        // A null bean or one with the current lesson id is ignored, so setting the same lesson
        // again keeps the running counters; a bean must already be held, since its lesson id is
        // read.
        if (timeKeeperBean != null
                && !timeKeeperBean.getLesson_id().equals(mTimeKeeperBean.getLesson_id())) {
            mTimeKeeperBean = timeKeeperBean;

            mKeeperStartTime = mTimeKeeperBean.getCurrent_position();
            mTempDuration = mTimeKeeperBean.getCurrent_time();
            mTotalDuration = mTimeKeeperBean.getTotal_play_time();

            mSeeking = false;
        }
    }

    /**
     * 设置观看类型
     * @param completed
     */
    public void setType(int completed) {
        if(mTimeKeeperBean != null){
            mTimeKeeperBean.setCompleted(completed);
        }
    }

    public void updataDuration() {
        // While offline the poll owns the counters: a poll is posted only if none is pending, so
        // ticks never double up; otherwise the position is read and counted right away.
        if (mMode == MODE_NET_VIDEO && netDisconnected) {
            if (mHandler.hasMessages(UPDATA_TIME)) {
                return;
            }
            mHandler.sendEmptyMessage(UPDATA_TIME);
        } else {
            updataDurationInner();
        }
    }

    public class ConnectionChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (finished) {
                return;
            }
            boolean connected = NetUtils.isNetConnected(context);

            // On reconnect the flag is cleared first so updataDuration counts inline, then the
            // offline poll is cancelled.
            if (connected) {
                netDisconnected = false;
                updataDuration();
                mHandler.removeMessages(UPDATA_TIME);
            } else {
                // Counts the time up to the disconnect inline while the flag is still false, then
                // hands over to the one-second poll if none is queued.
                updataDuration();
                netDisconnected = true;
                if (!mHandler.hasMessages(UPDATA_TIME)) {
                    mHandler.sendEmptyMessageDelayed(UPDATA_TIME, 1000);
                }
            }
        }

    }

}
