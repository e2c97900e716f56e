/*
 * Asks for the text input dialog to open for a page with initial text. TextInputPresenter receives
 * it and may drop it for discussion pages while chat is disabled.
 */
package com.zaltenex.edu.module.textinput.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class OpenPortraitTextInputEvent extends BaseEvent {

    private PortraitPage page;
    private String text;

    public OpenPortraitTextInputEvent(PortraitPage page, String text) {
        this.page = page;
        this.text = text;
    }

    public PortraitPage getPage() {
        return page;
    }

    public String getText() {
        return text;
    }

}
