/*
 * Pairs the ad presenter and view interfaces: the presenter supplies a token, and the view is told
 * which Notice to display.
 */
package com.zaltenex.edu.module.ad.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.liveclass.Notice;

/**
 * 广告
 */
public class AdContract {
    public interface Presenter extends IPresenter<View> {

        String getEduToken();

    }

    interface View extends IView<Presenter> {

        void showAd(Notice notice);

    }
}
