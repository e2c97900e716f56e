/*
 * Event whose constructor sets only previewCreated; previewVisible keeps its default false.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCameraPreviewCreateEvent extends BaseEvent {
    public boolean previewVisible;
    public boolean previewCreated;

    public OnCameraPreviewCreateEvent(boolean previewCreated) {
        this.previewCreated = previewCreated;
    }
}
