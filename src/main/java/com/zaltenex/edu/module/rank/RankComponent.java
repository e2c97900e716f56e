/*
 * Tracks whether the rank list is shown and what it contains by listening to the interactive
 * service, and rebroadcasts each change on the default EventBus. The listener is added in onInit
 * and removed in onDestroy. The getters give the current state to code that subscribes after an
 * event was posted, and a class state of After forces the list hidden.
 */
package com.zaltenex.edu.module.rank;

import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.ClassStateComponent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.rank.message.RankListSwitchEvent;
import com.zaltenex.edu.module.rank.message.RankListUpdateEvent;
import com.zaltenex.edu.module.rank.message.ShowRankListEvent;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;

import de.greenrobot.event.EventBus;

public class RankComponent extends ClassStateComponent {

    private boolean rankShown;
    private String rankContent;

    private InteractiveService interactiveService;
    private InteractiveListener listener;

    /**
     * Starts hidden with empty content, so getRankContent returns an empty string rather than null
     * before any update.
     */
    public RankComponent() {
        rankShown = false;
        rankContent = "";
    }

    @Override
    protected void onInit() {
        interactiveService = (InteractiveService) getService(ServiceType.Interactive);
        // Kept in a field so that onDestroy removes the same instance that was added.
        listener = new InteractiveListenerImpl() {
            @Override
            public void rankListSwitched(boolean shown) {
                updateRankShown(shown);
            }

            @Override
            public void rankListUpdated(String content) {
                updateRankContent(content);
            }
        };
        interactiveService.addListener(listener);
    }

    @Override
    protected void onDestroy() {
        interactiveService.removeListener(listener);
    }

    public String getRankContent() {
        return rankContent;
    }

    public boolean isRankShown() {
        return rankShown;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Rank;
    }

    @Override
    protected void onClassStateChanged(ClassState classState) {
        // Only After is acted on; every other state keeps the current visibility.
        if (classState == ClassState.After) {
            updateRankShown(false);
        }
    }

    private void updateRankShown(boolean shown) {
        // Posts only on a real change. For example, going from false to true posts a switch event
        // and a ShowRankListEvent, a second true posts nothing, and a later After posts one switch
        // event with false.
        if (rankShown != shown) {
            rankShown = shown;
            EventBus.getDefault().post(new RankListSwitchEvent(shown));
            if (shown) {
                EventBus.getDefault().post(new ShowRankListEvent());
            }
        }
    }

    private void updateRankContent(String content) {
        // Content is stored and posted on every update, even when it equals the previous value.
        rankContent = content;
        EventBus.getDefault().post(new RankListUpdateEvent(content));
    }
}
