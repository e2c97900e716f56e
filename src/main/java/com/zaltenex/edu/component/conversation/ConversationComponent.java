/*
 * Connects the IM MessageService to a set of ConversationListener objects for one customer-service
 * conversation at a time. onInit registers an IM listener whose callbacks keep only messages that
 * belong to the open conversation and pass them to every registered listener; onDestroy undoes
 * this. openConversation and closeConversation track the open peer id, where 0 means none is open.
 * The send methods validate input and call the service. They always report exactly one message to
 * listeners, substituting a locally built system message when anything fails.
 */
package com.zaltenex.edu.component.conversation;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Conversation消息管理
 */
public class ConversationComponent
        extends BaseComponent {
    private static final String TAG = "ConversationComponent";

    private MessageService messageService;

    /**
     * Copy-on-write lets listeners add or remove themselves while a callback loop iterates over
     * the set. Adding the same listener twice has no effect.
     */
    private CopyOnWriteArraySet<ConversationListener> listeners = new CopyOnWriteArraySet<>();

    // 当前用户Id
    private long userId = 0;

    // 会话Id
    private long conversationId = 0;

    // 当前支持CS
    private MessageType messageType = MessageType.CUSTOMER_SERVICE;

    /**
     * Kept so that onDestroy removes the same instance that onInit registered.
     */
    private IMListener imListener;


    @Override
    protected void onInit() {
        EduLauncher launcher = (EduLauncher) getService(ServiceType.Launcher);
        userId = launcher.getAppUid();
        // The getService results are cast directly, and the IM listener is registered only at the
        // end, after messageService is set.
        messageService = (MessageService) getService(ServiceType.IM);

        imListener = new IMListenerImpl() {

            @Override
            public void onMessageStatusChange(Message msg) {
                // Every message-level callback goes through belongsToConversation, which reads
                // conversationId at delivery time. Messages for a previously opened peer are
                // therefore dropped once another conversation is open.
                if (belongsToConversation(msg)) {
                    for (ConversationListener listener : listeners) {
                        // 发送
                        listener.onMessageSent(msg);
                    }
                }
            }

            @Override
            public void onMessageRecall(Message msg) {
                // A recall reaches listeners through onMessageReceived, in the same way as a
                // received message.
                if (belongsToConversation(msg)) {
                    for (ConversationListener listener : listeners) {
                        // 监听
                        listener.onMessageReceived(msg);
                    }
                }
            }

            @Override
            public void onMessageContentStatusChange(Message msg, ContentStatus status) {
                if (belongsToConversation(msg)) {
                    for (ConversationListener listener : listeners) {
                        // 内容状态
                        listener.onMessageStatusChanged(msg, status);
                    }
                }
            }

            @Override
            public void onMessageContentProgressChange(Message msg, long current, long total) {
                if (belongsToConversation(msg)) {
                    for (ConversationListener listener : listeners) {
                        // 内容进度
                        listener.onMessageProgress(msg, current, total);
                    }
                }
            }

            @Override
            public void onQueryMessagesFail(int code, String message) {
                // Query failures are broadcast with no conversation check.
                for (ConversationListener listener : listeners) {
                    // 加载失败
                    listener.onError();
                }
            }

            @Override
            public void onQueryMessagesSuccess(boolean isOffline, long conversationId, List<Message> msgList) {
                // The conversationId parameter shadows the field here, but filterMessages compares
                // against the field. Results are therefore narrowed to the currently open
                // conversation, and an empty list is still delivered.
                List<Message> messages = filterMessages(msgList);
                for (ConversationListener listener : listeners) {
                    // 监听
                    listener.onHistoryLoaded(messages);
                }
            }

            @Override
            public void onNewMessages(MessageType type, long from, List<Message> msgList) {
                // Batches of other message types are ignored entirely, before any per-message
                // filtering.
                if (type == messageType) {
                    List<Message> messages = filterMessages(msgList);
                    for (ConversationListener listener : listeners) {
                        // 监听
                        listener.onMessagesAdded(messages);
                    }
                }
            }

            @Override
            public void onForceSwitchConversation(long toUId) {
                // Forwarded as onUnreadCountChanged with the target uid. The open conversation
                // itself is not changed here.
                for (ConversationListener listener : listeners) {
                    // 监听
                    listener.onUnreadCountChanged(toUId);
                }
            }

        };
        messageService.addListener(imListener);
    }

    @Override
    protected void onDestroy() {
        messageService.removeListener(imListener);
        // After clearing, later send calls notify no one.
        listeners.clear();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Conversation;
    }

    /**
     * 监听消息事件
     * @param listener 监听
     */
    public void addListener(ConversationListener listener) {
        this.listeners.add(listener);
    }


    /**
     * 取消监听消息事件
     * @param listener 监听
     */
    public void removeListener(ConversationListener listener) {
        listeners.remove(listener);
    }


    /**
     * 打开会话
     * @param conversationId 助教Uid
     */
    public List<Message> openConversation(long conversationId) {
        // Any open conversation is closed first. An id of 0 therefore acts purely as a close and
        // returns null instead of the service's message list.
        closeConversation();

        if (conversationId == 0) {
            return null;
        }

        this.conversationId = conversationId;
        return messageService.openConversation(messageType, conversationId);
    }

    public void closeConversation() {
        // 当前存在会话
        if (conversationId != 0) {
            // 关闭会话
            messageService.closeConversation(messageType, conversationId);
            conversationId = 0;
        }
    }

    /**
     * 查询消息
     */
    public void queryMessages() {
        // Passes the current conversationId, which is 0 when nothing is open. Nothing is returned;
        // outcomes reach listeners only through the query callbacks handled in onInit.
        messageService.queryMessages(messageType, conversationId);
    }

    /**
     * 发送文字消息
     * @param content 消息内容
     * @return true-成功 false-失败
     */
    public boolean sendTextMessage(String content) {
        boolean ret = false;

        Message sendMessage;
        // Empty or null content is never sent. Listeners get a local system message and the method
        // returns false.
        if (TextUtils.isEmpty(content)) {
            sendMessage = MessageUtils.createSystemMessage("消息不能为空");
        } else {
            // 服务支持的最大长度
            int maxLength = messageService.getAssistantMessageMaxLength();
            // length() counts UTF-16 units. With a limit of 200, a 201-character text is rejected
            // with a system message that names the limit.
            if (content.length() > maxLength) {
                sendMessage = MessageUtils.createSystemMessage(String.format("消息长度不能超过%d个字符", maxLength));
            } else {
                sendMessage = messageService.sendMessage(messageType, conversationId, content);
                // 消息已发送
                if (sendMessage != null) {
                    ret = true;
                }

                // A null result from the service is the only failure signal. It is replaced by a
                // send-failed system message so that listeners still get an entry.
                if (!ret) {
                    sendMessage = MessageUtils.createSystemMessage("消息发送失败");
                }
            }
        }
        // Every path reaches this point with exactly one message, which all listeners receive as a
        // one-element list.
        List<Message> messages = Collections.singletonList(sendMessage);
        for (ConversationListener listener : listeners) {
            // 通知监听者
            listener.onMessagesAdded(messages);
        }

        return ret;
    }

    /**
     * 发送图片消息
     * @param filePath 图片
     * @return true-成功 false-失败
     */
    public boolean sendImage(String filePath) {
        boolean ret = false;

        Message sendMessage;
        if (TextUtils.isEmpty(filePath)) {
            sendMessage = MessageUtils.createSystemMessage("消息不能为空");
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decoding only the bounds fills in the size and MIME type without loading pixels. For
            // a file that cannot be decoded, outMimeType stays null.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;

            try {
                ExifInterface exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // An EXIF rotation of 90 or 270 degrees swaps the reported size, so a 4000x3000
                // file tagged ROTATE_90 is sent as 3000 wide by 4000 high. If reading EXIF fails,
                // the decoded size is kept.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    width = opts.outHeight;
                    height = opts.outWidth;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A MIME type containing "png" maps to png, and every other decodable type, such as
            // image/gif, maps to jpeg. A null type skips the service call, so an undecodable file
            // ends as a send-failed system message.
            String ext = opts.outMimeType == null ? null : (opts.outMimeType.contains("png") ? "png" : "jpeg");
            sendMessage = ext == null ? null : messageService.sendImage(messageType, conversationId, filePath, width, height, ext);
            // 消息已发送
            if (sendMessage != null) {
                ret = true;
            }

            if (!ret) {
                sendMessage = MessageUtils.createSystemMessage("消息发送失败");
            }
        }

        List<Message> messages = Collections.singletonList(sendMessage);
        for (ConversationListener listener : listeners) {
            // 通知监听者
            listener.onMessagesAdded(messages);
        }

        return ret;
    }

    /**
     * 获取用户信息
     * @param uId 用户Id
     * @return 用户信息
     */
    public User getUserInfo(long uId) {
        return messageService.getUserInfo(uId);
    }

    /**
     * 获取随机助教Id
     * @return long
     */
    public long getRandomAssistantUid() {
        return messageService.getRandomAssistantUid();
    }

    /**
     * 消息属于会话
     * @param msg 消息
     * @return true-会话消息 false-非会话消息
     */
    private boolean belongsToConversation(Message msg) {
        // 对应的消息类型
        if (msg.getType() != messageType) {
            // The message type must match. After that, either endpoint must equal the open peer
            // id: with conversationId 42, a message from 7 to 42 or from 42 to 7 matches. userId
            // is not consulted.
            return false;
        }

        // 自己发送
        if (msg.getToUid() == conversationId) {
            return true;
        }

        // 对方发送
        if (msg.getUid() == conversationId) {
            return true;
        }

        return false;
    }

    /**
     * List消息过滤
     * 过滤会话外消息
     * @param msgList 消息列表
     * @return 满足会话的列表
     */
    private List<Message> filterMessages(List<Message> msgList) {
        // Builds a new list that keeps the input order; an empty input gives an empty list.
        List<Message> filterMessages = new ArrayList<>();
        for (Message msg : msgList) {
            if (belongsToConversation(msg)) {
                filterMessages.add(msg);
            }
        }
        return filterMessages;
    }

}
