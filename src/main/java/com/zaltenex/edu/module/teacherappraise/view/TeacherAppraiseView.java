/*
 * Shows the appraisal web page in a full-screen dialog and tears it down on hide or destroy.
 * showAppraise creates the dialog lazily, shows it, and loads the URL half a second later through
 * a Handler; calls made while it is already showing are ignored, URL included. Closing from the
 * page, from the close button or from the presenter all goes through hide, which dismisses,
 * destroys and drops the dialog so the next show builds a new one. The inner AppraiseDialog
 * reports submit and close clicks as LiveReportEvent posts on the default EventBus.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.utils.LayoutHelper;

import de.greenrobot.event.EventBus;

public class TeacherAppraiseView implements TeacherAppraiseContract.View {
    private static final String TAG = "TeacherAppraiseView";
    private Context context;
    private AppraiseDialog dialog;
    private TeacherAppraiseContract.Presenter presenter;
    private GroupManager groupManager;
    private Handler handler;

    public TeacherAppraiseView(Context context, GroupManager groupManager) {
        this.context = context;
        this.groupManager = groupManager;
    }

    @Override
    public void destroy() {
        // presenter must have been set through setPresenter first, or this throws
        // NullPointerException; detaching first stops further show requests reaching this view.
        presenter.detachView();

        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
        // A delayed load still pending may run later; it finds dialog null and does nothing.
        handler = null;
    }

    @Override
    public void setPresenter(TeacherAppraiseContract.Presenter presenter) {
        this.presenter = presenter;
        // Attaching here links both sides, so the presenter starts delivering URLs to this view.
        this.presenter.attachView(this);
    }

    @Override
    public void showAppraise(final String url) {
        if (dialog == null) {
            dialog = new AppraiseDialog(context, groupManager);
        }
        // If the dialog is already showing, the new url is not loaded.
        if (!dialog.isShowing()) {
            dialog.show();

            if (handler == null) {
                handler = new Handler();
            }
            // The URL is loaded 500 ms after show; the dialog may have been hidden by then, so the
            // runnable checks dialog again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.loadUrl(url);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            dialog = null;
        }
    }

    /**
     * Inner class so its callbacks can reach the outer view's context and its hide method.
     */
    private class AppraiseDialog extends FineDialog {
        private AppraiseWebView webView;

        private View loadingView;

        public AppraiseDialog(Context context, GroupManager groupManager) {
            super(context);
            setFullScreen(true);
            setImmersive(true);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            attach(groupManager);

            setPriority(550);
            setContentView(R.layout.lc_dialog_teacher_appraise);

            loadingView = findViewById(R.id.lc_p_loading_view);
            webView = (AppraiseWebView) findViewById(R.id.lc_dialog_webview);
            webView.setCallback(new AppraiseWebView.Callback() {
                @Override
                public void onPageLoaded() {
                    setLoadingVisible(false);
                }

                @Override
                public void onSubmit() {
                    // Submit is only reported as a click with the submit label; the dialog stays
                    // open until the page sends cancel or success.
                    if (getOuterView().context != null) {
                        reportClick(getOuterView().context.getResources()
                                .getString(R.string.event_button_evaluation_submit));
                    }
                }

                @Override
                public void onClose() {
                    // Page cancel and page success both close through hide, whose dismiss also
                    // reports a close click.
                    TeacherAppraiseView.this.hide();
                }
            });

            // The web view is 72% of the screen width wide and 1.2 times that tall; a 1000 px wide
            // screen gives 720 by 864.
            int shortSide = (int) (ViewLayout.screenWidth * 0.72f);
            int longSide = (int) (shortSide * 1.2f / 1.0f);
            LayoutHelper.setSize(webView, shortSide, longSide);

            View closeView = findViewById(R.id.lc_dialog_close);
            closeView.setClickable(true);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TeacherAppraiseView.this.hide();
                }
            });
            Log.e(TAG, "size:" + shortSide + ", " + longSide);

        }

        /**
         * The loading view stays visible until AppraiseWebView reports the page loaded through
         * onPageLoaded.
         */
        private void loadUrl(String url) {
            setLoadingVisible(true);
            webView.loadPage(url);
        }

        public void setLoadingVisible(boolean isVisible) {
            if (isVisible) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }

        @Override
        public void dismiss() {
            // Every dismiss, including those from hide and destroy, posts a close click report.
            super.dismiss();
            if (getOuterView().context != null) {
                reportClick(getOuterView().context.getResources()
                        .getString(R.string.event_button_close));
            }
        }

        /**
         * Posts a LiveRoomClick report tagged with the evaluation seat string and the given button
         * label; the outer context must be non-null, as both callers check.
         */
        private void reportClick(String buttonName) {
            EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick",
                    getOuterView().context.getResources().getString(R.string.event_belong_seat_evaluation),
                    buttonName, null));
        }


        final TeacherAppraiseView getOuterView() {
            return TeacherAppraiseView.this;
        }
    }
}
