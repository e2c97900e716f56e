/*
 * Hosts the coupon web page in a dialog and carries out what the presenter asks: show, hide and
 * load a coupon list. setPresenter links both sides, and destroy unlinks them, dismisses the
 * dialog and releases it. The first load is deferred by 500 ms behind a loading indicator; later
 * loads go straight to the web view. Callbacks from the web view report claimed coupons through
 * the presenter, hide the indicator when the page finishes and close the dialog.
 */
package com.zaltenex.edu.module.coupon.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.coupon.widget.CouponWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CouponView implements CouponContract.View {

    private static final String TAG = "LC:CouponView";

    private CouponDialog dialog;

    private CouponContract.Presenter presenter;

    private boolean initialized = false;

    private Handler handler;

    public CouponView(Context context, final GroupManager groupManager) {
        dialog = new CouponDialog(context, groupManager);
    }

    @Override
    public void destroy() {
        // setPresenter must have been called before destroy, since the presenter is used without a
        // null check.
        presenter.detachView();

        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }

        // A runnable already posted still runs, but it finds dialog null and does nothing.
        handler = null;
    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
        this.presenter = presenter;
        // attachView hands this view to the presenter so its broadcasts can reach show and
        // showCoupons.
        presenter.attachView(this);
    }

    @Override
    public void show() {
        // Both show and hide use the dialog directly, so they must not be called after destroy.
        dialog.show();
    }

    @Override
    public void showCoupons(final List<Integer> couponIds, final UrlParamsModel urlParams) {
        if (dialog == null) {
            return;
        }

        // 第一次打开优惠券页面需要延迟
        if (!initialized) {
            if (handler == null) {
                handler = new Handler();
            }

            dialog.loadingView.setVisibility(View.VISIBLE);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because destroy may have cleared the dialog during the delay.
                    if (dialog != null) {
                        dialog.loadCoupons(urlParams, couponIds);
                    }
                }
            }, 500L);

            initialized = true;
        } else {
            dialog.loadCoupons(urlParams, couponIds);
        }
    }

    @Override
    public void hide() {
        dialog.dismiss();
    }

    /**
     * Dialog whose size and gravity follow screen orientation; every dismissal posts a close
     * report.
     */
    private class CouponDialog extends FineDialog {
        private View rootView;
        private View closeButton;
        public View loadingView;

        private CouponWebView webView;

        public CouponDialog(final Context context, final GroupManager groupManager) {
            super(context);

            applyWindowStyle();
            applyWindowLayout();
            applyWindowFlags();
            attach(groupManager);
            setPriority(400);

            // Portrait: bottom-centred, landscapeShortSide wide by portraitContentHeight tall,
            // with the close button shown. Landscape: a 375 dp wide panel at the bottom right,
            // landscapeShortSide tall, with the close button hidden and the page told it is full
            // screen. The null checks cover calls made before setContentView below has found the
            // views.
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                    // 设置窗口的位置和大小
                    if (orientation == ScreenOrientation.Portrait) {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        dialog.setSize(ViewLayout.landscapeShortSide, ViewLayout.portraitContentHeight);

                        if (closeButton != null) {
                            closeButton.setVisibility(View.VISIBLE);
                        }

                        if (webView != null) {
                            webView.setFullScreen(false);
                        }
                    } else {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        dialog.setSize(DisplayUtils.dip2px(context, 375.0F), ViewLayout.landscapeShortSide);

                        if (closeButton != null) {
                            closeButton.setVisibility(View.GONE);
                        }

                        if (webView != null) {
                            webView.setFullScreen(true);
                        }
                    }

                    // 调整webview的大小
                    if (rootView != null) {
                        // The cast requires rootView's parent in lc_dialog_coupon to be a
                        // RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                        if (orientation == ScreenOrientation.Portrait) {
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = ViewLayout.portraitContentHeight;
                        } else {
                            params.width = DisplayUtils.dip2px(context, 375.0F);
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        rootView.setLayoutParams(params);
                    }
                }
            });

            setContentView(R.layout.lc_dialog_coupon);

            rootView = findViewById(R.id.rootView);
            loadingView = findViewById(R.id.lc_p_loading_view);

            closeButton = findViewById(R.id.lc_dialog_coupon_close_p);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    // Tracking runs after dismiss, which has already posted the close report.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            webView = (CouponWebView) findViewById(R.id.lc_dialog_coupon_webview);
            // onCouponGet reports claims through the presenter, which must be set by then;
            // onPageLoaded hides the spinner shown by the first showCoupons; onClose dismisses.
            webView.setCallback(new CouponWebView.Callback() {
                @Override
                public void onCouponGet(List<Integer> couponIds) {
                    // 上报优惠券
                    presenter.reportCouponReceived(couponIds);
                }

                @Override
                public void onPageLoaded() {
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onClose() {
                    dismiss();
                }
            });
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
            super.dismiss();

            // Posted on every dismissal, including ones from hide, destroy and the page's close
            // request.
            EventBus.getDefault().post(
                    new LiveReportEvent("LiveRoomClick", "优惠券窗口",
                            getContext().getResources().getString(R.string.event_button_close), null));
        }

        /**
         * No-op once destroy has released the web view.
         */
        public void loadCoupons(UrlParamsModel params, List<Integer> ids) {
            if (webView != null) {
                webView.loadCouponUrl(params, ids);
            }
        }
    }
}
