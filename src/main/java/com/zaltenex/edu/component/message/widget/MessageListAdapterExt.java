/*
 * Extends the message adapter with list operations that add a timestamp row between messages.
 * addMessages appends new messages and measures gaps from the last divider it added.
 * prependMessages inserts older history at the top with its own gap tracking and an optional
 * history hint, and clearMessages resets the divider state. The update methods search from the
 * newest end, update the first match and rebind only that row: send status and upload progress
 * match by request sequence, and recalls match by message id.
 */
package com.zaltenex.edu.component.message.widget;

import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.im.content.Content;
import com.zaltenex.im.message.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapterExt extends MessageListAdapter {
    /**
     * Gap, in the units of getSendTime, beyond which a new time divider is inserted.
     */
    private static final int TIME_GAP = 60 * 10;

    private boolean showTimeDivider; //显示时间间隔线
    private boolean showHistoryHint; //显示历史消息提示

    /**
     * Send time of the message that last got a divider in addMessages. A value of 0 means none
     * yet, so the next appended message always gets one.
     */
    private long lastMessageTime = 0;

    public MessageListAdapterExt(boolean showTimeDivider, boolean showHistoryHint) {
        super();
        this.showTimeDivider = showTimeDivider;
        this.showHistoryHint = showHistoryHint;
    }

    public void setSelfId(long selfId) {
        this.selfId = selfId;
    }

    /**
     * Shows the recall notice over an open preview first. Then it marks the matching item recalled
     * and copies its token for bindInfoMsg, and the rebind switches the row to view type 100.
     */
    public void updateRecalledMessage(Message message) {
        showRecalledTip(message);

        List<Message> items = getData();
        for (int i = items.size() - 1; i >= 0; i--) {
            Message item = items.get(i);
            if (item.getId() == message.getId()) {
                item.setReCalled(message.isReCalled());
                item.setToken(message.getToken());

                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Gaps are measured from the last divider, not the previous message. Example: with a divider
     * at 1000, a message at 1500 (gap 500) gets none, and one at 1700 (gap 700 > 600) gets a
     * divider and becomes the new lastMessageTime.
     */
    public void addMessages(List<Message> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        List<Message> tmpItems = new ArrayList<>();
        for (Message item : items) {
            long time = item.getSendTime();
            boolean enableDivider = false;
            if (showTimeDivider && (lastMessageTime == 0 || time - lastMessageTime > TIME_GAP)) {
                enableDivider = true;
            }
            if (enableDivider) {
                lastMessageTime = time;
                tmpItems.add(MessageUtils.createSystemMessage(DateUtils.formatTime(time)));
            }
            tmpItems.add(item);
        }

        appendData(tmpItems);
    }

    /**
     * Resetting lastMessageTime makes the first message added afterwards get a divider again.
     */
    public void clearMessages() {
        lastMessageTime = 0;
        setData(new ArrayList<Message>());
    }

    /**
     * The counts are stored in the content's size and duration fields, which bindUploadPictureMsg
     * turns into the mask opacity.
     */
    public void updateUploadProgress(Message msg, long doneSize, long totalSize) {
        List<Message> items = getData();
        for (int i = items.size() - 1; i >= 0; i--) {
            Message item = items.get(i);
            if (item.getReqSeq() == msg.getReqSeq()) {
                Content content = item.getContent();
                content.setSize(doneSize);
                content.setDuration(totalSize);

                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * lastTime is local and starts at 0, so the first message of each batch gets a divider
     * whenever its send time exceeds 600. The lastMessageTime used by addMessages is left
     * unchanged.
     */
    public void prependMessages(List<Message> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        long lastTime = 0;
        List<Message> tmpItems = new ArrayList<>();
        for (Message item : items) {
            long time = item.getSendTime();
            boolean enableDivider = false;
            if (showTimeDivider && (time - lastTime > TIME_GAP)) {
                enableDivider = true;
            }
            if (enableDivider) {
                tmpItems.add(MessageUtils.createSystemMessage(DateUtils.formatTime(time)));
                lastTime = time;
            }
            tmpItems.add(item);
        }

        // The hint goes after the history batch only when the list was empty, so it separates
        // history from messages appended later.
        if (showHistoryHint && getItemCount() == 0) {
            tmpItems.add(MessageUtils.createSystemMessage("以上是历史消息"));
        }

        insertData(0, tmpItems);
    }

    /**
     * Copies the new status onto the newest item with the same request sequence, and the rebind
     * updates its spinner and error icon.
     */
    public void updateSendStatus(Message msg) {
        List<Message> items = getData();
        for (int i = items.size() - 1; i >= 0; i--) {
            Message item = items.get(i);
            if (item.getReqSeq() == msg.getReqSeq()) {
                item.setStatus(msg.getStatus());

                notifyItemChanged(i);
                break;
            }
        }
    }
}
