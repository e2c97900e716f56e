/*
 * Loads the brush rank list for a box and a time range by passing the view's context, environment
 * and load handler to the shared loader. Results go straight to the view's handler, not back
 * through the presenter.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;

public class BrushRankListPresenter implements IBrushRankListPrestener {

    public BrushRankListPresenter(IBrushRankView view) {
        this.view = view;
    }

    /**
     * 加载刷题排行榜
     *
     * @param boxId     刷题模块的id
     * @param timeRange 时间范围
     */
    @Override
    public void loadRankList(long boxId, int timeRange) {
        QuestionDataLoader.getInstance().loadBrushRankList(view.getContext(), view.getEnvironment(),
                                                           view.getLoadHandler(), boxId, timeRange);
    }

    private IBrushRankView view;
}
