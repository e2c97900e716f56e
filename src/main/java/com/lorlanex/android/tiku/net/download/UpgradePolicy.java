/*
 * Runs the in-app upgrade check and download flow. checkUpgrade sends this install's channel, app
 * id, version and device id as JSON to UserDataLoader, and the inner handler stores the returned
 * version data and compares its versionId with the installed version code. A newer version makes
 * UpgradeUI show the prompt; confirming either opens an APK already on disk whose MD5 matches or
 * starts UpgradeService in the foreground. The service reports start, progress and finish back as
 * UpgradeMessage events over EventBus, and a finished file is MD5-checked before install. Each
 * instance registers with EventBus when built, so unregister must be called when it is no longer
 * needed.
 */
package com.lorlanex.android.tiku.net.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.message.UpgradeMessage;
import com.lorlanex.android.tiku.dataloader.UserDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.UpgradeWrapper;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.service.UpgradeService;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getEnvironmentTag returns "app_upgrade", and the instance passes itself as that environment to
 * loadLatestVersionInfo.
 */
public class UpgradePolicy implements IEnvironment {

    private Context context;
    private UpgradePolicyCallBack callBack;

    private UpgradeUI upgradeUI;
    /**
     * Set only by the version handler; dismiss, confirm, redownload and DOWNLOAD_FINISH all read
     * it, so they must run only after a successful version response.
     */
    private UpgradeWrapper.Data upgradeData;
    /**
     * Set from the ON_SERVICE_STARTED event; while it is still null, isDownloading returns false.
     */
    private UpgradeService upgradeService;
    private final String channelKey = "UMENG_CHANNEL";

    @Override
    public String getEnvironmentTag() {
        return "app_upgrade";
    }

    /**
     * onNoUpgrade fires both when the app is current and when the version lookup fails, so callers
     * cannot tell the two apart.
     */
    public interface UpgradePolicyCallBack {
        void onDownloadFinished();

        void onNoUpgrade();

        void onInstallFailed();

        void showDialog(Dialog dialog);

        void onVersionInfo(int versionId, String version);
    }

    /**
     * Registers with EventBus right away so that onEventMainThread receives UpgradeMessage events
     * from the service.
     */
    private UpgradePolicy(Context context, View parentView) {
        this.context = context;
        upgradeUI = new UpgradeUI(context, this);

        EventBus.getDefault().register(this);
    }

    public static UpgradePolicy create(Context context, View parentView) {
        return new UpgradePolicy(context, parentView);
    }

    public void checkUpgrade() {
        requestLatestVersion();
    }

    /**
     * 请求最新版本信息、并用做是否更新任务
     */
    private void requestLatestVersion() {
        IBaseLoadHandler handler = new LoadLastestVersionInfoHandler();
        String params = buildVersionParams();
        // A null or empty parameter string (a JSON error) ends the check with no request and no
        // callback.
        if (StringUtils.isEmpty(params)) {
            return;
        }
        UserDataLoader.getInstance().loadLatestVersionInfo(context, this, handler, params);
    }

    /**
     * 最新版本信息获取完成
     */
    private void onVersionInfoReady() {
        int currentVersionCode = Manifest.getVersionCode(context);
        if (null != callBack) {
            callBack.onVersionInfo(upgradeData.versionId, upgradeData.version);
        }
        // Example: installed code 120 and server versionId 125 shows the dialog, while 125 or
        // higher installed gives onNoUpgrade; force == 1 makes the dialog non-cancelable.
        if (currentVersionCode < upgradeData.versionId) {
            upgradeUI.showUpgradeDialog(callBack, upgradeData.updateInfo, "有新版本发布 " + upgradeData.version, String.valueOf(upgradeData.apkSize), upgradeData.force == 1);
        } else {
            if (null != callBack) {
                callBack.onNoUpgrade();
            }
        }
    }

    /**
     * 用户点击取消按钮
     */
    public void onUpgradeDismissed() {
        // Only a forced upgrade reacts to dismissal, by asking whether to quit; an optional one
        // simply closes.
        if (upgradeData.force == 1) {
            upgradeUI.showForceExitDialog();
        }
    }

    public void exitAppIfForced() {
        if (upgradeData.force == 1) {
            ((TikuApp) context.getApplicationContext()).exitApp();
        }
    }

    public void redownload() {
        // Deletes using String.valueOf(versionId), the same key the download and install paths
        // use.
        DownloadFileHelper.deleteDestFile(String.valueOf(upgradeData.versionId));
        // The switch in onEventMainThread has no REDOWNLOAD case, so this post reaches only other
        // subscribers.
        UpgradeMessage message = new UpgradeMessage(UpgradeMessage.Type.REDOWNLOAD);
        EventBus.getDefault().post(message);
    }

    /**
     * 用户点击确认按钮
     */
    public void onUpgradeConfirmed() {
        // A file under this versionId with a matching MD5 is opened directly, with no new
        // download; the cast needs the policy to be built with an Activity context.
        if (isApkDownloaded()) {
            DownloadFileHelper.openApkFile((Activity) context, DownloadFileHelper.getDestFile(String.valueOf(upgradeData.versionId)));
            return;
        }
        startUpgradeService();
    }

    /**
     * 判断用户本地及最新版本的apk
     */
    private boolean isApkDownloaded() {
        return DownloadFileHelper.checkFileMd5(String.valueOf(upgradeData.versionId), upgradeData.md5);
    }

    /**
     * Passes the download URL, versionId as a string (the file key), and force as an int; a
     * failure to start the service is logged and the user sees nothing.
     */
    private void startUpgradeService() {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra("url", upgradeData.downloadUrl);
        intent.putExtra("versionId", String.valueOf(upgradeData.versionId));
        intent.putExtra("force", upgradeData.force);
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            YLog.error(this, e);
        }
    }

    /**
     * EventBus calls this on the main thread because of the method name, so UI updates here need
     * no thread switch.
     */
    public void onEventMainThread(UpgradeMessage message) {
        switch (message.type) {
            case DOWNLOAD_START:
                String version = (String) message.getExtra("version");
                upgradeUI.showUpdating(version);
                break;
            case ON_SERVICE_STARTED:
                upgradeService = (UpgradeService) message.getExtra("service");
                break;
            case DOWNLOAD_PROGRESS_CHANGED:
                // Unboxes an Integer extra, so a missing progress value would throw here.
                int progress = (Integer) message.getExtra("progress");
                upgradeUI.setUpdatingProgress(progress);
                break;
            case DOWNLOAD_FINISH:
                File apkFile = DownloadFileHelper.getDestFile(String.valueOf(upgradeData.versionId));
                // onDownloadFinished fires after installApk whether or not the MD5 check passed,
                // so a failed install reports both onInstallFailed and onDownloadFinished.
                installApk(apkFile);
                upgradeUI.dismissUpdating();
                if (null != callBack) {
                    callBack.onDownloadFinished();
                }
                break;
        }
    }

    /**
     * 安装apk文件
     * <p/>
     * 首先判断apk文件md5是否与预期相同
     */
    private void installApk(File apkFile) {
        if (DownloadFileHelper.verifyFileMd5(apkFile, upgradeData.md5)) {
            DownloadFileHelper.openApkFile((Activity) context, apkFile);
        } else {
            if (null != callBack) {
                callBack.onInstallFailed();
            }
        }
    }

    public boolean isDownloading() {
        return null != upgradeService && upgradeService.isDownloading();
    }

    /**
     * Example result: {"channel":"zaltenex","platform":1,...} when no channel is found; it returns
     * null only after a JSONException.
     */
    private String buildVersionParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            String channel = ChannelUtils.getChannel(context);
            if (StringUtils.isEmpty(channel)) {
                channel = "zaltenex";
            }
            jsonObject.put("channel", channel);
            jsonObject.put("platform", 1);
            jsonObject.put("appId", Manifest.getStringAppId(context));
            jsonObject.put("versionId", Manifest.getVersionCode(context));
            jsonObject.put("version", Manifest.getVersionName(context));
            jsonObject.put("deviceId", Manifest.getDeviceId(context));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void setCallBack(UpgradePolicyCallBack callBack) {
        this.callBack = callBack;
    }

    private class LoadLastestVersionInfoHandler implements IBaseLoadHandler {

        @Override
        public void onDataBack(Object data) {
            // The loader's result is cast straight to UpgradeWrapper.Data and the comparison
            // starts at once.
            upgradeData = (UpgradeWrapper.Data) data;
            onVersionInfoReady();
        }

        @Override
        public void onDataFail(DataFailType failType) {
            // Any failure type is treated as "no upgrade".
            Log.e("TAG", "  onDataFail -----------");
            if (null != callBack) {
                callBack.onNoUpgrade();
            }
        }
    }

}
