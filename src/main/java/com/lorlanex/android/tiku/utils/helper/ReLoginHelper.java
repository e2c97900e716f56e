/*
 * Schedules a one-shot alarm that starts BackgroundMultiTaskService after a delay, passing the
 * last login time and a force flag as extras.
 */
package com.lorlanex.android.tiku.utils.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorlanex.android.tiku.service.BackgroundMultiTaskService;

import java.util.concurrent.TimeUnit;

@Deprecated
public class ReLoginHelper {
    public static final int REQUEST_CODE = 1;
    /**
     * One minute in milliseconds. The 12 hours below come to 43,200,000 ms, which fits in an int.
     */
    public static final int RETRY_TIME = 60 * 1000;
    public static final int EXPIRE_TIME = (int) TimeUnit.HOURS.toMillis(12);

    private Context mContext;

    public ReLoginHelper(Context context) {
        this.mContext = context;
    }

    /**
     * 通过AlarmManager延迟后执行重新登录
     *
     * @param forceLogin    是否强制登录
     */
    @Deprecated
    public void startLoginByAlarm(long lastLoginTime, long expiredTime, boolean forceLogin) {
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        Intent loginIntent = new Intent(mContext, BackgroundMultiTaskService.class);
        loginIntent.putExtra("lastLoginTime", lastLoginTime);
        loginIntent.putExtra("force", forceLogin);

        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
        // its extras. AlarmManager.set cancels any earlier alarm for the same PendingIntent, so
        // only the latest call stays scheduled.
        PendingIntent alarmIntent = PendingIntent.getService(mContext, REQUEST_CODE, loginIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // expiredTime is a delay from now on the elapsed-realtime clock, which counts time asleep
        // but does not wake the device.
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + expiredTime, alarmIntent);
    }

    @Deprecated
    public void startLoginByAlarm(long lastLoginTime, long expiredTime) {
        // Defaults to a non-forced login.
        startLoginByAlarm(lastLoginTime, expiredTime, false);
    }
}
