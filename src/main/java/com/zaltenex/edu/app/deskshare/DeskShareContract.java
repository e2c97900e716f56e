/*
 * Declares the desk-share MVP pair: a view that can be hidden, can show sharing in a teacher or
 * other mode, and can report its screen orientation.
 */
package com.zaltenex.edu.app.deskshare;

import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class DeskShareContract {
    public interface View extends IView<Presenter> {
        void hide();

        void showSharing(boolean isTeacherSharing);

        ScreenOrientation getScreenOrientation();
    }

    public interface Presenter extends IPresenter<View> {
    }
}
