/*
 * View contract for the full course schedule screen: the presenter pushes either the schedule list
 * or an error message to it, along with the loading controls inherited from IBassDataUI.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.goodsdetail.entity.GoodsSchedules;
import com.zaltenex.newclass.mall.base.IBassDataUI;

import java.util.List;

/**
 * 课程表主内容界面
 */

public interface IGoodsAllScheduleView extends IBassDataUI {

    /**
     * 展示课程表主内容 课程表
     */
    void showAllSchedules(List<GoodsSchedules> goodsSchedules);

    void showScheduleError(String message);

}
