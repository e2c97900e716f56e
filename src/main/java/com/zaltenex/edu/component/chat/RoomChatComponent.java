/*
 * Bridges the IM MessageService to room-chat listeners. An IMListener registered in onInit
 * forwards login, state and ROOM-type message callbacks. It also turns teacher control updates for
 * class mute, personal mute, send interval and length limit into cached fields plus system
 * notices. sendMessage checks those cached limits before passing text to MessageService and
 * reports the outcome to listeners as one message, either the sent message or a system notice. The
 * cached limits are seeded lazily from RoomChatSetting on the first send, and onDestroy
 * unregisters the IM listener and drops all room listeners.
 */
package com.zaltenex.edu.component.chat;

import android.text.TextUtils;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.RoomChatSetting;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class RoomChatComponent extends BaseComponent {

    private static final String TAG = "RoomChatComponent";

    private MessageService messageService;
    private CourseService courseService;
    private IMListener imListener;
    /**
     * Copy-on-write set: callbacks may add or remove listeners while a loop iterates, and adding
     * the same listener twice has no effect.
     */
    private CopyOnWriteArraySet<RoomChatListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Wall-clock time in milliseconds of the last successful send; it is zero until then, so the
     * first send always passes the interval check.
     */
    private long lastSendTime;

    private boolean chatEnabled = true;
    private boolean personalChatEnabled = true;
    private long personalMuteTime = 0;

    /**
     * Minimum gap between sends in seconds, since sendMessage multiplies it by 1000; zero or less
     * disables the check.
     */
    private long intervalLimit = 0;
    /**
     * Maximum characters per message as counted by String.length(); zero or less disables the
     * check.
     */
    private long maxLength = 0;
    /**
     * Becomes true once RoomChatSetting has been copied into the fields above; it stays false
     * while the setting is null, so the copy is retried on every send.
     */
    private boolean settingsLoaded = false;

    @Override
    protected void onInit() {
        messageService = (MessageService) getService(ServiceType.IM);
        courseService = (CourseService) getService(ServiceType.Course);
        imListener = new IMListenerImpl() {

            @Override
            public void onLoginSuccess(String token, int uid) {
                for (RoomChatListener listener : listeners) {
                    listener.onSendFailed(token, uid);
                }
            }

            @Override
            public void onLoginFail(int code, long sdkAppId, String msg) {
                for (RoomChatListener listener : listeners) {
                    listener.onError(code, sdkAppId, msg);
                }
            }

            @Override
            public void onStateChange(ServiceState state) {
                for (RoomChatListener listener : listeners) {
                    listener.onServiceStateChanged(state);
                }
            }

            @Override
            public void onNewMessages(MessageType messageType, long lastTime, List<Message> messageList) {
                // Non-ROOM batches are dropped and mixed batches are filtered; listeners are still
                // called when nothing remains.
                if (messageType == MessageType.ROOM) {
                    List<Message> msgList = filterRoomMessages(messageList);

                    for (RoomChatListener listener : listeners) {
                        listener.onMessagesAdded(msgList);
                    }
                }
            }

            @Override
            public void onMessageRecall(Message message) {
                if (isRoomMessage(message)) {
                    for (RoomChatListener listener : listeners) {
                        listener.onMessageUpdated(message);
                    }
                }
            }

            @Override
            public void onMessageStatusChange(Message message) {
                if (isRoomMessage(message)) {
                    for (RoomChatListener listener : listeners) {
                        listener.onMessageReceived(message);
                    }
                }
            }

            @Override
            public void onRoomAllChatEnableUpdate(boolean enable, boolean silent) {
                // The change flag is ignored here, so listeners hear every update; silent
                // suppresses only the notice, not onClassChatEnabledChanged.
                RoomChatComponent.this.updateChatEnabled(enable);
                List<Message> messages = Collections.singletonList(MessageUtils.createSystemMessage(enable ? "老师恢复了上课发言" : "老师屏蔽了上课发言"));
                for (RoomChatListener listener : listeners) {
                    if (silent) {
                        // do nothing
                    } else {
                        listener.onMessagesAdded(messages);
                    }
                    listener.onClassChatEnabledChanged(enable);
                }
            }

            @Override
            public void onRoomMyChatEnableUpdate(boolean enable, long muteTime) {
                // A notice is added only when the enabled flag or the mute time actually changed.
                boolean changed = RoomChatComponent.this.updatePersonalMute(enable, muteTime);
                if (changed) {
                    List<Message> messages = Collections.singletonList(enable ? MessageUtils.createSystemMessage("老师恢复了您的发言") : MessageUtils.createSystemMessage("您被禁言了"));
                    for (RoomChatListener listener : listeners) {
                        listener.onMessagesAdded(messages);
                    }
                }
            }

            @Override
            public void onRoomTimeLimitUpdate(long limit) {
                // Only a real change produces a notice; the notice shows the limit in seconds, and
                // zero or less announces that the limit was removed.
                boolean changed = RoomChatComponent.this.updateIntervalLimit(limit);
                if (changed) {
                    List<Message> messages;
                    if (limit > 0) {
                        messages = Collections.singletonList(MessageUtils.createSystemMessage("老师限制学生每隔 [" + limit + "] 秒可以发送一次消息"));
                    } else {
                        messages = Collections.singletonList(MessageUtils.createSystemMessage("老师取消了发言间隔限制"));
                    }
                    for (RoomChatListener listener : listeners) {
                        listener.onMessagesAdded(messages);
                    }
                }
            }

            @Override
            public void onRoomLengthLimitUpdate(long limit) {
                // Same pattern as the interval limit: only a real change produces a notice, and
                // zero or less announces that the limit was removed.
                boolean changed = RoomChatComponent.this.updateMaxLength(limit);
                if (changed) {
                    List<Message> messages;
                    if (limit > 0) {
                        messages = Collections.singletonList(MessageUtils.createSystemMessage("老师限制每次发言最多 [" + limit + "] 字"));
                    } else {
                        messages = Collections.singletonList(MessageUtils.createSystemMessage("老师取消了发言长度限制"));
                    }
                    for (RoomChatListener listener : listeners) {
                        listener.onMessagesAdded(messages);
                    }
                }
            }
        };
        messageService.addListener(imListener);
    }

    @Override
    protected void onDestroy() {
        // Stops IM callbacks and drops every registered room listener, so listeners must be added
        // again after a new onInit.
        messageService.removeListener(imListener);
        listeners.clear();
    }

    public RoomChatSetting getRoomChatSetting() {
        return messageService.getRoomChatSetting();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.RoomChat;
    }

    public void addListener(RoomChatListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RoomChatListener listener) {
        listeners.remove(listener);
    }

    private boolean updateChatEnabled(boolean enabled) {
        if (chatEnabled != enabled) {
            chatEnabled = enabled;
            return true;
        }
        return false;
    }

    private boolean updatePersonalMute(boolean enable, long muteTime) {
        if (this.personalChatEnabled != enable || this.personalMuteTime != muteTime) {
            this.personalChatEnabled = enable;
            this.personalMuteTime = muteTime;
            return true;
        }
        return false;
    }

    private boolean updateIntervalLimit(long ms) {
        if (this.intervalLimit != ms) {
            this.intervalLimit = ms;
            return true;
        }
        return false;
    }

    private boolean updateMaxLength(long max) {
        if (this.maxLength != max) {
            this.maxLength = max;
            return true;
        }
        return false;
    }

    /**
     * After the lazy settings copy, checks run in a fixed order so that the first failing rule
     * wins: empty text, class mute, personal mute, interval, length. Each call delivers exactly
     * one message to listeners, and only a send that MessageService accepts returns true.
     */
    public boolean sendMessage(String content) {
        if (!settingsLoaded) {
            RoomChatSetting roomChatSetting = messageService.getRoomChatSetting();
            if (roomChatSetting != null) {
                chatEnabled = !roomChatSetting.isDisabledDiscuss();
                intervalLimit = roomChatSetting.getSendMsgInterval();
                maxLength = roomChatSetting.getMaxMsgLength();

                personalChatEnabled = !roomChatSetting.isBanned();
                personalMuteTime = roomChatSetting.getBanExpTime();
                settingsLoaded = true;
            }
        }

        Message msg;
        boolean sendSuccess = false;
        if (TextUtils.isEmpty(content)) {
            msg = MessageUtils.createSystemMessage("发言不能为空");
        } else if (!chatEnabled) {
            msg = MessageUtils.createSystemMessage("老师屏蔽了上课发言");
        } else if (!personalChatEnabled) {
            msg = MessageUtils.createSystemMessage("您被禁言了");
        } else if (intervalLimit > 0 && (System.currentTimeMillis() - lastSendTime < (intervalLimit * 1000))) {
            msg = MessageUtils.createSystemMessage("老师限制学生每隔 [" + intervalLimit + "] 秒可以发送一次消息");
        } else if (maxLength > 0 && content.length() > maxLength) {
            msg = MessageUtils.createSystemMessage("老师限制每次发言最多 [" + maxLength + "] 字");
        } else {
            Message message = messageService.sendMessage(MessageType.ROOM, 0, content);
            sendSuccess = message != null;
            if (sendSuccess) {
                // Set only after success, so refused or failed sends do not restart the interval.
                lastSendTime = System.currentTimeMillis();
                msg = message;
            } else {
                msg = MessageUtils.createSystemMessage("消息发送失败");
            }
        }

        List<Message> msgList = Collections.singletonList(msg);
        for (RoomChatListener listener : listeners) {
            listener.onMessagesAdded(msgList);
        }

        return sendSuccess;
    }

    /**
     * Builds a new list, which may be empty, and leaves the input list unchanged.
     */
    private List<Message> filterRoomMessages(List<Message> messageList) {
        List<Message> roomMessageList = new ArrayList<>();
        for (Message message : messageList) {
            if (isRoomMessage(message)) {
                roomMessageList.add(message);
            }
        }
        return roomMessageList;
    }

    private boolean isRoomMessage(Message message) {
        return message.getType() == MessageType.ROOM;
    }
}
