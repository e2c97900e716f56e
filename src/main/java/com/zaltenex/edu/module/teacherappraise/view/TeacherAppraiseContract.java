/*
 * MVP contract: the view shows the appraisal page for a URL or hides it; the presenter adds
 * nothing to IPresenter.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class TeacherAppraiseContract {
    interface View extends IView<Presenter> {
        void showAppraise(String url);

        void hide();
    }

    public interface Presenter extends IPresenter<View> {
    }
}
