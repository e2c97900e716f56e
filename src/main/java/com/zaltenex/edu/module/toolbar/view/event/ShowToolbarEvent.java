/*
 * Holds one public boolean, set in the constructor, telling receivers whether to show or hide.
 */
package com.zaltenex.edu.module.toolbar.view.event;

public class ShowToolbarEvent {
    public boolean show;

    public ShowToolbarEvent(boolean show){
        this.show = show;
    }
}
