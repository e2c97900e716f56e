/*
 * Pairs the flash-sale presenter with its view: the presenter adds nothing to IPresenter, and the
 * package-private view lets the presenter show, hide, load every item id once, and then update a
 * single id.
 */
package com.zaltenex.edu.module.seckill.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SeckillContract {
    public interface Presenter extends IPresenter<View> {
    }

    interface View extends IView<Presenter> {
        void hide();

        void showSeckillItems(long[] stocks, UrlParamsModel urlParamsModel);

        void show();

        void setCountdown(long stockId);
    }
}
