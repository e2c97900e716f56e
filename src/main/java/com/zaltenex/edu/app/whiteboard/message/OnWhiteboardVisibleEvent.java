/*
 * Event object carrying a single flag for whiteboard visibility.
 */
package com.zaltenex.edu.app.whiteboard.message;

public class OnWhiteboardVisibleEvent {
    public boolean visible;

    public OnWhiteboardVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
