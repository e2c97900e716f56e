/*
 * Tracks which portrait page is current, starting at Discuss, and announces each change on the
 * default EventBus. Page requests arrive as ChangePortraitPageEvent, and an assistant-state change
 * can force a return to Discuss. Both paths go through switchPage, which posts only when the page
 * differs.
 */
package com.zaltenex.edu.component.viewstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.viewstate.message.ChangePortraitPageEvent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.controlbar.message.SetControlBarVisibleEvent;

import de.greenrobot.event.EventBus;

public class ViewStateComponent extends BaseComponent {

    private PortraitPage portraitPage = PortraitPage.Discuss;

    private void switchPage(PortraitPage to) {
        if (portraitPage != to) {
            portraitPage = to;
            EventBus.getDefault().post(new OnPortraitPageChangedEvent(portraitPage));

            // Entering TeacherInfo also hides the control bar, and this is posted after the
            // page-changed event.
            if (portraitPage == PortraitPage.TeacherInfo) {
                EventBus.getDefault().post(new SetControlBarVisibleEvent(false));
            }
        }
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public PortraitPage getPortraitPage() {
        return portraitPage;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.ViewState;
    }

    public void onEventMainThread(ChangePortraitPageEvent event) {
        switchPage(event.getPortraitPage());
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        // Acts only when the assistant is disabled, and leaves TeacherInfo in place. From
        // Consultation it moves to Discuss and posts, while from Discuss switchPage posts nothing.
        if (!event.getAssistantState().isEnabled()
                && portraitPage != PortraitPage.TeacherInfo) {
            switchPage(PortraitPage.Discuss);
        }
    }
}
