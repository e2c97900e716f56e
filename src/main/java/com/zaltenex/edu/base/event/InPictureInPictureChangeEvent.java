/*
 * Event carrying whether the app has entered or left picture-in-picture mode.
 */
package com.zaltenex.edu.base.event;

public class InPictureInPictureChangeEvent {
    public boolean inPictureInPicture;

    public InPictureInPictureChangeEvent(boolean inPictureInPicture) {
        this.inPictureInPicture = inPictureInPicture;
    }
}
