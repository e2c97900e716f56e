/*
 * MVP contract pairing a toolbar presenter, which supplies the course name, with a view that shows
 * the signal level and course name.
 */
package com.zaltenex.edu.module.toolbar.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class ToolbarContract {

    public interface Presenter extends IPresenter<View> {

        String getCourseName();
    }

    interface View extends IView<Presenter> {

        void setSignalLevel(SignalLevel level);

        void updateCourseName();
    }
}
