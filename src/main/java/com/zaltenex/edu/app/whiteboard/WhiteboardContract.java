/*
 * Defines the view and presenter contract for a whiteboard app. The view shows, hides, loads,
 * errors and recolours the board and reports its slot. The presenter retries login and exposes the
 * whiteboard service.
 */
package com.zaltenex.edu.app.whiteboard;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.whiteboard.WhiteboardService;

public class WhiteboardContract {

    interface View extends IView<Presenter> {

        AppSlot getAppSlot();

        void showWhiteboard();

        void hideWhiteboard();

        void showError();

        void showLoading();

        void hideLoading();

        void setBgColor(int bgColor);
    }

    public interface Presenter extends IPresenter<View> {
        void login();

        WhiteboardService getWhiteboardService();
    }
}
