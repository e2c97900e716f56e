/*
 * Shows an address-entry web page inside a dialog and ties the dialog's lifetime to a presenter.
 * showDialog builds the dialog on first use and reuses it after that. closeDialog and destroy both
 * dismiss the dialog, destroy its web view and drop the reference, but only closeDialog asks the
 * presenter to close. The close button, the page's close signal and the dialog being stopped all
 * lead back into these two methods, and closeNotified keeps the stop handler from repeating a
 * teardown the page has already started.
 */
package com.zaltenex.edu.module.address.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddressView implements AddressContract.View {

    private final static String TAG = "LC:GoodsView";

    private Context context;
    private GroupManager groupManager;
    private AddressContract.Presenter presenter;

    /**
     * Null until the first showDialog and again after closeDialog or destroy, so the next show
     * builds a new dialog and reloads the page.
     */
    private AddressDialog addressDialog;

    public AddressView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        this.presenter = presenter;
        // Links the presenter back to this view; the presenter must not be null, because it is
        // dereferenced here.
        presenter.attachView(this);
    }

    @Override
    public void showDialog() {
        if (addressDialog == null) {
            addressDialog = new AddressDialog(context, groupManager);
        }
        addressDialog.show();
    }

    /**
     * Tears down without telling the presenter; the dialog's onStop reaches this when the page has
     * not sent a close signal.
     */
    @Override
    public void destroy() {
        if (addressDialog != null) {
            addressDialog.dismiss();
            if (addressDialog != null) {
                addressDialog.destroy();
            }
            addressDialog = null;
        }
    }

    @Override
    public void closeDialog() {
        if (addressDialog != null) {
            addressDialog.dismiss();
            if (addressDialog != null) {
                addressDialog.destroy();
            }
            // Only the close path tells the presenter; destroy skips this step.
            if (presenter != null) {
                presenter.requestClose();
            }
            addressDialog = null;
        }
    }

    private class AddressDialog extends FineDialog {

        private AddressWebView webView;
        private boolean closeNotified = false;

        public AddressDialog(Context context, GroupManager groupManager) {
            super(context);

            applyWindowStyle();
            applyWindowLayout();
            applyWindowAnimation();

            attach(groupManager);
            setPriority(500);
            setOnOrientationListener(new OnOrientationListener() {
                @Override
                public void onOrientationChanged(FineDialog dialog, ScreenOrientation screenOrientation) {
                    // Portrait anchors the dialog to the bottom at portraitContentHeight;
                    // landscape centers it at the short side minus 50, so a short side of 720
                    // gives 720 by 670.
                    if (screenOrientation == ScreenOrientation.Portrait) {
                        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        dialog.setSize(ViewLayout.landscapeShortSide, ViewLayout.portraitContentHeight);
                    } else {
                        dialog.setGravity(Gravity.CENTER);
                        int l = ViewLayout.landscapeShortSide;
                        dialog.setSize(l, l - 50);
                    }
                }
            });

            setContentView(R.layout.lc_dialog_address);

            View closeView = findViewById(R.id.lc_dialog_address_close);
            closeView.setClickable(true);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    closeDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            webView = findViewById(R.id.lc_dialog_address_webview);
            webView.setCallback(new AddressWebView.Callback() {
                @Override
                public void onClose() {
                    // Set before closeDialog so that the onStop which follows the dismissal does
                    // not run the outer destroy again.
                    closeNotified = true;
                    closeDialog();
                }
            });
        }

        @Override
        public void destroy() {
            // The web view is destroyed and cleared before the base dialog, and the null check
            // turns a second call into a no-op for it.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            super.destroy();
        }

        @Override
        protected void onStop() {
            super.onStop();
            // A stop the page did not announce, such as one caused by the close button or by the
            // dialog being dismissed elsewhere, runs the outer destroy once; the flag prevents a
            // second run.
            if (!closeNotified) {
                closeNotified = true;
                AddressView.this.destroy();
            }
        }

        @Override
        public void show() {
            super.show();
        }
    }
}
