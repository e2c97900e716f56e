/*
 * A BaseEvent that pairs a QualityLevel with a QualityState. Both are set in the constructor and
 * exposed only through getters, so a receiver learns which level a change concerns and what state
 * it reached. Neither value can change after construction.
 */
package com.zaltenex.edu.module.videoquality.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.edu.component.videoquality.model.QualityState;

public class OnVideoQualityChangeEvent extends BaseEvent {
    private QualityLevel qualityLevel;
    private QualityState qualityState;

    public OnVideoQualityChangeEvent(QualityLevel qualityLevel, QualityState qualityState) {
        this.qualityLevel = qualityLevel;
        this.qualityState = qualityState;
    }

    public QualityLevel getQualityLevel() {
        return qualityLevel;
    }

    public QualityState getQualityState() {
        return qualityState;
    }
}
