/*
 * A process-wide wrapper around the music-stream volume of AudioManager. getInstance builds the
 * single instance on its first call from the application context, so the Context passed in is not
 * kept. maxVolume is read once in the constructor and used to clamp every write.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.media.AudioManager;

import com.yy.android.educommon.log.YLog;

public class VolumeManager {
    private static VolumeManager instance;
    private AudioManager audioManager;
    private int maxVolume;

    private VolumeManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = getMaxVolume();
    }

    public static VolumeManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolumeManager(context.getApplicationContext());
        }
        return instance;
    }

    // 最大音量
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    // 返回当前音量
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // 设置当前音量
    public void setVolume(int volume) {
        // The requested level is clamped to 0..maxVolume; with a maximum of 15, for example, 20
        // becomes 15 and -3 becomes 0. It is written only if it differs from the current level,
        // and flag 0 shows no system volume UI.
        if (volume > maxVolume) {
            volume = maxVolume;
        }
        if (volume < 0) {
            volume = 0;
        }
        if (getVolume() != volume) {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            } catch (Exception e) {
                // Any exception from the write is logged and swallowed, so callers cannot tell
                // whether the level changed.
                YLog.error("VolumeManager setVolume error",e.getMessage());
            }
        }
    }
}
