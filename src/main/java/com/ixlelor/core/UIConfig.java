/*
 * Host-side builder for the title color and activity transition animations. Its defaults equal
 * those FqlPaySDK starts with, so unset fields keep the default look. setCustomUI copies all five
 * values at the time of the call, so later changes to this object have no effect until setCustomUI
 * is called again.
 */
package com.ixlelor.core;

import android.graphics.Color;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;

import com.ixlelor.fql_pay.R;

/**
 * 分期乐页面UI配置
 */
public class UIConfig {
    private int titleColor = Color.WHITE;
    private int startEnterAnim = R.anim.ixlelor_start_enter;
    private int startExitAnim = R.anim.ixlelor_start_exit;
    private int finishEnterAnim = R.anim.ixlelor_finish_enter;
    private int finishExitAnim = R.anim.ixlelor_finish_exit;

    public int getFinishEnterAnim() {
        return finishEnterAnim;
    }

    public int getFinishExitAnim() {
        return finishExitAnim;
    }

    public int getStartEnterAnim() {
        return startEnterAnim;
    }

    public int getStartExitAnim() {
        return startExitAnim;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * 自定义finish时activity转场动画
     *
     * @param finishEnterAnim 传入finish时enterAnim
     * @param finishExitAnim 传入finish时exitAnim
     */
    public UIConfig overrideFinishTransition(@AnimRes int finishEnterAnim, @AnimRes int finishExitAnim) {
        // Both ids are replaced together; they are animation resource ids, which the @AnimRes
        // annotation only lets lint check.
        this.finishEnterAnim = finishEnterAnim;
        this.finishExitAnim = finishExitAnim;
        return this;
    }

    /**
     * 自定义start时activity转场动画
     *
     * @param startEnterAnim 传入start时enterAnim
     * @param startExitAnim 传入start时exitAnim
     */
    public UIConfig overrideStartTransition(@AnimRes int startEnterAnim, @AnimRes int startExitAnim) {
        // Same rule as overrideFinishTransition, applied to the transition used when a page
        // starts.
        this.startEnterAnim = startEnterAnim;
        this.startExitAnim = startExitAnim;
        return this;
    }

    /**
     * 设置标题栏的标题文字和返回箭头的颜色
     *
     * @param titleColor 颜色int值
     */
    public UIConfig setTitleColor(@ColorInt int titleColor) {
        // Takes a color int, not a resource id; FqlPaySDK reads it back through getTitleColor.
        this.titleColor = titleColor;
        return this;
    }
}
