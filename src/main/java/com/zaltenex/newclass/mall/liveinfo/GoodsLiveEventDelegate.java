/*
 * Turns taps on live-lesson rows into analytics events and navigation, and turns taps on a row's
 * subscribe button into a SubscribeBean that is handed to one OnLiveSubscribeClickImpl. Hosts get
 * the listener through getItemClickListener and pass it to each row model. The source value picks
 * the event names and the belongPage label: 1 for the channel page, anything else for the live
 * auditorium. release forwards to the subscribe helper's calendar-permission request, but only
 * once a subscribe tap has created that helper.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.velrono.data.server.liveinfo.entity.SubscribeBean;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelBaseLiveViewHolder;
import com.zaltenex.newclass.mall.liveinfo.logic.OnLiveShareWindowImpl;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.stat.StatAgent;

import rx.subscriptions.CompositeSubscription;

public class GoodsLiveEventDelegate {

    private Activity activity;
    private CompositeSubscription subscription;
    private OnLiveSubscribeClickImpl subscribeClick;
    private View shareView;
    private GoodsLiveDetailBean currentLiveDetail;
    /**
     * Only the value 1 is checked; every other value gets the live-auditorium event names and page
     * label. The value is also passed to the subscribe helper through setSourceType.
     */
    protected int source;

    /**
     * 当前页面来源
     */
    public GoodsLiveEventDelegate(Activity activity, CompositeSubscription subscription, View shareView, int source) {
        // The Activity, subscription and share view are kept and later passed to the subscribe and
        // share helpers, so they must outlive this delegate's use.
        this.activity = activity;
        this.subscription = subscription;
        this.shareView = shareView;
        this.source = source;
    }

    /**
     * 预约、取消预约 事件委托
     */
    private ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener itemClickListener = new ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener() {

        @Override
        public void onItemClick(GoodsLiveDetailBean bean) {
            // 点击直播条目
            if (source == 1) {
                StatAgent.onEvent(activity, "ExaminationChannel_clickLiveLesson");
            } else {
                StatAgent.onEvent(activity, "LiveForum_clickLiveLesson");
            }
            // Reads bean.id directly, so a null bean throws NullPointerException here.
            GoodsLiveDetailActivity.start(activity, bean.id);
        }

        @Override
        public void onEnterClick(final GoodsLiveDetailBean liveDetail) {
            //预约 点击
            SubscribeBean subscribeBean = new SubscribeBean();
            // Most fields are copied under the same name; roomId comes from classId and
            // lastLessonId comes from lessonId.
            subscribeBean.startTime = liveDetail.startTime;
            subscribeBean.endTime = liveDetail.endTime;
            subscribeBean.liveId = liveDetail.id;
            subscribeBean.isSubscribe = liveDetail.isSubscribe();
            subscribeBean.isFree = liveDetail.isFree();
            subscribeBean.isSummit = liveDetail.isSummit();
            subscribeBean.lessonName = liveDetail.liveTheme;
            subscribeBean.topId = liveDetail.topId;
            subscribeBean.sid = liveDetail.sid;
            subscribeBean.teacherId = liveDetail.teacherId;
            subscribeBean.teacherName = liveDetail.teacherName;
            subscribeBean.cname = liveDetail.cname;
            subscribeBean.lastLessonId = liveDetail.lessonId;
            subscribeBean.secondCategoryId = liveDetail.secondCategoryId;
            subscribeBean.secondCategoryName = liveDetail.secondCategoryName;
            subscribeBean.categoryId = liveDetail.categoryId;
            subscribeBean.categoryName = liveDetail.categoryName;
            subscribeBean.liveLessonId = liveDetail.liveLessonId;
            subscribeBean.liveLessonName = liveDetail.liveLessonName;
            subscribeBean.roomId = liveDetail.classId;
            if (source == 1) {
                subscribeBean.belongPage = "频道页";
            } else {
                subscribeBean.belongPage = "直播大讲堂";
            }
            subscribeBean.seatNum = liveDetail.getBelongSeatNum();
            currentLiveDetail = liveDetail;
            if (subscribeClick == null) {
                // Built lazily on the first subscribe click and reused after that; the share
                // listener reads currentLiveDetail, which every click updates along with the
                // SubscribeBean, so getShareBean describes the lesson last clicked.
                subscribeClick = new OnLiveSubscribeClickImpl(activity, activity, subscribeBean, subscription);
                subscribeClick.setSourceType(source);
                subscribeClick.setSharePopWindowListener(new OnLiveSubscribeClickImpl.OnSharePopWindowListener() {
                    @Override
                    public View getShareView() {
                        return shareView;
                    }

                    @Override
                    public GoodsLiveShareBean getShareBean() {
                        // The label "直播大讲堂" is used whatever the source is, and hasDetail counts
                        // as true only when it equals 1.
                        GoodsLiveShareBean shareBean = new GoodsLiveShareBean(currentLiveDetail.id, currentLiveDetail.liveTheme, currentLiveDetail.hasDetail == 1, "直播大讲堂");
                        return shareBean;
                    }

                    @Override
                    public void share(Activity activity, CompositeSubscription compositeSubscription, View liveShareView, GoodsLiveShareBean liveShareBean) {
                        // Sharing is skipped silently when either the view or the share bean is
                        // null.
                        if (liveShareView == null) {
                            return;
                        }
                        if (liveShareBean == null) {
                            return;
                        }
                        Context targetContext = activity.getApplicationContext();
                        // The subscription passed to the window is this delegate's field, not the
                        // compositeSubscription parameter.
                        OnLiveShareWindowImpl shareWindow = new OnLiveShareWindowImpl(activity, targetContext,
                                liveShareView, subscription, liveShareBean);
                        shareWindow.shareToWeChat();
                    }
                });
            } else {
                // After the first tap only the bean is replaced; the source type and share
                // listener set on creation stay in place.
                subscribeClick.setSubscribeBean(subscribeBean);
            }
            subscribeClick.onSubscribeClick();
        }
    };

    public void release() {
        // 检查当前是否存在设置了日程提醒的直播课，需要补录
        if (subscribeClick != null) {
            // Does nothing until a subscribe tap has happened, because subscribeClick is still
            // null before that.
            subscribeClick.requestCalendarPermission();
        }
    }

    public ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener getItemClickListener() {
        return itemClickListener;
    }
}
