/*
 * Hosts the flash-sale web page in a dialog anchored at the bottom and carries out the presenter's
 * show, hide, load and countdown calls. The first load is delayed by half a second on a handler.
 * Later loads run at once and cancel any pending delayed load. Every dismissal posts a close-click
 * report event, and destroy detaches from the presenter before tearing down the dialog and its web
 * view.
 */
package com.zaltenex.edu.module.seckill.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.seckill.widget.SeckillWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

public class SeckillView implements SeckillContract.View {

    private static final String TAG = "LC:CouponView";

    private SeckillDialog dialog;
    private SeckillContract.Presenter presenter;
    private Handler handler;
    /**
     * Set on the first showSeckillItems call and never reset, so only the first load in this
     * view's life is delayed, even when the presenter later resets for a new list.
     */
    private boolean initialized = false;

    /**
     * The dialog is built eagerly, so its layout and web view exist before any presenter call
     * arrives.
     */
    public SeckillView(Context context, GroupManager groupManager) {
        dialog = new SeckillDialog(context, groupManager);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void destroy() {
        // Detaching first stops the presenter from calling into this view while its dialog is
        // being released.
        presenter.detachView();
        if (dialog != null) {
            // The overridden dismiss also posts the close-click report event here.
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
        handler = null;
    }

    @Override
    public void setCountdown(long stockId) {
        if (dialog != null) {
            dialog.setCountdown(stockId);
        }
    }

    private class SeckillDialog extends FineDialog {
        private SeckillWebView webView;
        private View contentView;

        public SeckillDialog(final Context context, GroupManager groupManager) {
            super(context);

            applyWindowStyle();
            applyWindowFlags();
            applyWindowLayout();
            attach(groupManager);
            // The orientation listener keeps the height at 275dp; the width is the landscape short
            // side in portrait and 375dp in any other orientation.
            setPriority(400);
            setOnOrientationListener(new FineDialog.OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                    if (orientation == ScreenOrientation.Portrait) {
                        dialog.setSize(ViewLayout.landscapeShortSide, DisplayUtils.dpToPx(context, 275.0F));
                    } else {
                        dialog.setSize(DisplayUtils.dpToPx(context, 375.0F), DisplayUtils.dpToPx(context, 275.0F));
                    }
                }
            });
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The web view lookup has to follow setContentView, because findViewById searches the
            // inflated layout.
            setContentView(R.layout.lc_dialog_seckill);

            webView = (SeckillWebView) findViewById(R.id.lc_dialog_seckill_webview);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setCallback(new SeckillWebView.Callback() {
                @Override
                public void onPageLoaded() {

                }

                @Override
                public void onClose() {
                    // Closing from the page goes through the overridden dismiss, so it is reported
                    // like any other close.
                    SeckillDialog.this.dismiss();
                }

                @Override
                public void onOpenAppUrl(String url) {
                    // App URLs from the page are not opened inside the web view; they are posted
                    // on the bus as an OpenActionEvent.
                    EventBus.getDefault().post(new OpenActionEvent(url, 2));
                }
            });
        }

        public void loadItems(UrlParamsModel urlParams, long[] stockData) {
            webView.loadSeckillPage(urlParams, stockData);
        }

        @Override
        public void destroy() {
            // The web view is released after the dialog's own teardown and then nulled, so a
            // repeated destroy skips it.
            super.destroy();
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }

        @Override
        public void dismiss() {
            // Every dismissal posts this report event, including the one triggered by the
            // presenter through hide.
            super.dismiss();
            LiveReportEvent reportEvent = new LiveReportEvent("LiveRoomClick", "秒杀闪购窗口",
                    getContext().getResources().getString(R.string.event_button_close), null);
            EventBus.getDefault().post(reportEvent);
        }

        public void setCountdown(long stockId) {
            // Passes a single id to the page that is already loaded instead of reloading it.
            webView.pushFlashSaleId(stockId);
        }
    }

    @Override
    public void setPresenter(SeckillContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showSeckillItems(final long[] stocks, final UrlParamsModel urlParams) {
        if (dialog != null) {
            // Example: a first call at 0 ms schedules a load at 500 ms; a second call at 200 ms
            // takes the else branch, removes that runnable and loads its own ids at once.
            if (!initialized) {
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the view may have been destroyed while waiting
                        if (dialog != null) {
                            dialog.loadItems(urlParams, stocks);
                        }
                    }
                }, 500);
                initialized = true;
            } else {
                if (handler != null) {
                    // drop a pending first load so it cannot overwrite these newer ids
                    handler.removeCallbacksAndMessages(null);
                }
                dialog.loadItems(urlParams, stocks);
            }
        }
    }

    @Override
    public void hide() {
        dialog.dismiss();
    }
}
