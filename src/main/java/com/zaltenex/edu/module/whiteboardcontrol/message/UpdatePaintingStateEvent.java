/*
 * Event carrying a new PaintingState. WhiteboardControlPresenterL applies its tool when it differs
 * from the stored selection, then passes it to the view.
 */
package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.component.whiteboard.model.PaintingState;

public class UpdatePaintingStateEvent {
    PaintingState paintingState;

    public UpdatePaintingStateEvent(PaintingState paintingState) {
        this.paintingState = paintingState;
    }

    public PaintingState getPaintingState() {
        return paintingState;
    }
}
