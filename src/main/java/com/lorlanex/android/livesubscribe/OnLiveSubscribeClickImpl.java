/*
 * Handles a tap on a live-lesson reservation button. Logged-out users are sent to a login screen.
 * An already reserved live is entered only while it is on air; otherwise a reservation request is
 * sent through the data API, and its result updates the bean, posts a refresh event and then
 * enters the room, opens a sale page or shows a toast. After a reservation made outside the live
 * window, a calendar reminder is written directly when permission exists, or offered through a
 * dialog that asks the hosting Activity, as a PermissionDelegate, for permission. A refusal is
 * stored in shared preferences and suppresses later prompts.
 */
package com.lorlanex.android.livesubscribe;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveSubscribeBean;
import com.velrono.data.server.liveinfo.entity.LiveSubscriceCalendarInfo;
import com.velrono.data.server.liveinfo.entity.SubscribeBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtils;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.lorlanex.android.platform.widgets.BulletinDialog;
import com.lorlanex.android.platform.widgets.HqDialog;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds one SubscribeBean, the Activity and the caller's CompositeSubscription. The setters for
 * source type, share listener and calendar listener should run before onSubscribeClick, because
 * they decide which stat events fire and which callbacks are reached.
 */
public class OnLiveSubscribeClickImpl {

    /**
     * Consecutive codes 0 to 3 for where the click came from; statShareClick and onSubscribeClick
     * compare sourceType against them to pick stat events.
     */
    public static final int SOURCE_FORUM = 0;//直播论坛
    public static final int SOURCE_EXAMINATION = SOURCE_FORUM + 1;
    public static final int SOURCE_LIVE_DETAILS = SOURCE_EXAMINATION + 1;//直播详情
    public static final int SOURCE_SUBSCRIBE_PAGE = SOURCE_LIVE_DETAILS + 1;//预约

    /**
     * Filled from subscribeBean after a successful reservation outside the live window; its
     * handled flag lets requestCalendarPermission show the reminder dialog at most once for this
     * info.
     */
    private LiveSubscriceCalendarInfo calendarInfo;
    private Activity activity;
    private Context context;
    /**
     * Owned by the caller: the reservation request is added to it, so unsubscribing it cancels the
     * request, and it is handed on to the share listener.
     */
    private CompositeSubscription subscription;
    private SubscribeBean subscribeBean;

    /**
     * An int field starts at 0, so without setSourceType the click counts as SOURCE_FORUM.
     */
    private int sourceType;//来源种类，默认为直播论坛

    /**
     * 显示分享弹窗回调
     */
    public OnSharePopWindowListener sharePopWindowListener;
    /**
     * 写入日历回调
     */
    private ISetCalendar calendarListener;


    /**
     * Only stores references and starts nothing. The Activity is used for dialogs, routing,
     * permissions and preferences; the Context for resources, stat events and toasts.
     */
    public OnLiveSubscribeClickImpl(Activity mActivity, Context mContext, SubscribeBean subscribeBean, CompositeSubscription subscription) {
        this.activity = mActivity;
        this.context = mContext;
        this.subscribeBean = subscribeBean;
        this.subscription = subscription;
    }

    /**
     * 预约成功弹出框
     *
     * @param bean
     */
    private void showSubscribeSuccessDialog(final GoodsLiveSubscribeBean bean) {
        String subscribeText = "";
        // The bean type picks the left button text: 1, 2 and 3 map to three strings, and any other
        // value leaves the text empty, which selects the share-only dialog below.
        if (bean.type == 1) {
            subscribeText = context.getResources().getString(R.string.live_subscribe_jump_qq_type);
        } else if (bean.type == 2) {
            subscribeText = context.getResources().getString(R.string.live_subscribe_wechat_type);
        } else if (bean.type == 3) {
            subscribeText = context.getResources().getString(R.string.live_subscribe_download_type);
        }

        if (!TextUtils.isEmpty(subscribeText)) {
            new HqDialog.Builder(activity)
                    .setTitle(R.string.live_subscribe_success_notice)
                    .setIcon(R.mipmap.goods_live_subscribe_success_bg)
                    .setMessage(bean.description)
                    .setShowCloseButton(true)         //显示关闭按钮
                    .setLeftButton(subscribeText, new HqDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(HqDialog dialog, int which) {
                            // jumpToSubscribeTarget branches on the same type values that chose
                            // this button's text.
                            jumpToSubscribeTarget(bean);
                        }
                    }, 1)
                    .setRightButton(R.string.share_subscribe_success_notice, new HqDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(HqDialog dialog, int which) {
                            // The share stat is recorded before the share flow starts, so it is
                            // counted even when showSharePopWindow falls back to a toast.
                            statShareClick();
                            showSharePopWindow();
                        }
                    }, 1)
                    .show();
        } else {
            new HqDialog.Builder(activity)
                    .setTitle(R.string.live_subscribe_success_notice)
                    .setIcon(R.mipmap.goods_live_subscribe_success_bg)
                    .setMessage(bean.description)
                    .setShowCloseButton(true)         //显示关闭按钮
                    .setRightButton(R.string.share_subscribe_success_notice, new HqDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(HqDialog dialog, int which) {
                            statShareClick();
                            showSharePopWindow();
                        }
                    }, 1)
                    .show();
        }
    }

    private void enterLiveRoom() {
        // Records the enter-live stat from the bean's fields before navigating; the room id is
        // sent as a string.
        StatAgent.onEnterLive(activity,subscribeBean.belongPage, "", subscribeBean.liveLessonId, subscribeBean.liveLessonName,
                subscribeBean.secondCategoryId, subscribeBean.secondCategoryName, subscribeBean.categoryId, subscribeBean.categoryName,
                subscribeBean.teacherId, subscribeBean.teacherName, subscribeBean.isSubscribe, null, subscribeBean.isSummit, subscribeBean.isFree,
                String.valueOf(subscribeBean.roomId), subscribeBean.cname, subscribeBean.getStrategyId(), subscribeBean.getStrategyName(),
                subscribeBean.getStrategyBelongExam(), subscribeBean.getStrategySortNum());
        // Opens the full-screen channel with the bean's room, lesson and category fields.
        LiveEntrance.enterChannelFull(activity, subscribeBean.topId, subscribeBean.sid, subscribeBean.lastLessonId, subscribeBean.cname, subscribeBean.roomId,
                subscribeBean.liveLessonId, subscribeBean.secondCategoryId, subscribeBean.secondCategoryName, subscribeBean.liveLessonName);
    }


    private void statShareClick() {
        // Only the live-details and forum sources record a share event; SOURCE_EXAMINATION and
        // SOURCE_SUBSCRIBE_PAGE record nothing.
        switch (sourceType) {
            case SOURCE_EXAMINATION:
                break;
            case SOURCE_LIVE_DETAILS:
                StatAgent.onEvent(context, "LiveDetails_SuccessfulAppointment_clickShare");
                break;
            case SOURCE_FORUM:
                StatAgent.onEvent(context, "LiveForum_SuccessfulAppointment_clickShare");
                break;
        }
    }

    /**
     * 是否需要显示日历权限的说明
     */
    private boolean shouldShowCalendarRationale() {
        // Per the AndroidX contract, this is true when the user has refused the calendar
        // permission before without choosing never to be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR)) {
            return true;
        }
        return false;
    }

    private void showSharePopWindow() {
        // Sharing needs both a listener and a non-null view from it; if either is missing, a toast
        // is shown instead.
        if (null != sharePopWindowListener) {
            View mShareView = sharePopWindowListener.getShareView();
            if (null != mShareView) {
                GoodsLiveShareBean shareBean = sharePopWindowListener.getShareBean();
                sharePopWindowListener.share(activity, subscription, mShareView, shareBean);
            } else {
                ToastUtil.showDefaultMessage(context, "");
            }
        } else {
            ToastUtil.showDefaultMessage(context, "");
        }
    }

    /**
     * 点击直播预约
     */
    public void onSubscribeClick() {
        // Not logged in: inside a OneKeyLoginActivity the stored AccountPrefUtils flag picks phone
        // login (true) or one-key verification (false); any other Activity goes straight to phone
        // login.
        if (!(ServiceFactory.getAccountService().isLogin())) {
            if (activity instanceof OneKeyLoginActivity) {
                boolean enabled = AccountPrefUtils.isLogged(activity);
                if (enabled) {
                    AppRouter.openPhoneLogin(activity);
                } else {
                    ((OneKeyLoginActivity) activity).startOneKeyVerify();
                }
            } else {
                AppRouter.openPhoneLogin(activity);
            }
        } else if (!(ServiceFactory.getAccountService().isLogin())) {
            AppRouter.openBindPhone(activity);
        } else if (subscribeBean.isSubscribe) {
            // Already reserved: the room opens only when now lies within the start and end times,
            // both ends included. For a 10:00 to 11:00 live, a tap at 10:30 enters and a tap at
            // 9:59 does nothing.
            long currentTime = System.currentTimeMillis();
            long liveStartTime = LiveTimeUtils.getLiveStartTime(subscribeBean.startTime);
            long liveEndTime = LiveTimeUtils.getLiveEndTime(subscribeBean.endTime);
            if (liveStartTime <= currentTime && currentTime <= liveEndTime) {
                enterLiveRoom();
            }
        } else {
            // Only the examination source has its own reservation event; every other source
            // records the forum event.
            if (sourceType == SOURCE_EXAMINATION) {
                StatAgent.onEvent(context, "ExaminationChannel_clickReservation");
            } else {
                StatAgent.onEvent(context, "LiveForum_clickReservation");
            }
            subscribeLive(subscribeBean.liveId);
        }
    }

    private void subscribeLive(final int liveId) {
        final String finalBelongPage;
        final String finalSeatNum;
        // The page and seat are copied into finals so the anonymous subscriber can read them
        // later; they are null when no bean is set.
        if (null != subscribeBean) {
            finalBelongPage = subscribeBean.belongPage;
            finalSeatNum = subscribeBean.seatNum;
        } else {
            finalBelongPage = null;
            finalSeatNum = null;
        }
        // The request is built with the account token and added to the shared subscription. The
        // first subscribeOn runs the network call on the io scheduler, and results are observed on
        // the main thread.
        subscription.add(DataApiFactory.getInstance().getOtherjApi().subscribeLiveLesson(ServiceFactory.getAccountService().getToken(), liveId, 3,
                        1, finalBelongPage, finalSeatNum, subscribeBean.getStrategyId(), subscribeBean.getStrategyName(), subscribeBean.getStrategyBelongExam(), subscribeBean.getStrategySortNum())
                .subscribeOn(Schedulers.io())//在Io线程准备数据
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // With the later subscribeOn(mainThread), this runs on the main thread at
                        // subscription time, so the progress dialog is shown safely before the
                        // request starts.
                        ProgressDialogUtil.showProgress(activity);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Subscriber<WechatSaleRes>() {

                    @Override
                    public void onCompleted() {
                        // Called after onNext, so the progress dialog stays up while the result is
                        // handled.
                        ProgressDialogUtil.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // On failure the dialog is dismissed and an error toast is shown; the bean
                        // is left unchanged.
                        ProgressDialogUtil.dismissProgress();
                        ToastUtil.showErrorMessage(context, "");
                    }

                    @Override
                    public void onNext(WechatSaleRes subscribeRes) {
                        // The two result flags are checked separately: this one marks the bean
                        // reserved and notifies other screens, while isSuccessful below decides
                        // what the user sees next.
                        if (subscribeRes.isSubScribeSuccessful()) {
                            if (null != subscribeBean) {
                                subscribeBean.isSubscribe = true;
                                // Posts an EventBus message so listeners of the refresh type can
                                // update this live's reserved state.
                                sendRefreshSubscribeState(subscribeBean.secondCategoryId, liveId);
                            }
                        }
                        if (subscribeRes.isSuccessful()) {
                            long currentTime = System.currentTimeMillis();
                            long liveStartTime = LiveTimeUtils.getLiveStartTime(subscribeBean.startTime);
                            long liveEndTime = LiveTimeUtils.getLiveEndTime(subscribeBean.endTime);
                            // Same inclusive time window as onSubscribeClick: a reservation made
                            // during the live goes straight into the room, and the sale page and
                            // calendar steps are skipped.
                            if (liveStartTime <= currentTime && currentTime <= liveEndTime) {
                                enterLiveRoom();
                            } else {
                                // When the response carries sale data, the data is tagged with
                                // page 3, serialised to JSON and opened with an empty belong page
                                // for the forum source or the captured page otherwise.
                                if (subscribeRes.getData() != null) {
                                    WechatSaleBean wechatSaleBean = subscribeRes.getData();
                                    wechatSaleBean.setFromPage(3);
                                    String belongPage = sourceType == SOURCE_FORUM ? "" : finalBelongPage;
                                    AppRouter.openWechatSale(activity, wechatSaleBean.getJsonString(), belongPage);
                                } else {
                                    ToastUtil.showSuccessMessage(context, "");
                                }
                                /**
                                 * 单独处理日历提醒
                                 * 先判断是否获取日历权限
                                 * 1. 获取则直接写入 设置已处理
                                 * 2. 未获取 且 免广告弹窗链接为空 则获取
                                 * 3. 未获取 且 免广告弹窗链接不为空 则不做任何处理 交由弹窗处理并获取日历权限
                                 */
                                calendarInfo = subscribeBean.getLiveSubscriCalendarInfo();
                                // The info is kept in the field so the later public
                                // requestCalendarPermission call can use it; marking it handled
                                // after a direct write stops that call from showing the dialog
                                // again.
                                if (PermissionUtil.isCalendarPermissionGranted(activity)) {
                                    insertCalendarReminder(subscribeBean.getLiveSubscriCalendarInfo());
                                    calendarInfo.setHasHandle(true);
                                } else if (subscribeRes.getData() == null) {
                                    requestCalendarPermission();
                                }
                            }
                        } else {
                            // Shows the server's own message when the request was not successful.
                            ToastUtil.showErrorMessage(context, subscribeRes.getMessage());
                        }
                    }
                }));
    }

    /**
     * 设置回调
     *
     * @param mOnShareListener
     */
    public void setSharePopWindowListener(OnSharePopWindowListener mOnShareListener) {
        sharePopWindowListener = mOnShareListener;
    }

    /**
     * 日历设置完成回调
     *
     * @param calendarListener
     */
    public void setCalendarListener(ISetCalendar calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * 设置来源类型
     *
     * @param mSourceType
     */
    public void setSourceType(int mSourceType) {
        sourceType = mSourceType;
    }

    /**
     * Replaces the bean used by later clicks; an in-flight request keeps writing to whatever the
     * field holds when its result arrives.
     */
    public void setSubscribeBean(SubscribeBean mSubscribeBean) {
        subscribeBean = mSubscribeBean;
    }


    /**
     * 跳转文案
     *
     * @param bean
     */
    private void jumpToSubscribeTarget(GoodsLiveSubscribeBean bean) {

        // Type 1 opens QQ and shows a toast if that throws; type 2 copies the WeChat id; type 3
        // opens the download URL; any other type does nothing.
        if (bean.type == 1) {
            try {
                ServiceFactory.getAppService().openQq(activity, bean.qq);
            } catch (Exception e) {
                ToastUtil.showDefaultMessage(context, context.getString(R.string.open_qq_service_error));
            }
        } else if (bean.type == 2) {
            copyWechatNumber(bean.weixin);
        } else if (bean.type == 3) {
            ServiceFactory.getAppService().openDownloadUrl(activity, bean.appid, bean.androidDownloadUrl);
        }
    }

    /**
     * @param wechatNum 微信号
     */

    private void copyWechatNumber(String wechatNum) {
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("text", wechatNum);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            ToastUtil.showDefaultMessage(context, "微信号已复制");
        }
    }

    /**
     * 直播付款
     *
     * @param bean
     */
    private void showPayNotice(final GoodsLiveSubscribeBean bean) {
        // The left button only closes the dialog. The right button records a stat and opens the
        // course detail when jumpLink parses as an int: "123" opens course 123, "abc" throws and
        // shows a toast, and an empty link does nothing.
        new HqDialog.Builder(activity)
                .setTitle(R.string.live_pay_notice)
                .setIcon(R.mipmap.goods_live_pay_notice_bg)
                .setMessage(R.string.goods_live_not_free_notice)
                .setLeftButton(R.string.refuse, new HqDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(HqDialog dialog, int which) {

                    }
                }, 2)
                .setRightButton(R.string.goto_buy_live_goods, new HqDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(HqDialog dialog, int which) {
                        StatAgent.onEvent(context, "LiveForum_PaidGuidance_clickGoto");
                        if (!TextUtils.isEmpty(bean.jumpLink)) {
                            //跳转课程详情
                            try {
                                AppRouter.openGoodsCourseDetail(activity, Integer.parseInt(bean.jumpLink), "", "");
                            } catch (NumberFormatException e) {
                                ToastUtil.showDefaultMessage(context, "");
                            }
                        }
                    }
                }, 1)
                .show();
    }

    /**
     * 刷新预约信息
     *
     * @param secondSubjectId
     * @param liveId
     */

    private void sendRefreshSubscribeState(int secondSubjectId, int liveId) {
        // Subscribers of this type read the secondCategoryId and liveId keys, so renaming them
        // breaks the receivers.
        LogicMessage message = LogicMessage.create(LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE);
        message.put("secondCategoryId", secondSubjectId);
        message.put("liveId", liveId);
        EventBus.getDefault().post(message);
    }

    /**
     * 请求日历权限. 必须实现PermissionDelegate.
     */
    public void requestCalendarPermission() {
        // Without an Activity there is nothing to check permissions against, to read preferences
        // from, or to host a dialog.
        if (activity == null) {
            return;
        }
        boolean calendarPermission = PermissionUtil.isCalendarPermissionGranted(activity);
        boolean rationale = shouldShowCalendarRationale();

        // Returns early only when permission is missing, no rationale is due and the stored
        // refusal flag is set. If permission is already granted, the dialog can still appear.
        if (!calendarPermission && !rationale) {
            if (isCalendarPermissionDenied()) {
                /**
                 * 用户拒绝过且选择了不再询问
                 */
                return;
            }
        }
        // The flag is set before the dialog is shown, so repeated calls, including a second tap,
        // never show it twice for the same info.
        if (calendarInfo != null && !calendarInfo.isHandled()) {
            calendarInfo.setHasHandle(true);
            // 弹出日历对话框
            final BulletinDialog bulletinDialog = new BulletinDialog(activity);
            bulletinDialog.setTitle("");
            bulletinDialog.setMessage(activity.getResources().getString(R.string.calendar_permission_request_tips));
            bulletinDialog.setConfirmText("");
            bulletinDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bulletinDialog.dismiss();
                    // Confirming dismisses the dialog and starts the real permission request with
                    // the stored info; cancelling leaves the info marked handled.
                    addCalendarEvent(calendarInfo);
                }
            });
            bulletinDialog.setCancelable(true);
            bulletinDialog.show();
        }
    }

    /**
     * Does nothing for null info, or when the Activity is missing or does not implement
     * PermissionDelegate, so hosts must implement it for the reminder to be written.
     */
    public void addCalendarEvent(final LiveSubscriceCalendarInfo calendarInfo) {
        if (calendarInfo == null) {
            return;
        }

        // 权限申请
        if (activity != null && activity instanceof PermissionDelegate) {
            ((PermissionDelegate) activity).requestCalendarPermissions(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                @Override
                public void onGranted() {
                    // 有权限，执行正常流程
                    insertCalendarReminder(calendarInfo);
                }

                @Override
                public boolean onDenied(Boolean neverAsk) {
                    // Any refusal, whether or not neverAsk is set, stores the refusal flag, which
                    // makes requestCalendarPermission return early on later calls that see no
                    // rationale.
                    setCalendarPermissionDenied(true);
                    return true;
                }
            });
        }
    }

    /**
     * Writes the reminder from the info's title, description, times and remind settings, then
     * notifies the calendar listener if one is set.
     */
    private void insertCalendarReminder(LiveSubscriceCalendarInfo reminderInfo) {
        CalendarReminderUtils.addReminder(activity,
                reminderInfo.getInsertTitle(),
                reminderInfo.getDescription(),
                reminderInfo.getReminderTime(),
                reminderInfo.getEndTime(),
                reminderInfo.getRemind(),
                reminderInfo.getPreviousMinutesval());
        if (calendarListener != null) {
            calendarListener.onCalendarSet();
        }
    }

    /**
     * Private preferences file shared by the two refusal-flag methods below.
     */
    protected SharedPreferences getPrefs() {
        return activity.getSharedPreferences("preference.common", Context.MODE_PRIVATE);
    }

    /**
     * Stored with apply(), so the write happens in the background and a read right after it
     * already sees the new value.
     */
    public void setCalendarPermissionDenied(boolean denied) {
        getPrefs().edit().putBoolean("live_calendar_permission_denied", denied).apply();
    }

    /**
     * Defaults to false, so prompts are allowed until a refusal is recorded.
     */
    public boolean isCalendarPermissionDenied() {
        return getPrefs().getBoolean("live_calendar_permission_denied", false);
    }


    /**
     * Supplies the share view and data; when getShareView returns null, showSharePopWindow shows a
     * toast instead of calling share.
     */
    public interface OnSharePopWindowListener {
        View getShareView();

        void share(Activity activity, CompositeSubscription subscription, View mShareView, GoodsLiveShareBean shareBean);

        GoodsLiveShareBean getShareBean();
    }

    /**
     * Called after every reminder write, whether it came from the direct path or from the
     * permission dialog.
     */
    public interface ISetCalendar {
        void onCalendarSet();
    }

}
