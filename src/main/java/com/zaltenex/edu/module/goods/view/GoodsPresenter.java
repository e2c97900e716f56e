/*
 * Drives the goods dialog from live interactive pushes. A listener registered on the interactive
 * service stores incoming id lists and buy-count data, forwards them to the attached view, and may
 * show or hide the dialog. The first show also loads the goods page with parameters built from the
 * launcher in the constructor. Links tapped in the page go through onGoShopping, which reports the
 * tap and posts an open-action event, and destroy unregisters the listener.
 */
package com.zaltenex.edu.module.goods.view;

import android.os.Handler;
import android.util.Log;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;

import de.greenrobot.event.EventBus;

/**
 * <p>描述：商品信息Presenter</p>
 */
public class GoodsPresenter extends EventPresenter implements GoodsContract.Presenter {
    private static final String TAG = "LC:GoodsPresenter";
    private static final String TAG_UPDATE_BUY_COUNT = "hqclasssdk://update_buy_count";
    private GoodsContract.View view;

    private InteractiveService interactiveService;
    private InteractiveListener listener;

    private CourseService courseService;

    private EduLauncher launcher;
    private UrlParamsModel urlParams;
    private Handler handler;
    /**
     * Makes the page parameters go out only once until destroy clears it.
     */
    private boolean paramsPosted = false;

    private String webUrl;
    /**
     * Tip state is kept between pushes, because the count and the URL arrive through different
     * callbacks.
     */
    private boolean tipVisible = false;
    private int tipCount = 0;

    /**
     * The lists start empty so the all-empty check in the update methods works before any push
     * arrives.
     */
    private long[] teamIds = {};
    private long[] flashSaleIds = {};
    private long[] productIds = {};

    public GoodsPresenter(InteractiveService interactiveService, CourseService courseService, EduLauncher launcher) {
        this.courseService = courseService;
        this.interactiveService = interactiveService;
        listener = new InteractiveListenerImpl() {

            @Override
            public void teamPushListChanged(long[] teamIds, boolean notifyNew, boolean haveTeam) {
                Log.v(TAG, "=====" + haveTeam);
                updateTeams(notifyNew, teamIds);
                // Only a true haveTeam reaches the view; a false one leaves the button state as it
                // was.
                if (haveTeam&&view!=null) {
                    view.setActivityBtnState(haveTeam);
                }
            }


            @Override
            public void productCountChanged(String buyCountUrl) {
                webUrl = buyCountUrl;
                refreshTip();
            }

            @Override
            public void productBaseCountChanged(boolean showTip, int baseCountSum) {
                tipVisible = showTip;
                tipCount = baseCountSum;
                refreshTip();
            }

            @Override
            public void secKillPushedListChanged(long[] cacheIds,boolean hasLocalCache, boolean hasFromServer, boolean notifyNew) {
                updateProducts(cacheIds,notifyNew);
            }

            @Override
            public void productPushListChanged(long[] productPushList,boolean notifyNew,boolean notify) {
                updateFlashSale(notifyNew,productPushList);
            }
        };
        this.interactiveService.addListener(listener);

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
        urlParams.lesson_name = launcher.getLessonName();
        // Recorded once at construction, so a later rotation does not change it.
        urlParams.full_screen = Orientation.isLandscape() ? 1 : 0;
    }

    private void postShowDialog() {
        if (view != null) {
            view.showDialog();
            if (!paramsPosted) {
                // The handler is created lazily on the calling thread's looper.
                if (handler == null) {
                    handler = new Handler();
                }
                urlParams.teacher_id = courseService.getOnlineCount();

                // The page load goes to the view 500 ms after the dialog is shown; the view is
                // checked again because it may be detached by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setUrlParams(urlParams);
                        }
                    }
                }, 500);
                paramsPosted = true;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        interactiveService.removeListener(listener);
        listener = null;
        // Cleared together with the handler, so the next show would post the parameters again.
        paramsPosted = false;
        handler = null;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * EventBus calls this on the main thread for each ShowGoodsDetailEvent while the presenter is
     * registered as a subscriber.
     */
    public void onEventMainThread(ShowGoodsDetailEvent event) {
        postShowDialog();
    }

    @Override
    public void attachView(GoodsContract.View view) {
        this.view = view;
    }

    @Override
    public void refreshTip() {
        // Nothing is shown until a buy-count URL has arrived; for example, a base count of 12
        // pushed first is held and shown when productCountChanged later supplies the URL.
        if (view != null && !StringUtils.isEmpty(webUrl)) {
            view.showTip(tipVisible, webUrl, tipCount);
        }
    }

    @Override
    public void onGoShopping(String url) {
        if (this.interactiveService != null) {
            this.interactiveService.reportGoShopping();
        }
        OpenActionEvent onlineEvent = new OpenActionEvent(url, 1);
        EventBus.getDefault().post(onlineEvent);
    }

    private void updateFlashSale(boolean notify, long[] productPushList) {
        this.flashSaleIds = productPushList;
        if (view != null) {
            // A push flagged as new opens the dialog; an unflagged push closes it only when the
            // team, flash-sale and product lists are all empty.
            if (notify) {
                postShowDialog();
            }
            if (!notify && teamIds.length <= 0 && flashSaleIds.length <= 0 && productIds.length <=0) {
                view.hideDialog();
            }
            // Stored as flashSaleIds but handed to view.setProducts.
            view.setProducts(productPushList);
        }
    }
    private void updateTeams(boolean notifyNew, long[] teamIds) {
        this.teamIds = teamIds;
        if (view != null) {
            if (notifyNew) {
                postShowDialog();
            }
            // This checks this.teamIds, which already holds the new list, so an empty unflagged
            // team push with the other two lists empty hides the dialog before setTeams receives
            // the empty list.
            if (!notifyNew && this.teamIds.length <= 0 && flashSaleIds.length <= 0 && productIds.length <=0) {
                view.hideDialog();
            }
            view.setTeams(teamIds);
        }
    }

    /**
     * Unlike the other two updates, this one never hides the dialog, and its list goes to
     * view.setFlashSale.
     */
    private void updateProducts(long[] cacheIds,boolean notifyNew) {
        this.productIds = cacheIds;
        if (view != null) {
            if (notifyNew) {
                postShowDialog();
            }
            view.setFlashSale(cacheIds);
        }
    }

}
