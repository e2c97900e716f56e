/*
 * Carries how the text input dialog closed: the page it served, whether the user confirmed or
 * cancelled, and the text in the box at that moment.
 */
package com.zaltenex.edu.module.textinput.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class OnTextInputCloseEvent extends BaseEvent {

    /**
     * Confirm comes from the send button with non-empty text. Cancel comes from the top area or
     * the back key.
     */
    public static enum Reason {
        Confirm,
        Cancel
    }

    private PortraitPage page;
    private Reason reason;
    private String text;

    public OnTextInputCloseEvent(PortraitPage page, Reason reason, String text) {
        this.page = page;
        this.reason = reason;
        this.text = text;
    }

    public Reason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public PortraitPage getPage() {
        return page;
    }

}
