/*
 * Pairs the text input presenter with its view. The presenter's showTextInput forwards to the
 * view's, and the view exposes the Context it holds.
 */
package com.zaltenex.edu.module.textinput.view;

import android.content.Context;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TextInputContract {

    public interface Presenter extends IPresenter<View> {
        void showTextInput(PortraitPage page, String text);
    }

    interface View extends IView<Presenter> {
        void showTextInput(PortraitPage page, String text);
        Context getContext();
    }
}
