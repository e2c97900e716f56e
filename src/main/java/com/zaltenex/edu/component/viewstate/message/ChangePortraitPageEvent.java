/*
 * Request to switch the portrait page. ViewStateComponent reads the target through getPortraitPage
 * and ignores it when that page is already current.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class ChangePortraitPageEvent extends BaseEvent {

    private PortraitPage portraitPage;

    public ChangePortraitPageEvent(PortraitPage page) {
        portraitPage = page;
    }

    public PortraitPage getPortraitPage() {
        return portraitPage;
    }
}
