/*
 * A BaseEvent that carries one QualityLevel, set once in the constructor and read back through its
 * getter; the class adds no other state or behavior.
 */
package com.zaltenex.edu.module.videoquality.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;

public class ChangeVideoQualityEvent extends BaseEvent {
    private QualityLevel qualityLevel;

    public ChangeVideoQualityEvent(QualityLevel qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public QualityLevel getQualityLevel() {
        return qualityLevel;
    }
}
