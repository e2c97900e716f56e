/*
 * A BaseEvent wrapping one QualitySuggest, set in the constructor and read through getSuggest;
 * with no setter, the value is fixed once the event is built.
 */
package com.zaltenex.edu.module.videoquality.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.videoquality.model.QualitySuggest;

public class OnVideoQualitySuggestEvent extends BaseEvent {
    private QualitySuggest suggest;

    public OnVideoQualitySuggestEvent(QualitySuggest suggest) {
        this.suggest = suggest;
    }

    public QualitySuggest getSuggest() {
        return suggest;
    }
}
