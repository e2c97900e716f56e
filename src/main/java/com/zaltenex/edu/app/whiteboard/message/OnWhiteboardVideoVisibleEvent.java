/*
 * Event object carrying whether the whiteboard's video area should be visible.
 */
package com.zaltenex.edu.app.whiteboard.message;

public class OnWhiteboardVideoVisibleEvent {
    public boolean videoVisible;

    public OnWhiteboardVideoVisibleEvent(boolean videoVisible) {
        this.videoVisible = videoVisible;
    }
}
