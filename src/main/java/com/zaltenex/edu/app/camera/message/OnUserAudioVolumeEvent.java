package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 某个用户的音量
 */
public class OnUserAudioVolumeEvent extends BaseEvent {
    /**
     * Both fields are set only in the constructor, so the event is read-only.
     */
    private long uid;
    private int volume;

    public OnUserAudioVolumeEvent(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public long getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
