/*
 * Presents goods in a dialog that hosts a web page. The outer class forwards the display calls to
 * a private FineDialog subclass holding a GoodsWebView. Id lists, page parameters and tip data go
 * into the web view, which reports close, page-loaded and shopping-link events back to the outer
 * view and its presenter. The dialog resizes and repositions itself on orientation changes, and
 * each dismiss posts a close report event.
 */
package com.zaltenex.edu.module.goods.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.goods.widget.GoodsWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * <p>描述：商品信息展示View</p>
 */
public class GoodsView implements GoodsContract.View {
    private static final String TAG = "LC:GoodsView";
    private GoodsContract.Presenter presenter;

    private GoodsDialog dialog;

    public GoodsView(Context context, GroupManager groupManager) {
        dialog = new GoodsDialog(context, groupManager);
    }

    /**
     * These forwarding methods need the dialog, which destroy sets to null, so they must not be
     * called after destroy.
     */
    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void hideDialog() {
        dialog.dismiss();
    }

    @Override
    public void setUrlParams(UrlParamsModel params) {
        dialog.setUrlParams(params);
    }

    @Override
    public void showTip(boolean visible, String buyCountUrl, int count) {
        dialog.showTip(visible, buyCountUrl, count);
    }

    @Override
    public void setFlashSale(long[] productPushList) {
        dialog.setFlashSale(productPushList);
    }
    @Override
    public void setProducts(long[] cacheIds) {
        dialog.setProducts(cacheIds);
    }

    @Override
    public void setTeams(long[] teamIds) {
        dialog.setTeams(teamIds);
    }

    @Override
    public void destroy() {
        // Detaches first so presenter callbacks stop reaching this view, then dismisses, which
        // posts a close report, and then releases the web view.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
    }

    @Override
    public void setActivityBtnState(boolean haveTeam) {
        dialog.setActivityBtnState(haveTeam);
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    private class GoodsDialog extends FineDialog {
        private GoodsWebView webView;
        private View closeButton;
        private View loadingView;
        /**
         * The context is kept for the dp sizing and for the resource strings read by the close
         * report.
         */
        private Context context;

        public GoodsDialog(Context context, GroupManager groupManager) {
            super(context);
            this.context = context;
            removeTitle();
            applyWindowAnimation();
            applyWindowStyle();
            attach(groupManager);
            setAnimationDuration(400);
            // The listener is registered before the web view is looked up and can still run after
            // destroy clears it, hence the null checks.
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                    // In portrait the dialog is a bottom-centred sheet as wide as the landscape
                    // short side and as tall as the portrait content area. In landscape it is a
                    // 375 dp panel on the bottom right with full screen height. The web view is
                    // told which layout applies.
                    if (orientation == ScreenOrientation.Portrait) {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        dialog.setSize(ViewLayout.landscapeShortSide, ViewLayout.portraitContentHeight);
                        if (webView != null) {
                            webView.setFullScreenState(false);
                        }
                    } else {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        dialog.setSize(DisplayUtils.dpToPx(GoodsDialog.this.context, 375), ViewLayout.landscapeShortSide);
                        if (webView != null) {
                            webView.setFullScreenState(true);
                        }
                    }
                }
            });
            setContentView(R.layout.lc_dialog_goods);
            loadingView = findViewById(R.id.lc_p_loading_view);
            closeButton = findViewById(R.id.lc_dialog_goods_close);
            closeButton.setClickable(true);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Closes through the outer view, the same path the presenter uses, then
                    // records the click with the analytics helper.
                    GoodsView.this.hideDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            webView = (GoodsWebView) findViewById(R.id.lc_dialog_goods_webview);
            webView.setCallback(new GoodsWebView.Callback() {
                @Override
                public void onCloseWindow() {
                    // The page's own close request also goes through the outer view.
                    GoodsView.this.hideDialog();
                }

                @Override
                public void onPageLoaded() {
                    // The loading placeholder is hidden once and never made visible again here.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAppUrl(String url) {
                    // Links the page hands to the app go to the presenter, which reports the tap
                    // and posts an open-action event; they are dropped if no presenter is set.
                    if (presenter != null) {
                        presenter.onGoShopping(url);
                    }
                }
            });

            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackground(getContext().getResources().getDrawable(R.drawable.lc_bg_goods));
        }

        private void setActivityBtnState(boolean haveTeam) {
            webView.setMyActivityBtnState(haveTeam);
        }

        @Override
        public void destroy() {
            super.destroy();
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }

        @Override
        public void dismiss() {
            // Every dismiss posts the close report, including those from the presenter's
            // hideDialog, the page's close request and view destroy, not only the close button.
            super.dismiss();
            EventBus.getDefault().post(new LiveReportEvent(
                    "LiveRoomClick",
                    context.getResources().getString(R.string.event_belong_seat_goods),
                    context.getResources().getString(R.string.event_button_close),
                    null));

        }

        private void setTeams(long[] teamIds) {
            webView.setTeams(teamIds);
        }

        private void setFlashSale(long[] productPushList) {
            webView.setFlashSale(productPushList);
        }

        private void setUrlParams(UrlParamsModel params) {
            // Loads the goods page with the given parameters; the presenter sends these only once
            // until it is destroyed.
            webView.loadGoodsPage(params);
        }

        private void showTip(boolean visible, String buyCountUrl, int count) {
            // The tip is rendered inside the web page from the visibility flag, the buy-count URL
            // and the count.
            webView.updateBuyCount(visible, buyCountUrl, count);
        }

        private void setProducts(long[] cacheIds) {
            webView.setProducts(cacheIds);
        }
    }
}
