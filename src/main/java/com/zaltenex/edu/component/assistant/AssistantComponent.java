/*
 * Mirrors the IM service's assistant roster and connection status into one AssistantState and one
 * AssistantList. A change event is posted only when a setter reports an actual change. Roster,
 * multi-talk, new-message, service-state and network callbacks each update their own part.
 * Whenever the list changes, updateAssistantState recomputes the paused flag from whether any
 * listed user is muted. An opened conversation arriving through EventBus clears that user's state
 * in the same way, and onDestroy removes both registrations made in onInit.
 */
package com.zaltenex.edu.component.assistant;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.assistant.message.OnAssistantListChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnConversationOpenEvent;
import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class AssistantComponent extends BaseComponent {
    private static final String TAG = "AssistantComponent";

    private MessageService messageService;
    private IMListener imListener;
    private AssistantState assistantState = new AssistantState();
    private AssistantList assistantList = new AssistantList();

    @Override
    protected void onInit() {
        messageService = getService(ServiceType.IM);
        imListener = new IMListenerImpl() {
            @Override
            public void onAssistantListChange(List<User> users) {
                // The enabled flag comes from the service, not from the users passed in.
                boolean hasChanged = assistantState.setEnabled(messageService.isAssistantEnable());
                if (hasChanged) {
                    EventBus.getDefault().post(new OnAssistantStateChangeEvent(assistantState));
                }
                hasChanged = assistantList.setUsers(users);
                // updateUserStatus is the left operand of ||, so it always runs even when setUsers
                // already reported a change.
                hasChanged = assistantList.updateUserStatus(messageService.getDetailUnreadMessageCount()) || hasChanged;
                if (hasChanged) {
                    // The state is updated first, so any paused-state event is posted before the
                    // list event.
                    updateAssistantState();
                    EventBus.getDefault().post(new OnAssistantListChangeEvent(assistantList));
                }
            }

            @Override
            public void onAssistantMultiTalkChange(boolean isMultiTalk) {
                boolean hasChanged = assistantState.setReady(isMultiTalk);
                if (hasChanged) {
                    EventBus.getDefault().post(new OnAssistantStateChangeEvent(assistantState));
                }
            }

            @Override
            public void onNewMessages(MessageType messageType, long senderId, List<Message> msgList) {
                // Only customer-service messages refresh the unread counts; other message types
                // are ignored.
                if (messageType == MessageType.CUSTOMER_SERVICE) {
                    updateAssistantList();
                }
            }

            @Override
            public void onStateChange(ServiceState state) {
                boolean hasChanged = assistantState.setServiceState(state);
                if (hasChanged) {
                    EventBus.getDefault().post(new OnAssistantStateChangeEvent(assistantState));
                }
            }

            @Override
            public void onNetworkStatusChange(int newStatus) {
                CLog.logInfo(TAG, newStatus + ",,,");
                // A status of 0 maps to FAIL and any other value to SUCCESS, and each posts only
                // on a real change.
                if (newStatus == 0) {
                    if (assistantState.setServiceState(ServiceState.FAIL)) {
                        EventBus.getDefault().post(new OnAssistantStateChangeEvent(assistantState));
                    }
                } else {
                    if (assistantState.setServiceState(ServiceState.SUCCESS)) {
                        EventBus.getDefault().post(new OnAssistantStateChangeEvent(assistantState));
                    }
                }
            }
        };
        messageService.addListener(imListener);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        messageService.removeListener(imListener);
        EventBus.getDefault().unregister(this);
    }

    private void updateAssistantList() {
        Map<Long, Integer> detailUnreadMsgs = messageService.getDetailUnreadMessageCount();
        if (assistantList.updateUserStatus(detailUnreadMsgs)) {
            updateAssistantState();
            EventBus.getDefault().post(new OnAssistantListChangeEvent(assistantList));
        }
    }

    private void updateAssistantState() {
        // Paused is set true when any listed user is muted and false for an empty list.
        if (assistantState.setPaused(containsAssistant(assistantList.getUsers()))) {
            EventBus.getDefault().post(new OnAssistantStateChangeEvent(assistantState));
        }
    }

    public AssistantState getAssistantState() {
        return assistantState;
    }

    public AssistantList getAssistantList() {
        return assistantList;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Assistant;
    }

    private boolean containsAssistant(List<User> users) {
        for (User user : users) {
            if (user.isMuted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method runs on the main thread under EventBus's onEventMainThread convention and is
     * reached because onInit registers this object.
     */
    public void onEventMainThread(OnConversationOpenEvent event) {
        refreshConversation(event.getConversationId());
    }

    private void refreshConversation(long conversationId) {
        // Paused is recomputed and the list posted only when clearing actually changed a user.
        if (assistantList.clearUserState(conversationId)) {
            updateAssistantState();
            EventBus.getDefault().post(new OnAssistantListChangeEvent(assistantList));
        }
    }
}
