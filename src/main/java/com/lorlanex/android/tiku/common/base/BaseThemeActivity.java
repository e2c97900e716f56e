package com.lorlanex.android.tiku.common.base;

/**
 * 带标题栏右侧按钮的主题页面，右侧按钮的点击交给 onTitleRightButtonClick
 */
public abstract class BaseThemeActivity extends BaseActivity {

    /**
     * Empty by default; subclasses override it to handle the right button.
     */
    protected void onTitleRightButtonClick() {
    }
}
