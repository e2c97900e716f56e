/*
 * Presenter contract with a single call, loadRankList(paperid, flag), plus a view interface that
 * gives the presenter its request environment, load handler and Context.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.content.Context;

import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;

public interface IBrushRankListPrestener {

    /**
     * 加载刷题排行榜数据
     */
    void loadRankList(long paperid, int flag);

    interface IBrushRankView {
        IEnvironment getEnvironment();

        IBaseLoadHandler getLoadHandler();

        Context getContext();
    }
}
