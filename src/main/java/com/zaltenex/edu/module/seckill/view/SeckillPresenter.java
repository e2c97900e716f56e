/*
 * Turns flash-sale list pushes from the interactive service into view calls. The first non-empty
 * push loads the full page with all ids and the request parameters, and later non-empty pushes
 * pass only the first id. An empty push hides the view and resets, so the next push loads the page
 * again. The URL parameters are built once from the launcher in the constructor.
 */
package com.zaltenex.edu.module.seckill.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;

public class SeckillPresenter extends EventPresenter implements
        SeckillContract.Presenter {

    private InteractiveService interactiveService;
    private EduLauncher launcher;
    private SeckillContract.View view;
    private UrlParamsModel urlParams;
    private InteractiveListener listener;

    /**
     * True until a page load, and set back to true whenever an empty or null list hides the view.
     */
    private boolean firstLoad = true;

    public SeckillPresenter(InteractiveService interactiveService,
                            EduLauncher launcher) {
        this.interactiveService = interactiveService;
        listener = new InteractiveListenerImpl() {
            @Override
            public void secKillPushedListChanged(long[] ids,
                                                 boolean isFree,
                                                 boolean hasConfirmed,
                                                 boolean isPushSoldOut) {
                // Sold-out pushes are ignored, so the view keeps its current state.
                if (!isPushSoldOut) {
                    handleSeckillItems(ids);
                }
            }
        };
        // Registered here and removed in destroy, so each instance has to be destroyed for its
        // listener to be unregistered.
        interactiveService.addListener(listener);

        this.launcher = launcher;
        urlParams = new UrlParamsModel();
        urlParams.appId = this.launcher.getAppId();
        urlParams.appToken = this.launcher.getAppToken();
        urlParams.appVer = this.launcher.getAppVer();
        urlParams.orgId = this.launcher.getOrgId();
        urlParams.room_id = this.launcher.getRoomId();
        urlParams.lesson_id = this.launcher.getLessonId();
        urlParams.room_name = this.launcher.getCourseName();
        urlParams.wechat_appid = this.launcher.getWechatAppId();
        urlParams.hq_uid = this.launcher.getAppUid();
        urlParams.lesson_name = this.launcher.getLessonName();
        // Read once at construction, so the landscape flag reflects the orientation at that
        // moment, not at load time.
        urlParams.full_screen = Orientation.isLandscape() ? 1 : 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        interactiveService.removeListener(listener);
        listener = null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Example: [5, 8] with firstLoad true shows the view and loads both ids; [8] then calls
     * setCountdown(8); [] hides and resets, so a following [3] loads the page again. Pushes that
     * arrive while no view is attached are dropped and leave firstLoad unchanged.
     */
    private void handleSeckillItems(long[] stocks) {
        if (view != null) {
            if (stocks != null && stocks.length > 0) {
                view.show();
                if (firstLoad) {
                    view.showSeckillItems(stocks, urlParams);
                    firstLoad = false;
                } else {
                    view.setCountdown(stocks[0]);
                }
            } else {
                view.hide();
                firstLoad = true;
            }
        }
    }

    @Override
    public void attachView(SeckillContract.View view) {
        this.view = view;
    }

}
