/*
 * Reads and adjusts the music stream volume through the system audio service. The constructor
 * caches the AudioManager, the stream maximum and the NotificationManager. setVolume clamps a
 * target to 0..max and, when the target differs from the current level, moves the volume one step
 * toward it. On N and later it drops the ringer-mode flag when Do Not Disturb policy access is
 * missing.
 */
package com.lorlanex.android.tiku.common.ui.ijk.widget;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

public class VolumeManager {

    private AudioManager mAudioManager;//音量管理

    /**
     * 最大音量值
     */
    private int mMaxVolume;

    /**
     * 启动系统通知管理
     */
    private NotificationManager mNotificationManager;

    private Context mContext;

    public VolumeManager(Context c) {
        mContext = c;
        // 初始化声音管理器
        mAudioManager = (AudioManager)
                mContext.getSystemService(Context.AUDIO_SERVICE);
        // 音量最大值
        mMaxVolume = getMaxVolume();
        // Only used by setVolume to check for Do Not Disturb policy access.
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    public int getCurrentVolume() {
        // 当前音量值
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 返回最大音量
     */
    public int getMaxVolume() {
        // 最大音量值
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置声音大小
     *
     * @param volume 目标音量
     */
    public void setVolume(int volume) {
        // Clamps into 0..mMaxVolume; with a maximum of 15, a target of 20 becomes 15 and -3
        // becomes 0.
        if (volume > mMaxVolume) {
            volume = mMaxVolume;
        }
        if (volume < 0) {
            volume = 0;
        }

        // 只有在目标音量与当前音量不一致时才调节
        if (getCurrentVolume() != volume) {

            int flags = AudioManager.FLAG_ALLOW_RINGER_MODES;
            // 当前的API和版本>=N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 是否勿扰请求权限
                if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                    // On N and later, without Do Not Disturb policy access the music volume is
                    // still adjusted, but without allowing ringer mode changes.
                    flags = 0;
                }
            }
            // 调节音量大小
            int dir = volume > getCurrentVolume() ? 1 : -1;
            // Directions 1 and -1 are ADJUST_RAISE and ADJUST_LOWER, so one call moves a single
            // step: with current 5 and target 9 the volume becomes 6.
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, dir,
                    flags);


        }
    }
}
