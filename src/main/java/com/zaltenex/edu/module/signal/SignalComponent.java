/*
 * Holds the current network signal level and announces changes on the default EventBus. onInit
 * looks up the course and media services and registers a media listener with the media service.
 * onDestroy removes that same listener, so it assumes onInit has already run. setSignalLevel posts
 * an OnSignalLevelChangedEvent only when the level really changes. getSignalLevel returns the
 * stored value, which starts at VeryGood.
 */
package com.zaltenex.edu.module.signal;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;

import de.greenrobot.event.EventBus;

public class SignalComponent extends BaseComponent {
    private static final String TAG = "SignalComponent";
    private CourseService courseService;
    private MediaService mediaService;
    private MediaListener mediaListener;
    /**
     * Starting at VeryGood means a first setSignalLevel(VeryGood) posts nothing, and subscribers
     * see only later changes.
     */
    private SignalLevel level = SignalLevel.VeryGood;
    private int signalStrength = -1;

    private void setSignalLevel(SignalLevel level) {
        // Repeated values are filtered: for example, the sequence Bad, Bad, Normal logs and posts
        // twice, once for Bad and once for Normal.
        if (this.level != level) {
            this.level = level;
            CLog.logInfo(TAG, "setSignalLevel " + level);
            EventBus.getDefault().post(new OnSignalLevelChangedEvent(level));
        }
    }

    public SignalComponent() {

    }

    @Override
    public ComponentType getType() {
        return ComponentType.Signal;
    }

    @Override
    protected void onInit() {
        courseService = (CourseService) getService(ServiceType.Course);
        mediaService = (MediaService) getService(ServiceType.Media);
        mediaListener = new MediaListenerImpl() {
            @Override
            public void onRemoteStats(long uid, int finalLossRate, int finalRttMs) {
                // remote stats do not change the signal level
            }
        };

        // The listener must stay registered until onDestroy, which removes this exact instance.
        mediaService.addListener(mediaListener);
    }

    @Override
    protected void onDestroy() {
        mediaService.removeListener(mediaListener);
        // Cleared after removal so the component no longer holds the listener.
        mediaListener = null;
    }

    public SignalLevel getSignalLevel() {
        return level;
    }
}
