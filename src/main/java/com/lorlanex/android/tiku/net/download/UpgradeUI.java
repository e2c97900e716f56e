/*
 * Builds and shows the upgrade windows for UpgradePolicy: the prompt with version, notes and size,
 * the forced-upgrade exit confirmation, and the download progress popup. Button clicks on the
 * prompt go back to the policy's onUpgradeDismissed or onUpgradeConfirmed, and progress updates
 * only reach the progress popup while it is showing.
 */
package com.lorlanex.android.tiku.net.download;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.widgets.UpdateTipPopupWindow;
import com.lorlanex.android.tiku.widgets.UpdatingTipPopupWindow;
import com.umeng.analytics.MobclickAgent;

class UpgradeUI {

    private UpgradePolicy policy;
    private Context context;
    /**
     * Replaced on each showUpgradeDialog call; when it is non-null, the prompt is shown through
     * callBack.showDialog instead of directly.
     */
    private UpgradePolicy.UpgradePolicyCallBack callBack;
    /**
     * Built once, on the first showUpgradeDialog call; later calls reuse it with its first texts,
     * cancelable flag and listener.
     */
    private UpdateTipPopupWindow tipWindow;
    private UpdatingTipPopupWindow updatingWindow;

    public UpgradeUI(Context context, UpgradePolicy policy) {
        this.context = context;
        this.policy = policy;
    }

    /**
     * Only windows built after this call use the new context; an existing tipWindow or
     * updatingWindow is not rebuilt.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The exit button quits the app, and cancel reopens the upgrade prompt. Because this dialog is
     * not cancelable, a forced upgrade moves between the two windows until the user upgrades or
     * quits.
     */
    public void showForceExitDialog() {
        DialogUtil
                .showAlertDialog(context,
                        "提示",
                        "取消更新将会退出应用，确认退出？",
                        "退出",
                        new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                TikuApp.getInstance2().exitApp();
                            }
                        },
                        "取消",
                        new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                if (null != tipWindow) {
                                    showUpgradeTip();
                                }
                            }
                        })
                .setCancelable(false);
    }

    /**
     * Needs tipWindow to have been built by showUpgradeDialog first; any exception while showing
     * is printed and ignored.
     */
    public void showUpgradeTip() {
        if (tipWindow.isShowing()) {
            return;
        }
        try {
            if (callBack != null) {
                callBack.showDialog(tipWindow);
            } else {
                tipWindow.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the prompt and choosing "no" both dismiss it and hand control to the policy, which
     * shows the exit dialog only for forced upgrades.
     */
    public void showUpgradeDialog(UpgradePolicy.UpgradePolicyCallBack callback, String updateContent, String verCode, String apkSize, boolean force) {
        this.callBack = callback;
        if (tipWindow == null) {
            Point point = GlobalUtils.getScreenSize();
            int screenHeight = point.y;
            int screenWidth = point.x;
            tipWindow = new UpdateTipPopupWindow(context);
            tipWindow.setTvDesc(updateContent);
            tipWindow.setTvTitle(verCode);
            tipWindow.setTvApkSize(apkSize);
            tipWindow.setCancelable(!force);
            tipWindow.setPraiseListener(new UpdateTipPopupWindow.PraiseListener() {
                @Override
                public void onCloseClick(View view) {
                    tipWindow.dismiss();
                    policy.onUpgradeDismissed();
                }

                @Override
                public void onNoClick(View view) {
                    MobclickAgent.onEvent(context, "Instant_Upgrade");
                    HiidoUtil.onEvent(context, "Instant_Upgrade");
                    GlobalUtils.onEventProxy(context, "Upgrade_No");
                    tipWindow.dismiss();
                    policy.onUpgradeDismissed();
                }

                @Override
                public void onYesClick(View view) {
                    // YES 按钮
                    MobclickAgent.onEvent(context, "Cancel_Upgrade");
                    HiidoUtil.onEvent(context, "Cancel_Upgrade");
                    GlobalUtils.onEventProxy(context, "Upgrade_Yes");
                    tipWindow.dismiss();
                    policy.onUpgradeConfirmed();
                }
            });
        }
        showUpgradeTip();
    }

    /**
     * The version text is set only when the window is first built, so a later call with another
     * version keeps the old text.
     */
    private void showUpdatingPopup(String version) {
        if (updatingWindow == null) {
            updatingWindow = new UpdatingTipPopupWindow(context);
            updatingWindow.setVersion(version);
        }
        if (updatingWindow.isShowing()) {
            return;
        }
        try {
            updatingWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUpdating(String version) {
        if (updatingWindow == null || !updatingWindow.isShowing()) {
            showUpdatingPopup(version);
        }
    }

    public void dismissUpdating() {
        if (updatingWindow != null && updatingWindow.isShowing()) {
            updatingWindow.dismiss();
        }
    }

    /**
     * Progress is dropped unless the popup is currently showing.
     */
    public void setUpdatingProgress(int progress) {
        if (updatingWindow != null && updatingWindow.isShowing()) {
            updatingWindow.setProgress(progress);
        }
    }
}
