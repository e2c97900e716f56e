/*
 * Hosts the whiteboard drawing surface, a clickable overlay and a loading/error holder inside an
 * app window. initContent inflates the layout, creates a sub view sized to the landscape area,
 * starts hidden and registers on EventBus. setPresenter must come after it because it passes both
 * glove views to the whiteboard service. Changes of slot, orientation and showing state each
 * recompute the action buttons and overlay, and destroy detaches the presenter and unregisters.
 */
package com.zaltenex.edu.app.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.module.activity.message.OnEduActivityEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.OnWhiteboardAppSlotChangedEvent;
import com.zaltenex.ghost.model.ActivityEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.glove.GloveSubView;
import com.zaltenex.glove.GloveView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class WhiteboardView extends AppView implements WhiteboardContract.View {

    private static final String TAG = "LC:WhiteboardView";

    private WhiteboardContract.Presenter presenter;
    private GloveView gloveView;
    private GloveSubView gloveSubView;
    private View displayView;
    private AppHolder holder;
    /**
     * Caches the last colour applied so that repeated equal calls skip setBackgroundColor.
     */
    private int bgColor;

    public WhiteboardView(Context context) {
        super(context);
        setColor(this.getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onPrepare();
        setLeftButton(R.drawable.lc_btn_close_3);
    }

    @Override
    public void initContent(Context context) {
        setAppType(AppType.Other);
        CLog.logInfo(TAG, "onCreateView");
        View root = LayoutInflater.from(context).inflate(R.layout.lc_app_whiteboard, this, true);
        displayView = root.findViewById(R.id.lc_app_wb_display);
        displayView.setClickable(true);
        // A portrait tap asks for this app to become the main display; every tap also lets the
        // presenter retry a failed login. The presenter must be set before any click.
        displayView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (getScreenOrientation() == ScreenOrientation.Portrait) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                }
                presenter.login();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder = (AppHolder) root.findViewById(R.id.lc_app_wb_holder);
        // The retry button only calls login(), which does nothing unless the last login failed.
        holder.setRetryClick(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                    presenter.login();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        gloveView = (GloveView) root.findViewById(R.id.lc_app_wb_glove);
        holder.setLoadingMsg("等待老师打开PPT...");

        int width = ViewLayout.landscapeLongSide;
        int height = ViewLayout.landscapeShortSide;
        CLog.logVerbose(TAG, "create whiteboard view width:%d, height:%d",
                width, height);
        // The sub view starts at the origin with landscape long by short side, and
        // onLayoutSizeChanged resizes it later.
        gloveSubView = gloveView.createSubView(0, 0,
                width, height);
        // The window and surface stay hidden until showWhiteboard runs.
        this.setVisibility(View.INVISIBLE);
        setSurfaceVisible(false);

        EventBus.getDefault().register(this);
    }

    private void setSurfaceVisible(boolean visible) {
        if (gloveView != null) {
            if (visible) {
                gloveView.setVisibility(View.VISIBLE);
            } else {
                gloveView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Action buttons are hidden in the Main slot and in landscape. In a portrait side slot, the
     * first flag is set when the overlay is visible and the third when it is not.
     */
    private void updateLayout() {
        if (getAppSlot() == AppSlot.Main) {
            setActionButtonsVisible(false, false, false);
        } else if (getScreenOrientation() == ScreenOrientation.Landscape) {
            setActionButtonsVisible(false, false, false);
        } else {
            if (isDisplayVisible()) {
                setActionButtonsVisible(true, false, false);
            } else {
                setActionButtonsVisible(false, false, true);
            }
        }
    }

    private boolean isDisplayVisible() {
       return displayView.getVisibility() == View.VISIBLE;
    }

    private void showDisplayView() {
        displayView.setVisibility(View.VISIBLE);
    }

    private void hideDisplayView() {
        // GONE rather than INVISIBLE, so isDisplayVisible reports false afterwards.
        displayView.setVisibility(View.GONE);
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override
    protected void onOrientationChanged(ScreenOrientation orientation) {
        updateLayout();
        showDisplayView();
    }

    @Override
    protected void onSlotChanged(AppSlot slot) {
        // Clicking is disabled in the Main slot, so taps there neither post display changes nor
        // retry login.
        displayView.setClickable(slot != AppSlot.Main);
        updateLayout();
        holder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override
    protected void onRightClick() {
        // Shows the overlay and sets the same button state that updateLayout picks when the
        // overlay is visible; onCloseClick is the reverse.
        setActionButtonsVisible(true, false, false);
        showDisplayView();
    }

    @Override
    protected void onLeftClick() {
    }

    @Override
    protected void onCloseClick() {
        setActionButtonsVisible(false, false, true);
        hideDisplayView();
    }

    @Override
    public void onLayoutSizeChanged(int width, int height) {
        if (gloveView != null) {
            // The sub view is always resized. The surface is toggled only while showing: it is
            // hidden when the left margin equals landscapeLongSide, and otherwise it is re-shown
            // only from INVISIBLE.
            gloveSubView.resize(width, height);
            if (isShowing()) {
                if (getLayoutLeftMargin() == ViewLayout.landscapeLongSide && gloveView.getVisibility() == View.VISIBLE) {
                    setSurfaceVisible(false);
                } else if (gloveView.getVisibility() == View.INVISIBLE) {
                    setSurfaceVisible(true);
                }
            }
        }
    }

    @Override
    public void setPresenter(WhiteboardContract.Presenter presenter) {
        // Attaching first lets presenter callbacks reach this view. The glove views must already
        // exist from initContent.
        this.presenter = presenter;
        this.presenter.attachView(this);
        this.presenter.getWhiteboardService().setWhiteboardView(gloveView, gloveSubView);
        setBgColor(Color.WHITE);
    }

    @Override
    public void setAppSlot(AppSlot slot) {
        super.setAppSlot(slot);
        // Broadcasts the new slot after the base class has stored it.
        EventBus.getDefault().post(new OnWhiteboardAppSlotChangedEvent(slot));
    }

    @Override
    public void showWhiteboard() {
        // Window, overlay, showing flag and surface are changed together so that updateLayout and
        // onLayoutSizeChanged see a consistent state; hideWhiteboard mirrors this.
        show();
        showDisplayView();
        setShowing(true);
        setSurfaceVisible(true);
    }

    @Override
    public void hideWhiteboard() {
        hideWindow();
        hideDisplayView();
        setShowing(false);
        setSurfaceVisible(false);
    }

    @Override
    public void destroy() {
        if (holder != null) {
            holder.hide();
        }
        // The presenter is detached before teardown so its callbacks stop touching this view.
        // Nulling gloveView afterwards turns setBgColor and setSurfaceVisible into no-ops.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        if (gloveView != null) {
            gloveView.onDestroy();
        }
        gloveView = null;
    }

    @Override
    public void showError() {
        holder.showFailView();
    }

    @Override
    public void showLoading() {
        holder.show();
    }

    @Override
    public void hideLoading() {
        holder.hide();
    }

    @Override
	public void setBgColor(int bgColor) {
        if (gloveView != null) {
			if (this.bgColor != bgColor) {
				this.bgColor = bgColor;
		        gloveView.setBackgroundColor(bgColor);
			}
		}
    }

    public void updateClickable() {
        // Failures while showing the glove are logged instead of thrown, so an activity resume
        // cannot crash here.
        try {
            if (gloveView != null) {
                gloveView.show();
            }
        } catch (Exception e) {
            CLog.logError(TAG, "show fail: " + e.getMessage());
        }
    }

    public void hideGlove() {
        if (gloveView != null) {
            gloveView.hide();
        }
    }

    public void onEventMainThread(OnEduActivityEvent event) {
        // RESUME shows the glove and STOP hides it; other activity events are ignored.
        if (event.getActivityEvent() == ActivityEvent.RESUME) {
            updateClickable();
        } else if (event.getActivityEvent() == ActivityEvent.STOP) {
            hideGlove();
        }
    }
}
