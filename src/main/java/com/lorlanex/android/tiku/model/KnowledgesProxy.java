/*
 * Loads the knowledge points for one question id and hands them to every attached
 * SolutionAnalysisLayout. addView registers a view by weak reference and starts a request through
 * CommonDataLoader unless one is already pending. The callback renders the result to all views
 * still alive and clears the requesting flag. A failed or null result renders an empty list.
 */
package com.lorlanex.android.tiku.model;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.ui.question.SolutionAnalysisLayout;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class KnowledgesProxy implements IEnvironment, Serializable {

    private long qId;
    /**
     * Blocks a second request while one is pending. It resets on either callback, so a later
     * addView asks the server again.
     */
    private boolean requesting;
    /**
     * This list is transient, so it is null after Java deserialization. addView then skips
     * registering the view but still requests, and render returns early.
     */
    private transient List<WeakReference<SolutionAnalysisLayout>> views;

    public KnowledgesProxy(long qId) {
        this.qId = qId;
        views = new ArrayList<>();
    }

    private void render(List<KnowledgePoint> points) {
        if (views == null || views.size() == 0) {
            return;
        }

        for (int i=0;i<views.size();i++) {
            // Views already garbage-collected yield null and are skipped, though their references
            // stay in the list.
            SolutionAnalysisLayout sal = views.get(i).get();
            if (sal != null) {
                sal.showKnowledges(points);
            }
        }
    }

    private void requestKnowledgePoints() {
        IBaseLoadHandler iBaseLoadHandler = new IBaseLoadHandler<List<KnowledgePoint>>() {

            @Override
            public void onDataBack(List<KnowledgePoint> data) {
                // When data is null, every view gets an empty list, so each can leave its loading
                // state.
                if (data != null) {
                    render(data);
                } else {
                    render(new ArrayList<>());
                }
                requesting = false;
            }

            @Override
            public void onDataFail(DataFailType failType) {
                render(new ArrayList<>());
                requesting = false;
            }
        };

        CommonDataLoader.getInstance().getKnowledgePointsByQids(
                String.valueOf(qId),
                TikuApp.getInstance2().getApplicationContext(),
                this,
                iBaseLoadHandler);
    }

    public void addView(SolutionAnalysisLayout view) {
        if (views != null) {
            views.add(new WeakReference<>(view));
        }
        if (!requesting) {
            requesting = true;
            requestKnowledgePoints();
        }
    }

    @Override
    public String getEnvironmentTag() {
        return KnowledgesProxy.class.getSimpleName();
    }
}
