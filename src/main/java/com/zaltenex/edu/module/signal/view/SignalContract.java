/*
 * Pairs a view that renders a SignalLevel with a presenter that adds no methods beyond those of
 * IPresenter.
 */
package com.zaltenex.edu.module.signal.view;

import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SignalContract {
    public interface View extends IView<Presenter> {
        void showSignalLevel(SignalLevel level);

    }

    public interface Presenter extends IPresenter<View> {
    }
}
