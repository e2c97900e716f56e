/*
 * Builds a page container whose title bar, status-bar spacer, divider line and right-side items
 * are child views found by fixed ids. init() must run after those children exist, because it looks
 * them up and applies the title visibility. Before that, most setters do nothing because their
 * view fields are still null, but setTitleImage uses its views without a check. The spacer and
 * title grow by the status-bar height, which is read once and cached in a static field shared by
 * all instances. setTitleBarColor recolors the bar, spacer, divider, text and icons together,
 * choosing dark or light foreground from the background's brightness.
 */
package com.ixlelor.base.baseActivity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ixlelor.report.ErrorReporter;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.image.ImageUtils;
import com.ixlelor.tools.ActivityUtil;
import com.ixlelor.tools.ColorUtil;
import com.ixlelor.tools.NetWorkInfo;
import com.ixlelor.tools.StatusBarHelper;
import com.ixlelor.view.CustomImageView;

/**
 * 带标题栏的基础视图容器
 */

public class BaseViewContain extends RelativeLayout {

    public final static int NOT_SET = -1;
    /**
     * Static, so the first measured value is reused by every container; -1 (NOT_SET) means the
     * height has not been read yet.
     */
    public static int statusBarHeight = -1;

    private CustomImageView closeButton;
    private CustomImageView backButton;
    private CustomImageView rightIcon;
    private CustomImageView rightIconAdd;
    private TextView titleText;
    private TextView rightButton;
    private RelativeLayout titleLayout;
    private View stateBarView;
    private View lineView;
    private View rightHintView;
    private ImageView titleImage;
    /**
     * Pixel height used by setTitleSupportStatusBar; NOT_SET there means the ixlelor_title_height
     * dimension is read instead.
     */
    private int titleHeight = NOT_SET;

    private static final int TITLE_COLOR_DARK  = 0xff25324E;
    private static final int ICON_COLOR_DARK   = 0xff747B8D;
    private static final int TITLE_COLOR_LIGHT = Color.WHITE;
    private static final int ICON_COLOR_LIGHT  = Color.WHITE;

    /**
     * Read by applyTitleVisibility during init, so a setTitleVisibility call made before init
     * still decides whether the spacer grows.
     */
    private boolean titleVisible = true;                //是否有标题栏


    public BaseViewContain(Context context) {
        super(context);
        // A clickable view consumes the touches it receives, so taps on empty areas do not pass
        // through to views behind the container.
        setClickable(true);
        setWillNotDraw(true);
    }

    public BaseViewContain(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setWillNotDraw(true);
    }

    public BaseViewContain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        setWillNotDraw(true);
    }

    private void findViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.mRlBaseTitle);
        rightButton = (TextView) findViewById(R.id.mBtTitleRightIcon);
        titleText = (TextView) findViewById(R.id.mTvTitle);
        titleImage = (ImageView) findViewById(R.id.mIvTitle);
        backButton = (CustomImageView) findViewById(R.id.mIvTitleBack);
        closeButton = (CustomImageView) findViewById(R.id.mIvTitleClose);
        rightIcon = (CustomImageView) findViewById(R.id.mIvTitleRightIcon);
        rightIconAdd = (CustomImageView) findViewById(R.id.mIvTitleRightIconAdd);
        rightHintView = findViewById(R.id.mVBaseTitleRightHint);
        lineView = findViewById(R.id.mVBaseTitleLine);
        stateBarView = findViewById(R.id.mVBaseTitleStateBar);
    }

    public void init() {
        // Views must be looked up first, because applyTitleVisibility reads stateBarView and
        // titleLayout.
        findViews();
        applyTitleVisibility();

    }

    /**
     * 根据titleVisible设置状态栏占位高度和标题栏可见性
     */
    private void applyTitleVisibility() {
        // Only a visible title bar gets the status-bar height added to the spacer. Each call adds
        // the height again, so running init twice makes the spacer grow twice.
        if (titleVisible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarDoNotHaveTitle(stateBarView);
        }
        setTitleVisibility(titleVisible);
    }



    /**
     * 4.4及以上清除左、上、右三个方向的系统窗口insets
     */
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // Only the bottom inset is left for the default handling. The top space is provided
        // instead by the spacer view sized in setStatusBarDoNotHaveTitle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    public Integer getBaseTitleBackgroundColor() {

        Integer color = 0;
        if (titleLayout != null) {
            // Assumes a ColorDrawable background; any other drawable throws ClassCastException.
            // Returns 0 when the title layout was not found.
            color = ((ColorDrawable) titleLayout.getBackground()).getColor();
        }
        return color;
    }


    public int getStatusBarHeight() {
        if (statusBarHeight == NOT_SET)
            statusBarHeight = StatusBarHelper.getStatusBarHeight((Activity) getContext());
        return statusBarHeight;
    }

    public RelativeLayout getTitleView() {
        return titleLayout;
    }
    /**
     * 设置左侧返回按钮可见性
     *
     * @param visibility View.VISIBLE VIEW.GONE
     */
    public void setBaseActivityLeftButtonVisible(int visibility) {
        if (backButton != null) {
            backButton.setVisibility(visibility);
        }
    }

    /**
     * 可以设置baseActivity title区域是否显示
     *
     * @param visibility true 为显示 false为不显示
     */
    public void setBaseTitleVisibility(boolean visibility) {
        if (titleLayout != null) {
            titleLayout.setVisibility(visibility ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
        }
    }

    /**
     * 设置关闭按钮的点击事件
     */
    public void setOnCloseClickListener(OnClickListener clickListener) {
        if (closeButton != null) {
            closeButton.setOnClickListener(clickListener);
        }
    }

    public void setOnReturnClickListener(OnClickListener clickListener) {
        if (backButton != null) {
            backButton.setOnClickListener(clickListener);
        }
    }

    public void setStatusBarDark(final boolean dark) {
        if (ActivityUtil.isMainThread()) {
            // Runs directly on the main thread; from any other thread the same call is posted to
            // the SDK main handler.
            StatusBarHelper.setStatusBarDarkMode((Activity) getContext(), dark);
        } else {
            FqlPaySDK.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    StatusBarHelper.setStatusBarDarkMode((Activity) getContext(), dark);
                }
            });

        }
    }

    public void setStatusBarDoNotHaveTitle(View stateBarView) {
        // Without immersive support, the spacer keeps its current height.
        if (!StatusBarHelper.supportsImmersive()) {
            return;
        }
        if (statusBarHeight == NOT_SET) {
            statusBarHeight = StatusBarHelper.getStatusBarHeight((Activity) getContext());
        }

        // The new height is the current layout height plus the status bar, for example 10 + 63 =
        // 73 px. The replacement params carry only width and height. Params of any other type are
        // left unchanged, and only requestLayout runs.
        int stateBarHeight = stateBarView.getLayoutParams().height;
        if (stateBarView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            stateBarView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, stateBarHeight + statusBarHeight));
        } else if (stateBarView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            stateBarView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, stateBarHeight + statusBarHeight));
        } else if (stateBarView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            stateBarView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, stateBarHeight + statusBarHeight));
        }
        stateBarView.requestLayout();
    }

    public void setTitle(String title) {
        if (title == null) {
            // Null becomes an empty title rather than leaving the old text in place.
            title = "";
        }

        if (titleText == null) {
            return;
        }

        // Switching to text hides any image set earlier by setTitleImage.
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
        titleText.setText(title);
    }

    /**
     * 设置标题点击事件
     */
    public void setTitleClickListener(OnClickListener clickListener) {
        if (titleText != null) {
            titleText.setOnClickListener(clickListener);
        }
    }

    public void setTitleImage(String url) {
        // Input that is not a URL is ignored, leaving the current title text or image as it was.
        if (NetWorkInfo.isUrl(url)) {
            titleText.setVisibility(GONE);
            titleImage.setVisibility(VISIBLE);
            ImageUtils.display(url, titleImage);
        }
    }

    public void setTitleSupportStatusBar(View titleView) {
        if(!StatusBarHelper.supportsImmersive()){
            return;
        }

        if (statusBarHeight == NOT_SET) {
            statusBarHeight = StatusBarHelper.getStatusBarHeight((Activity) getContext());
        }

        // A height passed through setTitleHeight wins; otherwise the standard title dimension is
        // used. For example, 48 + 24 gives a 72 px title view.
        if (titleHeight == NOT_SET) {
            titleHeight = getResources().getDimensionPixelSize(R.dimen.ixlelor_title_height);
        }

        if (titleView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            titleView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight + statusBarHeight));
        } else if (titleView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            titleView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight + statusBarHeight));
        } else if (titleView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            titleView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight + statusBarHeight));
        }
        // Reset so a custom height applies to one call only. The early return above skips this
        // reset, so a custom height is kept for the next call on a device with immersive support.
        titleHeight = NOT_SET;
    }

    /**
     * 设置顶部标题栏可见性。
     */
    public void setTitleVisibility(boolean visibility) {
        // Unlike setBaseTitleVisibility, this also records the flag and hides the spacer, so the
        // status-bar area collapses along with the bar.
        titleVisible = visibility;
        if (titleLayout != null) {
            titleLayout.setVisibility(visibility ? VISIBLE : RelativeLayout.GONE);
        }
        if (stateBarView != null) {
            stateBarView.setVisibility(visibility ? VISIBLE : RelativeLayout.GONE);
        }
    }

    /**
     * @param visibility View.VISIBLE VIEW.GONE
     */
    public void setCloseButtonVisible(int visibility) {
        if (closeButton != null) {
            closeButton.setVisibility(visibility);
        }
    }

    public void setTitleColorFromString(String color, boolean autoAnim) {
        // Any string the parser maps to transparent, whether by its fallback or by its value,
        // leaves the bar unchanged.
        int iColor = ColorUtil.parseColorOrDefault(color, Color.TRANSPARENT);
        if (iColor != Color.TRANSPARENT) {
            setTitleBarColor(iColor, autoAnim);
        }
    }

    public void setTitleBarColor(@ColorInt int color, boolean autoAnim) {
        int newTitleColor;
        int newIconColor;
        boolean isBrightColor;

        // Low-saturation bright backgrounds get dark text, dark icons and dark status-bar content;
        // every other color gets a white foreground.
        if(!ColorUtil.isLowSaturationBright(color)){
            newTitleColor = TITLE_COLOR_LIGHT;
            newIconColor = ICON_COLOR_LIGHT;
            isBrightColor = false;
        }else {
            newTitleColor = TITLE_COLOR_DARK;
            newIconColor = ICON_COLOR_DARK;
            isBrightColor = true;
        }

        try {
            // White is the animation start color when the bar has no plain color background.
            int oldColor = Color.WHITE;
            Drawable background = titleLayout.getBackground();
            if (background != null && background instanceof ColorDrawable) {
                oldColor = ((ColorDrawable) background).getColor();
            }

            if (autoAnim) {
                // ArgbEvaluator blends each color channel separately; plain int interpolation
                // would pass through unrelated colors. The spacer and the bar both start from the
                // bar's old color and animate over 300 ms.
                ValueAnimator colorAnim = ObjectAnimator.ofInt(stateBarView, "backgroundColor", oldColor, color);
                colorAnim.setDuration(300L);
                colorAnim.setEvaluator(new ArgbEvaluator());
                colorAnim.start();
                colorAnim = ObjectAnimator.ofInt(titleLayout, "backgroundColor", oldColor, color);
                colorAnim.setDuration(300L);
                colorAnim.setEvaluator(new ArgbEvaluator());
                colorAnim.start();

                // The divider takes the bar color, so it blends into the bar.
                lineView.setBackgroundColor(color);
                titleText.setTextColor(newTitleColor);

                rightButton.setTextColor(newTitleColor);

            } else {
                stateBarView.setBackgroundColor(color);
                titleLayout.setBackgroundColor(color);
                lineView.setBackgroundColor(color);
                titleText.setTextColor(newTitleColor);

                rightButton.setTextColor(newTitleColor);
            }
            // A true value asks for dark status-bar content, which stays readable on a light bar.
            setStatusBarDark(isBrightColor);

            backButton.setNormalStateColor(newIconColor);
            closeButton.setNormalStateColor(newIconColor);
            rightIconAdd.setNormalStateColor(newIconColor);
            rightIcon.setNormalStateColor(newIconColor);

        } catch (Exception e) {
            // Any exception, including one from a null view before init, is reported with code
            // 90000002 instead of propagating. Steps completed before the failure keep their
            // effect.
            ErrorReporter.report(90000002, e, 0);
        }

    }

    public void setRightContent( boolean isShowContent, String type, String value, OnClickListener onClickListener) {
        setRightContent( isShowContent, type, value, false, onClickListener);
    }

    public void setRightContent( boolean isShowContent, String type, String value, boolean isShowHint, OnClickListener onClickListener) {
        if (rightIcon == null || rightButton == null) {
            return;
        }
        // Both right items and the hint are reset first, so a call with isShowContent false clears
        // whatever an earlier call showed.
        rightIcon.setVisibility(GONE);
        rightButton.setVisibility(GONE);
        rightHintView.setVisibility(INVISIBLE);
        if (!isShowContent) {
            return;
        }
        // INVISIBLE keeps the hint's space in the layout, so the right side does not shift when
        // the hint is toggled.
        rightHintView.setVisibility(isShowHint ? VISIBLE : INVISIBLE);

        // Only the "url" and "text" types show anything; any other type leaves both items hidden.
        if ("url".equals(type)) {
            rightIcon.setVisibility(VISIBLE);
            ImageUtils.display(value, rightIcon);
            rightIcon.setOnClickListener(onClickListener);
        } else if ("text".equals(type)) {
            rightButton.setVisibility(VISIBLE);
            rightButton.setText(value);
            rightButton.setOnClickListener(onClickListener);
        }

    }

    public void setRightIconAdd( boolean isShowRightIcon, String iconUrl, OnClickListener clickListener) {
        // When isShowRightIcon is false, the icon keeps its current visibility; only an empty URL
        // hides it.
        if (rightIconAdd == null || !isShowRightIcon) {
            return;
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            rightIconAdd.setVisibility(VISIBLE);
            ImageUtils.display(iconUrl, rightIconAdd);
            rightIconAdd.setOnClickListener(clickListener);
        } else {
            rightIconAdd.setVisibility(GONE);
        }
    }

    public void setTitleHeight(View titleLayout, int height) {
        // setTitleSupportStatusBar uses the stored height and then resets it.
        this.titleHeight = height;
        setTitleSupportStatusBar(titleLayout);
    }

}
