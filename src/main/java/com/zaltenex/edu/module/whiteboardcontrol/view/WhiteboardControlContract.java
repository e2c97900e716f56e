/*
 * Pairs a view that can show or hide a single dialog with a presenter that adds nothing beyond
 * IPresenter; the View interface is package-private.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class WhiteboardControlContract {
    interface View extends IView<Presenter> {
        void showDialog();

        void hideDialog();
    }

    public interface Presenter extends IPresenter<View> {

    }
}
