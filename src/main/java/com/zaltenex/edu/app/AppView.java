/*
 * Base view for one app window: a subclass supplies its content, then the shared close, left and
 * right action buttons are inflated on top. AppCollect drives it through setBounds, setAppSlot and
 * setScreenOrientation. Each of these does nothing when the value is unchanged and otherwise calls
 * an overridable hook. setShowing is the app's own visibility flag: it updates clickability and
 * posts OnAppViewVisibilityChangedEvent, which AppControl uses to add or remove the type's slot.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.common.message.OnAppViewVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.LayoutUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public abstract class AppView extends FrameLayout {
    private static final String TAG = "LC:AppView";

    private ScreenOrientation screenOrientation = ScreenOrientation.None;

    private AppType appType = AppType.None;
    private AppSlot appSlot = AppSlot.None;

    protected ImageView closeButton;
    protected ImageView showLeftButton;
    protected View showRightButton;

    private int layoutWidth;
    private int layoutHeight;
    private int layoutTop;
    private int layoutLeft;

    /**
     * Separate from Android visibility: show() and hideWindow() change only the view's visibility,
     * never this flag, and post no event.
     */
    private boolean showing = false;

    public AppView(Context context) {
        super(context);
        // initContent runs inside this constructor, before any subclass field initializers, so a
        // subclass cannot rely on its own initialized fields there.
        initContent(context);
        initActionButtons();
    }

    public abstract void initContent(Context context);

    protected void initActionButtons() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.lc_app_action, this, true);
        closeButton = (ImageView) contentView.findViewById(R.id.lc_app_action_close);
        closeButton.setClickable(true);
        // Each handler calls its hook first, then reports the click to the Sensors analytics
        // helper.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onCloseClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showLeftButton = (ImageView) contentView.findViewById(R.id.lc_app_action_show_left);
        showLeftButton.setClickable(true);
        showLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onLeftClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showRightButton = contentView.findViewById(R.id.lc_app_action_show_right);
        showRightButton.setClickable(true);
        showRightButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onRightClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // All three buttons start hidden; subclasses reveal them through setActionButtonsVisible.
        setActionButtonsVisible(false, false, false);
    }

    protected void onCloseClick() {
    }

    protected void onLeftClick() {
    }

    protected void onRightClick() {
    }

    /**
     * The view is clickable only while showing and outside Main or FixedMain, so a small window
     * takes taps but the main area does not.
     */
    private void updateClickable() {
        AppSlot slot = getAppSlot();
        boolean clickable = true;
        if (slot == AppSlot.Main || slot == AppSlot.FixedMain) {
            clickable = false;
        }
        if (!isShowing()) {
            clickable = false;
        }
        setClickable(clickable);
    }

    protected void setActionButtonsVisible(boolean showClose, boolean showLeft, boolean showRight) {
        // closeButton is null until initActionButtons assigns it, for example during initContent.
        // The other two buttons are assigned after it in that same method, so this one check
        // covers all three.
        if (closeButton != null) {
            closeButton.setVisibility(showClose ? VISIBLE : GONE);
            showLeftButton.setVisibility(showLeft ? VISIBLE : GONE);
            showRightButton.setVisibility(showRight ? VISIBLE : GONE);
        }
    }

    public void onPrepare() {
    }

    public void setLayout(AppLayout layout) {
        setBounds(layout.getWidth(), layout.getHeight(), layout.getTop(), layout.getLeft());
    }

    public void setBounds(int width, int height, int top, int left) {
        // Skips the work when nothing changed, so onLayoutSizeChanged fires only on a real change;
        // because the fields start at zero, an all-zero layout requested first is ignored.
        if (layoutWidth == width && layoutHeight == height &&
                layoutTop == top && layoutLeft == left) {
            return;
        }

        layoutWidth = width;
        layoutHeight = height;
        layoutTop = top;
        layoutLeft = left;

        LayoutUtils.setViewLayout(this, width, height, top, left);

        onLayoutSizeChanged(width, height);
    }

    public void onLayoutSizeChanged(int width, int height) {

    }

    protected int getLayoutHeight() {
        return layoutHeight;
    }

    protected int getLayoutLeftMargin() {
        return layoutLeft;
    }

    protected int getLayoutWidth() {
        return layoutWidth;
    }

    public AppType getAppType() {
        return appType;
    }

    public void setAppType(AppType mainType) {
        this.appType = mainType;
    }

    public AppSlot getAppSlot() {
        return appSlot;
    }

    protected void onSlotChanged(AppSlot as) {
    }

    public void setAppSlot(AppSlot as) {
        if (this.appSlot == as) {
            return;
        }
        this.appSlot = as;
        // Clickability depends on the slot, so it is recomputed before the subclass hook sees the
        // new slot.
        updateClickable();
        onSlotChanged(as);
    }

    public void setColor(int colorId) {
    }

    public void setIcon(int resId) {
    }

    public void setLeftButton(int resId) {
        closeButton.setImageResource(resId);
    }

    protected void onOrientationChanged(ScreenOrientation so) {
    }

    public void setScreenOrientation(ScreenOrientation so) {
        if (this.screenOrientation == so) {
            return;
        }
        this.screenOrientation = so;
        onOrientationChanged(so);
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        if (this.showing == showing) {
            return;
        }
        this.showing = showing;
        updateClickable();
        onShowingChanged(showing);

        // Posted after the hooks and only on an actual change, so AppControl sees one event per
        // transition.
        EventBus.getDefault().post(new OnAppViewVisibilityChangedEvent(getAppType(), showing));
    }

    protected void onShowingChanged(boolean showing) {
    }

    protected void show() {
        setVisibility(VISIBLE);
    }

    protected void hideWindow() {
        setVisibility(GONE);
    }
}
