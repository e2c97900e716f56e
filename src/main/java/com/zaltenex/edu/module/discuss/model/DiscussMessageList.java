/*
 * Keeps the full discussion history alongside a second list holding only messages that pass a
 * visibility test, and serves one or the other depending on the teacher-only flag. Batches enter
 * through addMessages, status and recall changes are written onto the stored messages in place,
 * and each of these calls returns whether the change should reach the display under the current
 * filter.
 */
package com.zaltenex.edu.module.discuss.model;

import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.RoleType;

import java.util.ArrayList;
import java.util.List;

public class DiscussMessageList {

    private boolean teacherOnly = false;
    private List<Message> messages = new ArrayList<>();
    private List<Message> filteredMessages = new ArrayList<>();

    private long myUid;

    public DiscussMessageList(long myUid) {
        this.myUid = myUid;
    }

    /**
     * A message passes if it is the user's own or if its sender has a teacher or manager role.
     */
    private boolean isVisible(Message m){
        return m.getUid() == myUid || RoleType.isTeacher(m.getRoleType()) || (RoleType.isManager(m.getRoleType()));
    }

    /**
     * Returns true only when the flag really changes, so callers re-render once per switch.
     */
    public boolean setTeacherOnly(boolean visible) {
        if (this.teacherOnly != visible) {
            this.teacherOnly = visible;
            return true;
        }
        return false;
    }

    public boolean getTeacherOnly(){
        return teacherOnly;
    }

    /**
     * Searches newest-first for the stored message with the same request sequence and copies the
     * status onto it; with teacher-only on, the stored sender is also copied onto the incoming
     * message. Returns false when teacher-only is on and the message fails the filter.
     */
    public boolean updateMessage(Message message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message oldMessage = messages.get(i);
            if (oldMessage.getReqSeq() == message.getReqSeq()) {
                oldMessage.setStatus(message.getStatus());
                if (teacherOnly){
                    message.setSender(oldMessage.getSender());
                }
                break;
            }
        }
        return !(teacherOnly && !isVisible(message));
    }

    public List<Message> getMessages(){
        return teacherOnly ? filteredMessages : messages;
    }

    public boolean refreshMessage(Message recalledMessage) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (message.getId() == recalledMessage.getId()) {
                message.setReCalled(recalledMessage.isReCalled());
                break;
            }
        }
        return !(teacherOnly && !isVisible(recalledMessage));
    }

    /**
     * Both lists grow on every batch whatever the flag, so turning teacher-only on later already
     * has the filtered history; only this batch is returned, filtered when the flag is on.
     */
    public List<Message> addMessages(List<Message> messages) {
        this.messages.addAll(messages);
        List<Message> filteredMessages = new ArrayList<>();
        for (Message message : messages) {
            if (isVisible(message)) {
                filteredMessages.add(message);
            }
        }
        this.filteredMessages.addAll(filteredMessages);
        return teacherOnly ? filteredMessages : messages;
    }
}
