/*
 * Shows ad notices in a full-screen dialog and reports user dismissal over the default EventBus.
 * setPresenter links both sides and immediately calls attachView, which may call showAd at once.
 * showAd shows the lazily created AdDialog for a notice, or dismisses it for null. The inner
 * AdDialog sizes itself, its close buttons and its web view by screen orientation, and it posts an
 * IgnoreAdEvent with its current notice when a close button is tapped or the web page asks to
 * close. destroy detaches from the presenter and dismisses, detaches and drops the dialog.
 */
package com.zaltenex.edu.module.ad.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.ad.message.IgnoreAdEvent;
import com.zaltenex.edu.module.ad.widget.AdWebView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.liveclass.Notice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class AdView implements AdContract.View {
    private static final String TAG = "AdView";

    private AdContract.Presenter presenter;
    private Context context;
    private GroupManager groupManager;
    private AdDialog dialog;

    public AdView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    private void showDialog(Notice n) {
        // The dialog is built on first use and reads the token from presenter, so presenter must
        // already be set.
        if (dialog == null) {
            dialog = new AdDialog(context, groupManager);
            dialog.setEduToken(presenter.getEduToken());
        }
        // The same dialog is reused for later notices; each call shows it again and points the web
        // view at the new notice's link.
        dialog.show();
        dialog.loadNotice(n);
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setPresenter(AdContract.Presenter presenter) {
        this.presenter = presenter;
        // presenter is assigned before attachView because attachView can call showAd at once, and
        // creating the dialog reaches presenter.getEduToken.
        this.presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // setPresenter must have been called first, because presenter is used here without a null
        // check.
        presenter.detachView();

        if (dialog != null) {
            dialog.dismiss();
            dialog.detach();
            // With the field cleared, a later showDialog would build a new dialog.
            dialog = null;
        }
    }

    @Override
    public void showAd(Notice notice) {
        // dismissDialog does nothing when no dialog has been created yet.
        if (notice == null) {
            dismissDialog();
        } else {
            showDialog(notice);
        }
    }

    private class AdDialog extends FineDialog {
        private View closeButtonPortrait;
        private View closeButtonLandscape;
        private AdWebView webView;
        private Notice notice;

        public AdDialog(Context context, GroupManager manager) {
            super(context);

            setFullScreen(true);
            setDimEnabled(true);
            setGravity(Gravity.CENTER);
            applyWindowStyle();
            removeTitle();

            // Touching outside the dialog does not close the ad.
            setCanceledOnTouchOutside(false);

            // The dialog is detached from this manager again in AdView.destroy.
            attach(manager); // attach to the manager
            setPriority(500);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                    // Portrait: a width of 80% of the short side with a 480:630 aspect. For
                    // example, a short side of 1080 gives 864 by 1134.
                    if (orientation == ScreenOrientation.Portrait) {
                        setSize(ViewLayout.shortSide, ViewLayout.longSide);
                        // findViews fills only the fields that are still null, so the listener
                        // works whether or not the constructor has already looked the views up.
                        findViews();
                        closeButtonPortrait.setVisibility(View.VISIBLE);
                        closeButtonLandscape.setVisibility(View.GONE);

                        int width = (int) (ViewLayout.shortSide * 0.8f);
                        int height = (int) (width * 630f / 480f);
                        LayoutHelper.setLayoutSize(webView, width, height);
                    } else {
                        setSize(ViewLayout.landscapeLongSide, ViewLayout.landscapeShortSide);
                        findViews();
                        closeButtonPortrait.setVisibility(View.GONE);
                        closeButtonLandscape.setVisibility(View.VISIBLE);

                        // Landscape: a height of 90% of the short side, with the width at 480:630.
                        // For example, 1080 gives a height of 972 and a width of 740 after
                        // truncation.
                        int height = (int) (ViewLayout.landscapeShortSide * 0.9f);
                        int width = (int) (height * 480f / 630f);
                        LayoutHelper.setLayoutSize(webView, width, height);
                    }
                }
            });

            setContentView(R.layout.lc_dlg_ad);

            // Both close buttons get the same handler. The notice field is read at click time, so
            // the event reports the notice loaded most recently.
            int[] closeButtons = new int[]{R.id.lc_ad_close_p, R.id.lc_ad_close_l};
            for (int viewId : closeButtons) {
                View closeButton = findViewById(viewId);
                closeButton.setClickable(true);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dismiss();

                        // Notify observers
                        EventBus.getDefault().post(new IgnoreAdEvent(notice));
                        // Reports the click to the Sensors Data analytics SDK.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // Bind web view
            findViews();
            webView.setTouchable(true);
            // The web page's close request posts the same IgnoreAdEvent as the buttons but does
            // not dismiss the dialog here.
            webView.setCallback(new AdWebView.Callback() {
                @Override
                public void onClose() {
                    // Notify observers
                    EventBus.getDefault().post(new IgnoreAdEvent(notice));
                }
            });
        }

        private void findViews() {
            if (closeButtonPortrait == null) {
                closeButtonPortrait = findViewById(R.id.lc_ad_close_p);
            }
            if (closeButtonLandscape == null) {
                closeButtonLandscape = findViewById(R.id.lc_ad_close_l);
            }
            if (webView == null) {
                webView = (AdWebView) findViewById(R.id.lc_ad_webview);
            }
        }

        public Notice getNotice() {
            return notice;
        }

        public void setEduToken(String token) {
            // This relies on webView having been found in the constructor.
            webView.setEduToken(token);
        }

        public void loadNotice(Notice notice) {
            // notice must not be null, because its link and openMode are read; showAd only calls
            // this path with a non-null notice.
            this.notice = notice;

            webView.setCouponUrl(notice.link, notice.openMode);
        }
    }
}
