/*
 * Defines the two sides of the discussion screen: a passive view that the presenter drives with
 * state, message and visibility calls, and a presenter whose one added entry point toggles
 * teacher-only filtering.
 */
package com.zaltenex.edu.module.discuss.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;

public class DiscussContract {

    interface View extends IView<Presenter> {

        void showDiscuss();

        void setInputMessage(String ime);

        void hideDiscuss();

        void setGoodsLabel(boolean visible, int count);

        void setServiceState(ServiceState serviceState, boolean showLogo);

        /**
         * refresh true means the full list is being reshown; false marks an incremental batch that
         * may raise the new-message tip.
         */
        void showMessages(List<Message> messages, boolean refresh);

        void updateMessage(Message message);

        void setTopMessage(String nickname, String topMsg);

        void setDiscussState(boolean show);

        void addMessage(Message message);

        void setShareVisible(boolean show, boolean chatEnable);

        void setMyUid(long uid);

        void setConsultationVisible(boolean visible, boolean loadingVisible);

        void setRedDotVisible(boolean visible);

        void hideNewMessageTip();

        void scrollToBottom();
    }

    public interface Presenter extends IPresenter<View> {

        void setTeacherOnly(boolean teacherOnly);
    }
}
