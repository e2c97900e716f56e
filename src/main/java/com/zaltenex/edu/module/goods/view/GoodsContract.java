/*
 * Declares the goods panel pair: the view shows or hides a dialog and receives page parameters, a
 * buy-count tip and id lists, while the presenter refreshes the tip and handles shopping links.
 */
package com.zaltenex.edu.module.goods.view;

import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class GoodsContract {

    interface View extends IView<Presenter> {
        void showDialog();
        void hideDialog();

        void setUrlParams(UrlParamsModel params);

        void showTip(boolean visible, String buyCountUrl, int count);

        void setTeams(long[] ids);
        void setFlashSale(long[] ids);
        void setProducts(long[] ids);

        void setActivityBtnState(boolean show);
    }

    public interface Presenter extends IPresenter<View> {
        void refreshTip();

        void onGoShopping(String action);
    }

}
