/*
 * Implements the app-wide service that other modules look up through the router registry under key
 * app as a singleton. Most getters return a Constants value, a fixed literal, or a value read from
 * EduPrefStore, PrefStore or the category database, and several expose the same source under
 * different names. Navigation calls end in AppRedirecter.redirect, GoodsDetailActivity.start, a
 * KFHelper consult, or QQApi.openQQGroup. Many methods delegate to a sibling here, so changing one
 * changes what the sibling's callers see too.
 */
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
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.QQApi;
import com.lorlanex.android.tiku.utils.URLUtils;
import com.qiyukf.unicorn.api.ProductDetail;
import com.sankuai.waimai.router.annotation.RouterService;

import java.util.HashSet;
import java.util.Set;

@RouterService(interfaces = IAppService.class, key = "app", singleton = true)
public class AppServiceImpl implements IAppService {

    /**
     * Returns the H5 base url, the same constant given by getBaseUrl, getShareBaseUrl and
     * getMiniProgramWebpageUrl.
     */
    @Override
    public String getVersionName() {
        return Constants.H5_BASE_URL;
    }

    @Override
    public void showIntProgress(Context context, int intValue, int key) {
    }

    @Override
    public void setLongValue(Context context, long value) {
    }

    /**
     * Opens a consult session whose product card takes subject as its title, entranceId as its
     * description and parentId as its note. unique and entrance are passed on as the session's
     * first two strings. openMakeReceipt and the String-typed startConsult reach this method with
     * their arguments in shifted positions.
     */
    @Override
    public void trackViewClickWithStrings(View view, Context context, String unique, String entrance, String subject, String parentName,String style,String parentId,String entranceId) {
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

    /**
     * Writes to the same live exam id preference as saveLastSecondCategoryId, so
     * getLastSecondCategoryId returns the value set here.
     */
    @Override
    public void setMode(int packageName) {
        EduPrefStore.setLiveExamId(packageName);
    }

    /**
     * Opens a product consult. A null subject becomes an empty title, parentName fills the card
     * url, style the picture and parentId the note, and the int entrance is passed as the last
     * argument.
     */
    @Override
    public void trackViewClick(View view, Context context, String unique, String title, int entrance, String subject, String parentName, String style, String parentId) {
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

    /**
     * The message is handed to AppRedirecter.redirect as a url, exactly as openUrl(context, url)
     * does.
     */
    @Override
    public void showToast(Context context, String message) {
        AppRedirecter.redirect(context, message, null, null, null, null);
    }

    @Override
    public void reportError(Context context, Throwable throwable) {
    }

    @Override
    public void setFlag(Context ctx, boolean isDebug) {
    }

    /**
     * pageName is redirected as the url, while title, titleid and seatCode fill the page, seat and
     * seat number slots.
     */
    @Override
    public void reportPageEvent(Context context, String pageName, String title, String titleid, String seatCode) {
        AppRedirecter.redirect(context, pageName, null, title, titleid, seatCode);
    }

    /**
     * Reads the static TikuApp.region field at call time.
     */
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

    /**
     * Returns the org id from Constants using the application instance; getAppGid gives the same
     * id as a string, but reads it through the passed context.
     */
    @Override
    public int getTargetSdk() {
        return Constants.getOrgId(TikuApp.getInstance2());
    }

    @Override
    public String getDeviceId() {
        return Constants.DEVICE_TOKEN;
    }

    /**
     * Returns a fixed page path; getMiniProgramLivePath delegates here.
     */
    @Override
    public String getChannel() {
        return "pages/liveDetail/liveDetail";
    }

    /**
     * Returns Constants.TOKEN, the same value as getTokenFor.
     */
    @Override
    public String getAppName(Context context) {
        return Constants.TOKEN;
    }

    @Override
    public String getTokenFor(Context context) {
        return Constants.TOKEN;
    }

    @Override
    public int getMinSdk() {
        return 7825;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    /**
     * Fixed string that getMiniProgramId also returns.
     */
    @Override
    public String getUserAgent(Context context) {
        return "YOUR_GH_ID_1";
    }

    /**
     * Returns the current second category id string from EduPrefStore, the same value behind
     * getIntentCategoryId, getPermissions and getExaminationId.
     */
    @Override
    public String getNetworkType(Context context) {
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
        return true;
    }

    /**
     * Fixed string that getWebId also returns.
     */
    @Override
    public String getBrand() {
        return "hqwxlive_wxapp";
    }

    @Override
    public String getPackageName(Context context) {
        return "YOUR_GH_ID_2";
    }

    /**
     * Reads the stored detail info, the same value getThirdAddInfo returns.
     */
    @Override
    public String getChannelId() {
        return EduPrefStore.getWeChatDetailInfo();
    }

    /**
     * Looks the id up in the category storage and returns its name, or null when no category has
     * that id; getCategoryName delegates here.
     */
    @Override
    public String getStringResource(int orgId) {
        Category mCategory = DbStore.getInstance().getCategoryStorage().getCategoryById(orgId);
        return mCategory != null ? mCategory.name : null;
    }

    /**
     * Always a one-element set holding the current second category id. HashSet keeps a null
     * element, so a null id comes back as a set containing null rather than an empty set.
     */
    @Override
    public Set<String> getPermissions(Context context) {
        Set<String> set = new HashSet<>(1);
        set.add(EduPrefStore.getInstance().getCurrentSecondCategory(context));
        return set;
    }

    /**
     * buildUrl delegates here, so both produce the same string for the same two inputs.
     */
    @Override
    public String getStringOrDefault(String key, String second) {
        String fullUrl = URLUtils.addNewGiftParameter(key, second);
        return fullUrl;
    }

    /**
     * Returns the list video auto-play preference, the same value as isAutoPlayEnabled.
     */
    @Override
    public boolean isDebug() {
        return EduPrefStore.isAutoPlayListVideo();
    }

    @Override
    public String getBuildType() {
        return "YOUR_GH_ID_3";
    }

    /**
     * Passes the message to QQApi.openQQGroup as its group argument, as openQq does with its qq
     * string.
     */
    @Override
    public void showMessage(Context context, String message) {
        QQApi.openQQGroup(context, message);
    }

    @Override
    public int getLegacyFlavor() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public void setCacheSize(int value) {

    }

    /**
     * Returns the same Constants.WX_APP_ID as getWeChatAppId.
     */
    @Override
    public String getImei(Context applicationContext) {
        return Constants.WX_APP_ID;
    }

    @Override
    public String getModel() {
        return null;
    }

    @Override
    public void removePrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public String getAppChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }

    /**
     * Uses the application instance rather than a caller context to read the app id through
     * Manifest.
     */
    @Override
    public String getAppId() {
        return Manifest.getStringAppId(TikuApp.getInstance2());
    }

    /**
     * Only a non-null, non-empty device id is added, so the set is either empty or holds exactly
     * one id.
     */
    @Override
    public Set<String> getDeviceIds(Context context) {
        Set<String> set = new HashSet<>(1);
        String deviceId = Manifest.getDeviceId(context);
        if (deviceId != null && deviceId.length() > 0) {
            set.add(deviceId);
        }
        return set;
    }

    @Override
    public String getCategoryName(int categoryId) {
        return getStringResource(categoryId);
    }

    @Override
    public String getOrgName(int categoryId) {
        // The org is the parent (first level) category of the exam category.
        Category category = DbStore.getInstance().getCategoryStorage().getCategoryById(categoryId);
        // An unknown id yields null rather than a fallback name.
        if (category == null) {
            return null;
        }
        // A parent_id of 0 or less skips the second lookup. For example, category 12 with
        // parent_id 3 returns the name of category 3, and if category 3 is missing from storage,
        // the name of category 12 is returned instead.
        Category parent = category.parent_id > 0
                ? DbStore.getInstance().getCategoryStorage().getCategoryById(category.parent_id) : null;
        return parent != null ? parent.name : category.name;
    }

    @Override
    public String getIntentCategoryId(Context context) {
        return EduPrefStore.getInstance().getCurrentSecondCategory(context);
    }

    @Override
    public String getBaseUrl() {
        return Constants.H5_BASE_URL;
    }

    /**
     * Same org id as getTargetSdk, converted to a string, so 5 becomes the text 5.
     */
    @Override
    public String getAppGid(Context context) {
        return String.valueOf(Constants.getOrgId(context));
    }

    /**
     * Returns the stored default video definition from PrefStore.
     */
    @Override
    public int getVideoQuality() {
        return PrefStore.getInstance().getVideoDefinition();
    }

    @Override
    public int getExaminationId(Context context) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
        // all of these map to 0; a stored 5023 yields 5023.
        try {
            return Integer.parseInt(EduPrefStore.getInstance().getCurrentSecondCategory(context));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads the live exam id that setMode and saveLastSecondCategoryId write.
     */
    @Override
    public int getLastSecondCategoryId(Context context) {
        return EduPrefStore.getLiveExamId();
    }

    @Override
    public void saveLastSecondCategoryId(int secondCategoryId) {
        EduPrefStore.setLiveExamId(secondCategoryId);
    }

    /**
     * Backed by PrefStore's mobile network play flag; setMobileNetPlayAllowed writes the same
     * flag.
     */
    @Override
    public boolean isMobileNetPlayAllowed(Context context) {
        return PrefStore.getInstance().isAllowMobileNetPlay();
    }

    @Override
    public void setMobileNetPlayAllowed(Context context, boolean allowed) {
        PrefStore.getInstance().setAllowMobileNetPlay(allowed);
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return EduPrefStore.isAutoPlayListVideo();
    }

    @Override
    public String getWeChatAppId() {
        return Constants.WX_APP_ID;
    }

    @Override
    public String getMiniProgramId(Context context) {
        return getUserAgent(context);
    }

    /**
     * getMiniProgramUserName and getMiniProgramOriginalId both return the fixed string from
     * getBuildType.
     */
    @Override
    public String getMiniProgramUserName() {
        return getBuildType();
    }

    @Override
    public String getMiniProgramOriginalId() {
        return getBuildType();
    }

    @Override
    public String getMiniProgramWebpageUrl() {
        return Constants.H5_BASE_URL;
    }

    @Override
    public String getMiniProgramLivePath() {
        return getChannel();
    }

    @Override
    public String getWebId() {
        return getBrand();
    }

    @Override
    public String getThirdAddInfo() {
        return EduPrefStore.getWeChatDetailInfo();
    }

    @Override
    public String getShareBaseUrl() {
        return Constants.H5_BASE_URL;
    }

    @Override
    public String buildUrl(String url, String source) {
        return getStringOrDefault(url, source);
    }

    /**
     * Passes a null second argument and gives no page, seat or seat number.
     */
    @Override
    public void openUrl(Context context, String url) {
        AppRedirecter.redirect(context, url, null, null, null, null);
    }

    @Override
    public void openUrl(Context context, String url, String belongPage, String belongSeat, String seatNum) {
        AppRedirecter.redirect(context, url, null, belongPage, belongSeat, seatNum);
    }

    /**
     * Behaves the same as the five-argument openUrl, forwarding the page, seat and seat number.
     */
    @Override
    public void handleUrl(Context context, String url, String belongPage, String belongSeat, String seatNum) {
        AppRedirecter.redirect(context, url, null, belongPage, belongSeat, seatNum);
    }

    /**
     * Goes through openDetailPage, which opens GoodsDetailActivity for the id with the page, seat
     * and seat number.
     */
    @Override
    public void handleUrl(Context context, int id, String belongPage, String belongSeat, String seatNum, boolean fromBanner) {
        openDetailPage(context, id, belongPage, belongSeat, seatNum, fromBanner);
    }

    @Override
    public void openDetailPage(Context context, int id, String belongPage, String belongSeat, String seatNum, boolean fromBanner) {
        GoodsDetailActivity.start(context, id, belongPage, belongSeat, seatNum);
    }

    @Override
    public void openStrategyPage(Context context, int strategyId, int position) {
    }

    @Override
    public void openQq(Activity activity, String qq) {
        QQApi.openQQGroup(activity, qq);
    }

    /**
     * Redirects only when downloadUrl is non-null and non-empty; otherwise nothing happens.
     */
    @Override
    public void openDownloadUrl(Activity activity, String appId, String downloadUrl) {
        if (downloadUrl != null && downloadUrl.length() > 0) {
            AppRedirecter.redirect(activity, downloadUrl, null, null, null, null);
        }
    }

    /**
     * Maps into trackViewClickWithStrings with a fixed entrance label. orderId becomes the card
     * title, payPrice its description and studyCardPayed its note, while source becomes the unique
     * value.
     */
    @Override
    public void openMakeReceipt(Activity activity, Context context, String orderId, String money, String orderPrice,
                                String studyCardPayed, String payPrice, String source, String from) {
        // 开发票通过客服会话完成：带上订单信息打开咨询
        trackViewClickWithStrings(null, context, source, "开发票", orderId, money, orderPrice, studyCardPayed, payPrice);
    }

    /**
     * Forwards to trackViewClick. goodsName becomes the card title, shareUrl its url, picture its
     * picture and price its note, with secondCategory as the int entrance.
     */
    @Override
    public void startConsult(View view, Activity activity, String source, String title, int secondCategory,
                             String goodsName, String shareUrl, String picture, String price) {
        trackViewClick(view, activity, source, title, secondCategory, goodsName, shareUrl, picture, price);
    }

    /**
     * Forwards to trackViewClickWithStrings. orderId becomes the card title, price the description
     * and picture the note.
     */
    @Override
    public void startConsult(View view, Activity activity, String source, String title, String orderId,
                             String goodsName, String shareUrl, String picture, String price) {
        trackViewClickWithStrings(view, activity, source, title, orderId, goodsName, shareUrl, picture, price);
    }
}
