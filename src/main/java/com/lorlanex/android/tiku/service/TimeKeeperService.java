/*
 * Reports how long a lecture video has been watched to the server every 30 seconds while the
 * service lives. An EventBus VideoUploadMessage, delivered on the main thread, hands over the
 * TimeKeeper and lecture id and starts the timer. Each handler tick uploads the duration, then
 * posts the next tick. Bound clients reach the instance through KeeperInner to change the lecture
 * or force an immediate upload.
 */
package com.lorlanex.android.tiku.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.lorlanex.android.tiku.common.message.VideoUploadMessage;
import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.UserHelper;

import de.greenrobot.event.EventBus;

/**
 *  时间上传服务
 */

public class TimeKeeperService extends Service implements IEnvironment {

    /**
     * Null until the event supplies it; while null, ticks neither upload nor reschedule.
     */
    private TimeKeeper timeKeeper;
    @SuppressLint("HandlerLeak")
    private Handler keeperHandler;
    private int lectureId;
    private long lastSyncTime;
    /**
     * defaultCode is the only message code the handler acts on; delayMillis is the gap between
     * uploads.
     */
    private final int defaultCode = 0, delayMillis = 30000;

    @Override
    public String getEnvironmentTag() {
        return TimeKeeperService.class.getName();
    }

    /**
     * Set in onDestroy and checked before rescheduling, so the upload loop ends with the service.
     */
    private boolean destroyed = false;


    public TimeKeeperService() {
        keeperHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // If any check fails, nothing is rescheduled, so the loop stops until another
                // message is posted.
                if(msg.what == defaultCode && timeKeeper != null && UserHelper.getUser(TimeKeeperService.this) != null &&
                        !StringUtils.isEmpty(UserHelper.getUser(TimeKeeperService.this).getPassport())) {
                    Log.w("TimeKeeperService", "test_9  (int)mTimeKeeper.getDuration()=" + timeKeeper.getDuration());
                    // The cast binds before the division, so a duration of 65400 becomes 65400 /
                    // 1000 = 65 in integer arithmetic.
                    CommonDataLoader.getInstance().saveVideoLength(TimeKeeperService.this, TimeKeeperService.this, String.valueOf(lectureId), (int)timeKeeper.getDuration()/1000, timeKeeper.getType(), new IBaseLoadHandler() {
                        @Override
                        public void onDataBack(Object result) {
                            // The reply is treated as a String and matched case-insensitively, so
                            // "SUCCESS" also clears the keeper's temporary duration.
                            if("success".equals(((String)result).toLowerCase())){
                                Log.w("TimeKeeperService", "test_7  上传进度成功");
                                timeKeeper.setTempDuration(0l);
                            }
                        }

                        @Override
                        public void onDataFail(DataFailType type) {
                            Log.w("TimeKeeperService", "test_7  上传进度失败");
                        }
                    });
                    // The next tick is posted as soon as the request is issued, not when it
                    // answers, so uploads keep their pace whatever the outcome.
                    if (!destroyed) {
                        keeperHandler.sendEmptyMessageDelayed(defaultCode, delayMillis);
                    }
                }
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new KeeperInner();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onEventMainThread receive messages; it is undone in onDestroy.
        EventBus.getDefault().register(TimeKeeperService.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(TimeKeeperService.this);
        keeperHandler = null;
        destroyed = true;
    }

    public void onEventMainThread(VideoUploadMessage message){
        if(message.type == VideoUploadMessage.Type.VIDEO_ACTIVITY_PASS_DATA){
            Log.w("TimeKeeperService", "test_9  onEventMainThread VIDEO_ACTIVITY_PASS_DATA");
            // Extras "timekeeper" and "lid" must hold a TimeKeeper and an Integer, or the casts
            // throw.
            timeKeeper = (TimeKeeper)message.getExtra("timekeeper");
            lectureId = (int)message.getExtra("lid");
            keeperHandler.sendEmptyMessageDelayed(defaultCode, delayMillis);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class KeeperInner extends Binder {
        public TimeKeeperService getService(){
            return TimeKeeperService.this;
        }
    }

    /**
     * 设置课程 id
     */
    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;

        // Dropping the pending tick restarts the 30-second countdown instead of starting a second
        // loop.
        keeperHandler.removeMessages(defaultCode);
        keeperHandler.sendEmptyMessageDelayed(defaultCode, delayMillis);
    }

    /**
     * 立即触发更新接口
     */
    public void triggerUpload(){
        // Runs a tick at once, with the same checks, and that tick schedules the next one.
        keeperHandler.sendEmptyMessage(defaultCode);
    }

}
