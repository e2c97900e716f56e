/*
 * Pairs the exam channel view with its presenter. loadData answers with showData, showEmpty or
 * onError. loadMore answers with showMoreGoods, onNoMoreData, onNoData or onError. The category id
 * passed to both selects which channel's content is fetched.
 */
package com.zaltenex.newclass.mall.examchannel.presenter;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelDataModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface ExamChannelContract {

    //考试频道页 view
    interface IExamChannelMvpView extends MvpView {

        //错误
        void onError(Throwable error);

        //无数据
        void onNoData();

        //无更多数据
        void onNoMoreData();

        //展示数据
        void showData(ExamChannelDataModel dataModel);

        //展示空状态
        void showEmpty();

        //展示更多课程数据
        void showMoreGoods(List<GoodsGroupListBean> goodsGroupListBeans);

    }

    //考试频道页 数据
    interface IExamChannelPresenter<V extends MvpView> extends MvpPresenter<V> {

        //加载数据
        void loadData(int mCategoryId, String appVersion);

        //加载更多
        void loadMore(int mCategoryId);

    }

}
