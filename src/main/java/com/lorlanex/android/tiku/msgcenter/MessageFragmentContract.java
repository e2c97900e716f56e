/*
 * Defines the two sides of the message list. The view receives pages, errors and action results.
 * The presenter loads a page by user, token, type, cursor and size, or marks messages read.
 */
package com.lorlanex.android.tiku.msgcenter;

import com.velrono.data.server.msgcenter.HQMessage;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface MessageFragmentContract {

    interface View extends BaseView<Presenter> {

        void showMessages(List<HQMessage> data);

        void onActionSuccess();

        void showError(Throwable throwable);

        void showActionError(Throwable throwable);

    }

    interface Presenter extends BasePresenter {

        void loadMessages(long userId, String token, int type, long lastId, int size);

        void markRead(long userId, String token, String messages);
    }
}
