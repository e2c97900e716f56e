/*
 * Contract for the app-wide service that ServiceFactory returns under the "app" key. It covers app
 * and device info, click tracking and event reporting, preference-backed settings, UI messages,
 * category names, sharing and third-party ids, and URL and page navigation. Several default
 * methods are aliases that forward to one abstract method and ignore any extra Context argument,
 * so an implementation only has to supply the abstract form. Overloads with the same name differ
 * in argument types, such as an int or String position, or an int category or String order id.
 */
package com.lorlanex.android.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Set;

public interface IAppService {

    int getVersionCode();
    String getVersionName();
    String getAppName(Context context);
    String getPackageName(Context context);
    void addPrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    String getModel();
    String getBrand();

    /**
     * Takes the click position as an int; trackViewClickWithStrings is the same call with the
     * position as a String.
     */
    void trackViewClick(View v,
                        Context ctx,
                        String action,
                        String pageName,
                        int position,
                        String posValue,
                        String keyName,
                        String keyParams,
                        String eventValue);

    void trackViewClickWithStrings(View v,
                        Context ctx,
                        String action,
                        String pageName,
                        String position,
                        String posValue,
                        String keyName,
                        String keyParams,
                        String eventValue);

    boolean isLoggedIn(Context context);
    void setFlag(Context context, boolean flag);

    void setLongValue(Context context, long longValue);

    String getRegion();

    void setMode(int mode);
    void setCacheSize(int cacheSize);
    void reportEvent(Context context, int event, String params, String subParams, String content,
                     boolean ext);

    void reportPageEvent(Context context, String pageName, String startKey, String endKey, String content);
    void reportError(Context context, Throwable throwable);
    String getStringOrDefault(String key, String def);
    String getUserAgent(Context context);
    void removePrefListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    String getDeviceId();
    String getBuildType();
    String getChannelId();
    String getImei(Context context);

    boolean isDebug();
    void showMessage(Context context, String msg);
    void showToast(Context context, String msg);
    void showDialog(Activity context, String title, String message);
    String getTokenFor(Context context);
    String getNetworkType(Context context);
    String getOsVersion(Context context);
    int getMinSdk();
    int getTargetSdk();
    String getAppKey();
    Set<String> getPermissions(Context context);
    void showIntProgress(Context context, int current, int total);

    String getStringResource(int resId);

    @Deprecated
    int getLegacyFlavor();
    String getChannel();

    String getAppChannel(Context context);
    String getAppId();
    Set<String> getDeviceIds(Context context);

    /**
     * Ignores the context and returns the context-free getDeviceId, so implementers override that
     * one.
     */
    default String getDeviceId(Context context) {
        return getDeviceId();
    }

    /** 考试分类（二级类目）的名称 */
    String getCategoryName(int categoryId);

    /**
     * Treats a second-category id as a category id, so overriding getCategoryName changes both
     * methods.
     */
    default String getSecondCategoryName(int secondCategoryId) {
        return getCategoryName(secondCategoryId);
    }

    String getOrgName(int categoryId);

    /** 用户选择的考试意向（二级类目 id） */
    String getIntentCategoryId(Context context);

    /** 服务端 H5 页面的基础地址 */
    String getBaseUrl();
    String getAppGid(Context context);

    /** 用户选择的视频清晰度 */
    int getVideoQuality();
    int getExaminationId(Context context);
    int getLastSecondCategoryId(Context context);
    /**
     * The saver takes no Context, while its reader getLastSecondCategoryId does.
     */
    void saveLastSecondCategoryId(int secondCategoryId);

    /** 非 Wi-Fi 下是否允许播放视频 */
    boolean isMobileNetPlayAllowed(Context context);

    /**
     * Alias that returns the same value as isMobileNetPlayAllowed, which setMobileNetPlayAllowed
     * below writes.
     */
    default boolean isAllowMobileNetworkPlay(Context context) {
        return isMobileNetPlayAllowed(context);
    }

    void setMobileNetPlayAllowed(Context context, boolean allowed);
    boolean isAutoPlayEnabled();

    /** 微信开放平台的 AppId */
    String getWeChatAppId();

    /**
     * Both WeChat aliases return getWeChatAppId; the Context is not used.
     */
    default String getWechatAppId(Context context) {
        return getWeChatAppId();
    }

    default String getWxAppId() {
        return getWeChatAppId();
    }

    String getMiniProgramId(Context context);
    String getMiniProgramUserName();
    String getMiniProgramOriginalId();
    String getMiniProgramWebpageUrl();
    String getMiniProgramLivePath();
    String getWebId();
    String getThirdAddInfo();
    String getShareBaseUrl();

    /** 在 url 后拼上来源等统计参数 */
    String buildUrl(String url, String source);

    /** 打开网页或应用内路由地址，带来源页面、位置、序号统计 */
    void openUrl(Context context, String url);
    /**
     * Adds belongPage, belongSeat and seatNum to the plain openUrl above; the handleUrl overloads
     * take the same statistics arguments.
     */
    void openUrl(Context context, String url, String belongPage, String belongSeat, String seatNum);
    void handleUrl(Context context, String url, String belongPage, String belongSeat, String seatNum);
    /**
     * Takes an int id and a fromBanner flag instead of a URL; openDetailPage has the same
     * parameters.
     */
    void handleUrl(Context context, int id, String belongPage, String belongSeat, String seatNum, boolean fromBanner);
    void openDetailPage(Context context, int id, String belongPage, String belongSeat, String seatNum, boolean fromBanner);
    void openStrategyPage(Context context, int strategyId, int position);
    void openQq(Activity activity, String qq);
    void openDownloadUrl(Activity activity, String appId, String downloadUrl);
    /**
     * Needs both an Activity and a Context, and takes every amount and order field as a string.
     */
    void openMakeReceipt(Activity activity, Context context, String orderId, String money, String orderPrice,
                         String studyCardPayed, String payPrice, String source, String from);

    /** 咨询客服（商品页） */
    void startConsult(View view, Activity activity, String source, String title, int secondCategory,
                      String goodsName, String shareUrl, String picture, String price);

    /** 咨询客服（订单页） */
    void startConsult(View view, Activity activity, String source, String title, String orderId,
                      String goodsName, String shareUrl, String picture, String price);
}
