/*
 * Contract for loading a live auditorium screen's category tabs; the type string selects the
 * category list, and isFirst decides whether the result refreshes the view's tabs or extends them.
 */
package com.zaltenex.newclass.mall.liveinfo.presenter;

import com.velrono.data.server.entity.SecondCategoryWindowBean;

import java.util.List;

public interface ILiveAuditoriumGroupActPresenter {
    void loadCategories(boolean isFirst, String type);
    interface ILiveAuditoriumGroupActView {
        void showLoadingView();
        void hideLoadingView3();
        void showCategories(List<SecondCategoryWindowBean> categoryList);
        void showRefreshedCategories();
        void appendCategories(List<SecondCategoryWindowBean> categoryList);
        void showLoadError(Throwable e);
    }
}
