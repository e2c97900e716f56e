/*
 * Keeps the current video quality level, starting at Origin, and announces changes on the default
 * EventBus. Requests arrive as ChangeVideoQualityEvent through onEvent, which EventBus runs on the
 * posting thread, and pass through setQuality.
 */
package com.zaltenex.edu.component.videoquality;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.edu.component.videoquality.model.QualityState;
import com.zaltenex.edu.module.videoquality.message.ChangeVideoQualityEvent;
import com.zaltenex.edu.module.videoquality.message.OnVideoQualityChangeEvent;

import de.greenrobot.event.EventBus;

public class QualityComponent extends BaseComponent {
    private static final String TAG = "QualityComponent";

    private QualityLevel quality = QualityLevel.Origin;

    public void setQuality(QualityLevel quality) {
        // An equal level returns early, so a repeated request for the current level posts nothing.
        // Only a real change posts OnVideoQualityChangeEvent with state changed.
        if (this.quality == quality) {
            return;
        }
        this.quality = quality;
        EventBus.getDefault().post(new OnVideoQualityChangeEvent(quality, QualityState.changed));
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public QualityLevel getQuality() {
        return quality;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Quality;
    }

    public void onEvent(ChangeVideoQualityEvent event) {
        setQuality(event.getQualityLevel());
    }
}
