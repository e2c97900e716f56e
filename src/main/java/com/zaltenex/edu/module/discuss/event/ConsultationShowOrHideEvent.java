/*
 * Event that the consultation button posts with true when it is tapped.
 */
package com.zaltenex.edu.module.discuss.event;

public class ConsultationShowOrHideEvent {
    public boolean show;

    public ConsultationShowOrHideEvent(boolean show) {
        this.show = show;
    }
}
