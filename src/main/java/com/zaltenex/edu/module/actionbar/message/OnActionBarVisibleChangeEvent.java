/*
 * Event telling the action bar presenter to show or hide its view.
 */
package com.zaltenex.edu.module.actionbar.message;

public class OnActionBarVisibleChangeEvent {
    public boolean visible;

    public OnActionBarVisibleChangeEvent(boolean visible) {
        this.visible = visible;
    }
}
