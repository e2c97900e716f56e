/*
 * Declares the consultation screen's MVP pair. View lists what the presenter pushes to the screen:
 * conversation, message list changes, upload progress, input draft, and assistant list and state.
 * Presenter lists the requests the screen can make.
 */
package com.zaltenex.edu.module.consultation.view;

import android.content.Intent;

import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.User;

import java.util.List;

public class ConsultationContract {

    interface View extends IView<Presenter> {

        /**
         * jpushUid is the local app user's uid and targetUid the other party's;
         * ConsultationPresenter passes an empty list rather than null for messages.
         */
        void showConversation(long jpushUid, String name, long targetUid, List<Message> messages);

        void hideView();

        void setMessages(List<Message> messages);

        void updateMessage(Message message);

        void appendMessage(Message message);

        void updateMessageProgress(Message message, long progress, long total);

        void showView();

        void addMessages(List<Message> messages);

        void hideLoading();

        void scrollToBottom();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setInputMessage(String message);

        /**
         * defaultIndex is the position of the current conversation user when the presenter had to
         * append it, or -1.
         */
        void showAssistantList(AssistantList assistantList, int defaultIndex);

        void updateAssistantState(AssistantState assistantState);
    }

    public interface Presenter extends IPresenter<View> {

        void loadConversation(long targetUid);

        void openConversation();

        void closeConversation();

        List<User> getOnlineUsers();

    }

}
