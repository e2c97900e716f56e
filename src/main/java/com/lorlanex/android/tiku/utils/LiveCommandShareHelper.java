/*
 * Reads a share command from a plain-text clip, looks it up on the server and, after checking
 * course timing, login and purchase authority, offers to open the matching live class or a
 * purchase page. getShareInfo extracts the key between ￥ signs and requests the share info. Its
 * main-thread callback stores the first list entry in mShareInfoBean, which checkAuthority and the
 * dialog click handlers read later. A user who is not logged in is sent to phone login with
 * LOGIN_REQUEST_CODE instead of the authority check. Both server calls are added to the caller's
 * CompositeSubscription.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.IServerApi;
import com.lorlanex.android.tiku.data.entity.ShareInfo;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.ShareInfoRes;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LiveCommandShareHelper {

    /**
     * Used only to test whether the text holds a ￥-delimited key of word characters; the key
     * itself is taken with COMMAND_REG.
     */
    private static Pattern sPattern = Pattern.compile("￥([\\w]+)￥");
    /**
     * Matches a key together with any parenthesis-free text around it, so a replaceAll with $1
     * keeps only the captured keys.
     */
    private static final String COMMAND_REG = "[^()]*￥([\\w]+)￥[^()]*";
    /**
     * Request code passed to the phone login screen so the host activity can recognise that
     * result.
     */
    public static final int LOGIN_REQUEST_CODE = 9;
    private IServerApi mIServerApi;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Share entry from the last successful lookup; null until onGetShareInfoSuccess runs, then
     * read by checkAuthority and the dialog buttons.
     */
    private ShareInfo.ListBean mShareInfoBean;
    /**
     * Key from the last clipboard parse; it is also written into the shareInfoKey cookie before
     * the purchase page opens.
     */
    private String mShareKey;
    private Activity mActivity;

    /**
     * These ids describe the live room the host is in; the three-argument constructor leaves them
     * at 0.
     */
    private long mSsid;

    private long mSid;

    private long mLessonId;

    private long mRoomId;

    public LiveCommandShareHelper(Activity activity, CompositeSubscription subscription, IServerApi serverApi) {
        mActivity = activity;
        mCompositeSubscription = subscription;
        mIServerApi = serverApi;
    }

    /**
     * Used inside a live room, so that a command for the lesson already open is ignored.
     */
    public LiveCommandShareHelper(Activity activity, CompositeSubscription subscription, IServerApi serverApi, long sid, long ssid, long lessonId, long roomId) {
        mActivity = activity;
        mCompositeSubscription = subscription;
        mIServerApi = serverApi;
        mSid = sid;
        mSsid = ssid;
        mLessonId = lessonId;
        mRoomId = roomId;
    }

    /**
     * Failures are only logged; the user sees no dialog.
     */
    private void onGetShareInfoFailure(Throwable e) {
        YLog.error(this, "onGetShareInfoFailure", e);
    }

    /**
     * Checks run in order: already in this lesson, not yet started, already ended, then login.
     * Each early return ends the flow without an authority request.
     */
    private void onGetShareInfoSuccess(ShareInfoRes res) {
        ShareInfo.ListBean shareInfoBean = res.data.list.get(0);
        // The in-class test compares mSsid with the entry's sid, mSid with its topid and mLessonId
        // with its lessonId; all three must be equal.
        mShareInfoBean = shareInfoBean;

        // 如果已经在当前课程的直播间则直接退出
        if (mSsid == mShareInfoBean.sid && mSid == mShareInfoBean.topid && mLessonId == shareInfoBean.lessonId) {
            YLog.info(this, "sid %d ssid %d lessonId %d is in class. ", shareInfoBean.topid, shareInfoBean.sid, shareInfoBean.lessonId);
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Times are compared as epoch milliseconds, so a course whose start or end equals the
        // current millisecond passes both checks.
        if (currentTimeMillis < shareInfoBean.start_time) {
            // 当前时间小于课程开始时间
            String message = "该课程将于"
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(shareInfoBean.start_time))
                    + "开始";
            // The start time is formatted as yyyy-MM-dd HH:mm:ss in the default locale, and the
            // only button just closes the dialog.
            new CommonDialog.Builder(mActivity)
                    .setTitle(R.string.common_tips)
                    .setMessage(message)
                    .setLeftButton(R.string.ok, null)
                    .show();
            return;
        } else if (currentTimeMillis > shareInfoBean.end_time) {
            // 当前时间大于课程结束时间
            new CommonDialog.Builder(mActivity)
                    .setTitle(R.string.common_tips)
                    .setMessage("该课程直播已经结束")
                    .setLeftButton(R.string.ok, null)
                    .show();
            return;
        }

        // A logged-in user goes straight to the authority check; otherwise login opens for a
        // result and this flow stops here.
        if (UserHelper.isLogined(mActivity)) {
            checkAuthority();
        } else {
            AppRouter.openPhoneLoginForResult(mActivity, LOGIN_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when a key was found and the server request was started; the result
     * arrives later through onGetShareInfoSuccess.
     */
    public boolean getShareInfo() {
        // 获取剪贴板的数据
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        ClipDescription description = clipboard.getPrimaryClipDescription();
        if (description == null) {
            return false;
        }
        // Skips clips whose label equals this app's package name, so text the app placed itself is
        // not parsed as a command.
        if (clipboard.hasPrimaryClip() && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                && !TextUtils.equals(description.getLabel(), mActivity.getPackageName())) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null) {
                return false;
            }
            // Only the first clip item is read; an item with no text gives null here, and the call
            // returns false.
            CharSequence text = clipData.getItemAt(0).getText();
            if (TextUtils.isEmpty(text)) {
                return false;
            }
            String clipText = text.toString();
            Matcher matcher = sPattern.matcher(clipText);
            if (matcher.find()) {
                // Every match of COMMAND_REG is replaced by its captured key, so text such as
                // "open (x) ￥ab12￥ now" becomes "ab12". If find() fails, mShareKey is cleared so a
                // key from an earlier call is not used again.
                mShareKey = clipText.replaceAll(COMMAND_REG, "$1");
            } else {
                mShareKey = null;
            }
            if (TextUtils.isEmpty(mShareKey)) {
                YLog.warn(this, "Sharekey is empty.");
                return false;
            }
            YLog.debug(this, "Sharekey: " + mShareKey);
            // The request runs on a new thread and delivers on the main thread, where dialogs can
            // be shown. The subscription goes into the caller's composite so it can be cancelled
            // with the host.
            mCompositeSubscription.add(mIServerApi.getShareInfo(mShareKey, UserHelper.getUserPassport(mActivity))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ShareInfoRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Callbacks that arrive after the activity started finishing are
                            // dropped, so nothing is shown on a closing activity.
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            onGetShareInfoFailure(e);
                        }

                        @Override
                        public void onNext(ShareInfoRes res) {
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            // The clipboard is emptied only after a successful response, so the
                            // next getShareInfo call finds empty text and returns false instead of
                            // handling the same command again; after an error the command stays.
                            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                            onGetShareInfoSuccess(res);
                        }
                    })
            );
            return true;
        }
        return false;
    }

    /**
     * Needs mShareInfoBean set by onGetShareInfoSuccess, because it sends that entry's clsId with
     * the user's passport.
     */
    public void checkAuthority() {
        mCompositeSubscription.add(mIServerApi
                .checkAuthority(mShareInfoBean.clsId, UserHelper.getUserPassport(mActivity))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckAuthorityRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        // Errors are only logged.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(CheckAuthorityRes checkAuthorityRes) {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        onCheckAuthoritySuccess(checkAuthorityRes);
                    }
                })
        );
    }

    /**
     * An authorised user is asked whether to enter the live room; otherwise a purchase hint is
     * shown, with a buy button only when the entry has an activity_url.
     */
    private void onCheckAuthoritySuccess(CheckAuthorityRes res) {
        if (res.isAuthority()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String msg = mActivity.getString(R.string.message_enter_channel, mShareInfoBean.course_name);
            // Before the start time, the enter-room message is replaced by one that names the
            // start time, but entry is still offered.
            if (System.currentTimeMillis() < mShareInfoBean.start_time) {
                msg = "该课程将于" + simpleDateFormat.format(new Date(mShareInfoBean.start_time)) + "开始,是否现在进入直播间";
            }
            new CommonDialog.Builder(mActivity)
                    .setTitle(R.string.common_tips)
                    .setMessage(msg)
                    .setLeftButton("否", null)
                    .setRightButton("是", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            // Opens the live room using the entry's topid, sid, lessonId, course
                            // name and clsId.
                            LiveEntrance.enterChannelFull(mActivity,
                                    mShareInfoBean.topid,
                                    mShareInfoBean.sid,
                                    mShareInfoBean.lessonId,
                                    mShareInfoBean.course_name,
                                    mShareInfoBean.clsId);
                        }
                    })
                    .show();
        } else {
            // Without an activity_url, the dialog only shows the message_official_buy_course text,
            // with an OK button that closes it.
            if (TextUtils.isEmpty(mShareInfoBean.activity_url)) {
                new CommonDialog.Builder(mActivity)
                        .setTitle(R.string.common_tips)
                        .setMessage(mActivity.getString(R.string.message_official_buy_course))
                        .setRightButton(mActivity.getString(R.string.ok), null)
                        .show();
            } else {
                new CommonDialog.Builder(mActivity)
                        .setTitle(R.string.common_tips)
                        .setMessage(mActivity.getString(R.string.message_buy_course))
                        .setRightButton(mActivity.getString(R.string.buy), new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // The share key is set as a shareInfoKey cookie on two domains, so
                                // the web page opened below can read it.
                                CookieManager cookieManager = CookieManager.getInstance();
                                String primaryCookie = "shareInfoKey=" + mShareKey + "; Domain=.learning.example;";
                                String secondaryCookie = "shareInfoKey=" + mShareKey + "; Domain=.courses.example;";
                                cookieManager.setCookie("learning.example", primaryCookie);
                                cookieManager.setCookie("courses.example", secondaryCookie);
                                // Cookies are flushed to storage on API 21 and above and synced
                                // through CookieSyncManager below that, before the page opens.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    cookieManager.flush();
                                } else {
                                    CookieSyncManager.getInstance().sync();
                                }
                                // Opens activity_url in the in-app browse screen once the cookies
                                // are written.
                                BrowseActivity.openUrl(mActivity, mShareInfoBean.activity_url);
                            }
                        })
                        .show();
            }
        }
    }
}
