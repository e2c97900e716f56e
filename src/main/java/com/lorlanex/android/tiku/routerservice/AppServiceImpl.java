package com.lorlanex.android.tiku.routerservice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.velrono.data.server.entity.Category;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.kf.KFHelper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.QQApi;
import com.lorlanex.android.tiku.utils.URLUtils;
import com.qiyukf.unicorn.api.ProductDetail;
import com.sankuai.waimai.router.annotation.RouterService;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton IAppService registered under key "app". Several getters return values that do not
 * match their names, so callers depend on these exact return values.
 */
@RouterService(interfaces = IAppService.class, key = "app", singleton = true)
public class AppServiceImpl implements IAppService {

    @Override
    public String getVersionName() {
        // Returns the H5 base URL constant, not a version name.
        return Constants.H5_BASE_URL;
    }

    @Override
    public void showIntProgress(Context context, int intValue, int key) {
    }

    @Override
    public void setLongValue(Context context, long value) {
    }

    @Override
    public void trackViewClickWithStrings(View view, Context context, String unique, String entrance, String subject, String parentName,String style,String parentId,String entranceId) {
        // Opens a consult session with a product card; entranceId is sent as the description and
        // parentId as the note.
        KFHelper.openConsultSession(view,
                context,
                unique,
                entrance,
                new ProductDetail.Builder()
                        .setTitle(subject)
                        .setDesc(entranceId)
                        .setNote(parentId)
                        .setActionText("发送订单")
                        .setAlwaysSend(true)
                        .setSendByUser(true)
                        .build(),
                "商品咨询",
                false);
    }

    @Override
    public void setMode(int packageName) {
        // Stores the given value as the live exam id.
        EduPrefStore.setLiveExamId(packageName);
    }

    @Override
    public void trackViewClick(View view, Context context, String unique, String title, int entrance, String subject, String parentName, String style, String parentId) {
        // Opens a product consult; a null subject becomes an empty title, parentName is used as
        // the URL and style as the picture.
        KFHelper.openProductConsult(view,
                context,
                unique,
                title,
                new ProductDetail.Builder()
                        .setTitle(subject == null ? "" : subject)
                        .setUrl(parentName)
                        .setPicture(style)
                        .setDesc("")
                        .setNote(parentId)
                        .setActionText("发给客服")
                        .setAlwaysSend(true)
                        .build(),
                entrance);
    }

    @Override
    public void showDialog(Activity context, String title, String message) {
    }

    @Override
    public void showToast(Context context, String message) {
        // Passes the message to AppRedirecter as a redirect target instead of showing a toast.
        AppRedirecter.redirect(context, message, null, null, null, null);
    }

    @Override
    public void reportError(Context context, Throwable throwable) {
    }

    @Override
    public void setFlag(Context ctx, boolean isDebug) {
    }

    @Override
    public void reportPageEvent(Context context, String pageName, String title, String titleid, String seatCode) {
        // Forwards the page name, title, title id and seat code to AppRedirecter, with the second
        // argument left null.
        AppRedirecter.redirect(context, pageName, null, title, titleid, seatCode);
    }

    @Override
    public String getRegion() {
        return TikuApp.region;
    }

    @Override
    public void addPrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public void reportEvent(Context context, int eventID, String accountId, String activityId, String duration, boolean isPlay) {
    }

    @Override
    public int getTargetSdk() {
        // Returns the organisation id for the app instance.
        return Constants.getOrgId(TikuApp.getInstance2());
    }

    @Override
    public String getDeviceId() {
        return Constants.DEVICE_TOKEN;
    }

    @Override
    public String getChannel() {
        // Returns a fixed page path string.
        return "pages/liveDetail/liveDetail";
    }

    @Override
    public String getAppName(Context context) {
        return Constants.TOKEN;
    }

    @Override
    public String getToken(Context context) {
        return Constants.TOKEN;
    }

    @Override
    public int getMinSdk() {
        // Fixed value; callers get this number, not an SDK level.
        return 7825;
    }

    @Override
    public int getVersionCode() {
        // Always 0.
        return 0;
    }

    @Override
    public String getUserAgent(Context context) {
        return "YOUR_GH_ID_1";
    }

    @Override
    public String getNetworkType(Context context) {
        // Returns the current second category for the given context.
        return EduPrefStore.getInstance().getCurrentSecondCategory(context);
    }

    @Override
    public String getOsVersion(Context context) {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public String getAppKey() {
        return Constants.APP_KEY;
    }

    @Override
    public boolean isLoggedIn(Context context) {
        // Always true, whatever the session state.
        return true;
    }

    @Override
    public String getBrand() {
        return "hqwxlive_wxapp";
    }

    @Override
    public String getPackageName(Context context) {
        return "YOUR_GH_ID_2";
    }

    @Override
    public String getChannelId() {
        // Returns the stored WeChat detail info.
        return EduPrefStore.getWeChatDetailInfo();
    }

    @Override
    public String getStringResource(int orgId) {
        // Looks up a category by id and returns its name, or null if no category has that id.
        Category mCategory = DbStore.getInstance().getCategoryStorage().getCategory(orgId);
        return mCategory != null ? mCategory.name : null;
    }

    @Override
    public Set<String> getPermissions(Context context) {
        // Holds a single value, the current second category.
        Set<String> set = new HashSet<>(1);
        set.add(EduPrefStore.getInstance().getCurrentSecondCategory(context));
        return set;
    }

    @Override
    public String getStringOrDefault(String key, String second) {
        // Builds a URL from key and second through URLUtils.addNewGiftParameter.
        String fullUrl = URLUtils.addNewGiftParameter(key, second);
        return fullUrl;
    }

    @Override
    public boolean isDebug() {
        // Returns the auto-play list video preference.
        return EduPrefStore.isAutoPlayListVideo();
    }

    @Override
    public String getBuildType() {
        return "YOUR_GH_ID_3";
    }

    @Override
    public void showMessage(Context context, String message) {
        // Opens a QQ group using the message as its key.
        QQApi.openQQGroup(context, message);
    }

    @Override
    public int getLegacyFlavor() {
        // Returns the launcher icon resource id.
        return R.mipmap.ic_launcher;
    }

    @Override
    public void setIntValue(int value) {

    }

    @Override
    public String getImei(Context applicationContext) {
        // Returns the WeChat app id constant.
        return Constants.WX_APP_ID;
    }

    @Override
    public String getModel() {
        // Always null; callers must handle this.
        return null;
    }

    @Override
    public void removePrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    }
}
