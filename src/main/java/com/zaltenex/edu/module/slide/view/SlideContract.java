/*
 * Pairs the presenter and the view of the landscape side panel. The panel shows the video area,
 * discussion messages, a pinned top message and the chat service state. The presenter drives the
 * view methods. Besides attaching and detaching, the view reaches the presenter only through
 * setTeacherOnly, from its teacher-only button.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

public class SlideContract {
    public static interface Presenter extends IPresenter<View> {
        void setTeacherOnly(boolean teacherOnly);
    }

    static interface View extends IView<Presenter> {
        void setTeacherOnly(boolean teacherOnly);
        /**
         * With override false the messages are new arrivals and may raise the new-message hint.
         * The presenter passes true right after clearing the list, to refill it.
         */
        void setMessageList(List<Message> messages, boolean override);
        void scrollToBottom();
        void setMyUid(long uid);
        void setDiscussEnabled(boolean enabled);

        void addMessage(Message message);
        void removeMessage(Message message);

        void setInputMessage(String inputMessage);

        void setVideoLayoutVisible(boolean visible);

        void showSlide(boolean animate);
        void hideSlide(boolean animate);
        boolean isShowing();
        void showServiceState(ServiceState state);
        void showTopMessage(String nickname, String message);

        void hideNewMessage();
    }
}
