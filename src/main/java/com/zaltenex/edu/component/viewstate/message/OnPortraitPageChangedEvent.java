/*
 * Posted by ViewStateComponent after the current portrait page changes, carrying the new page.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class OnPortraitPageChangedEvent {

    private PortraitPage portraitPage;

    public OnPortraitPageChangedEvent(PortraitPage page) {
        portraitPage = page;
    }

    public PortraitPage getPortraitPage() {
        return portraitPage;
    }
}
