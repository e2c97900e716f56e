/*
 * Renders one live lesson card and routes taps on it. bind fills the card from a
 * GoodsLiveDetailBean and stores that bean as the tag of the card and of the book button; both
 * click handlers read it back from the tag, so bind must run before any click. A card tap first
 * calls StrategyManager.openStrategy, then enters the live room, starts one-key login, or opens
 * the lesson detail depending on time and access; the book button hands the bean to the
 * OnLiveBookListener. formatCount and formatTime build the count and start-time text.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemLiveBinding;
import com.lorlanex.android.examchannel.delegate.OnLiveBookListener;
import com.lorlanex.android.examchannel.model.StrategyManager;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeMallLiveItemViewHolder extends RecyclerView.ViewHolder {
    private final HomeMallItemLiveBinding binding;
    private final int channelId;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
    public HomeMallLiveItemViewHolder(@NonNull HomeMallItemLiveBinding binding,OnLiveBookListener listener,int channelId) {
        super(binding.getRoot());
        this.binding = binding;
        this.channelId = channelId;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Runs for every card tap, before and regardless of the branch taken below.
                StrategyManager.getInstance().openStrategy(itemView.getContext(),channelId,2);
                Context activity = v.getContext();
                GoodsLiveDetailBean bean = (GoodsLiveDetailBean) v.getTag();
                long currentTime = System.currentTimeMillis();
                // A lesson counts as live when now lies between the start and end times as
                // adjusted by LiveTimeUtils, both ends inclusive; outside that window a tap opens
                // the detail page.
                if (LiveTimeUtils.getLiveStartTime(bean.startTime) <= currentTime &&
                        currentTime <= LiveTimeUtils.getLiveEndTime(bean.endTime)) {
                    // 直播中
                    if (bean.isFree() || bean.isSubscribe()) {
                        // Entry goes ahead when either login check passes or the context is not
                        // the one-key login screen; only a logged-out user on OneKeyLoginActivity
                        // reaches the else branch, which is what makes the cast there hold.
                        if (ServiceFactory.getAccountService().isLogin() || AccountPrefUtils.isLogged(v.getContext())
                                || !(activity instanceof OneKeyLoginActivity)) {
                            // When a strategy exists for this channel and slot 2, its id, name,
                            // exam and sort number are added to the enter-live event; otherwise
                            // the shorter overload is logged.
                            StrategyBean strategy = StrategyManager.getInstance().getStrategy(channelId,2);
                            if(strategy != null) {
                                StatAgent.onEnterLive(v.getContext(), "考试频道页", bean.getBelongSeatNum(), bean.liveLessonId,
                                        bean.liveLessonName, bean.secondCategoryId, bean.secondCategoryName, bean.categoryId,
                                        bean.categoryName, bean.teacherId, bean.teacherName, bean.isSubscribe(), null, bean.isSummit(), bean.isFree(), String.valueOf(bean.classId), bean.cname,strategy.getId(),strategy.getName(),strategy.getStrategyBelongExam(),strategy.getStrategySortNum());
                            }else {
                                StatAgent.onEnterLive(v.getContext(), "考试频道页", bean.getBelongSeatNum(), bean.liveLessonId,
                                        bean.liveLessonName, bean.secondCategoryId, bean.secondCategoryName, bean.categoryId,
                                        bean.categoryName, bean.teacherId, bean.teacherName, bean.isSubscribe(), null, bean.isSummit(), bean.isFree(), String.valueOf(bean.classId), bean.cname);
                            }

                            // Builds the room parameters from the bean's ids and opens the live
                            // room.
                            LiveParams liveParams = new LiveParams(bean.topId, bean.sid, bean.lessonId, bean.cname, bean.classId, bean.liveLessonId);
                            LiveActivityProxy.start(v.getContext(), liveParams);
                        } else {
                            // 未登录且当前为一键登录页时拉起登录
                            ((OneKeyLoginActivity) activity).startOneKeyVerify();
                        }
                    } else {
                        // 跳转详情
                        AppRouter.openLiveDetail(v.getContext(), bean.id);
                    }
                } else {
                    // 跳转详情
                    AppRouter.openLiveDetail(v.getContext(), bean.id);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The button only shows outside the live window (see bind); with a null listener a tap
        // only records the analytics click.
        this.binding.tvBook.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBookClick(v, (GoodsLiveDetailBean) v.getTag());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Counts below 10000 print as-is; larger ones are divided by 10000 and shown with two decimals
     * and the 万 suffix, e.g. 12345 gives "1.23万" and 10000 gives "1.00万".
     */
    private String formatCount(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        DecimalFormat format = new DecimalFormat("##.00");
        return format.format((double) number / 10000) + "万";

    }

    /**
     * Recycled holders keep the previous card's state, so each branch below resets the visibility,
     * text, gravity and padding of the views it uses.
     */
    public void bind(GoodsLiveDetailBean goodsLiveBean,int position) {
        // Stores the adapter position on the bean itself.
        goodsLiveBean.positionOfAdapter = position;
        this.binding.ivLiveTag.setVisibility(View.VISIBLE);
        // Summit takes precedence over the paid tag; free non-summit lessons hide the tag.
        if (goodsLiveBean.isSummit()) {
            this.binding.ivLiveTag.setImageResource(R.mipmap.home_mall_ic_live_summit);
        } else if (!goodsLiveBean.isFree()) {
            this.binding.ivLiveTag.setImageResource(R.mipmap.home_mall_ic_live_excellent);
        } else {
            this.binding.ivLiveTag.setVisibility(View.GONE);
        }

        this.binding.tvLiveTitle.setText(
                "[" + goodsLiveBean.getCategoryAliasName() + "]" + goodsLiveBean.getTitle());

        // Uses isWithinLiveWindow here, whereas the click handler compares the adjusted start and
        // end times directly.
        if (LiveTimeUtils.isWithinLiveWindow(goodsLiveBean.startTime, goodsLiveBean.endTime)) {
            this.binding.tvBook.setVisibility(View.GONE);
            this.binding.tvLiveTime.setText("直播中...");
            this.binding.ivLiveStatus.setVisibility(View.VISIBLE);

            this.binding.ivLiveStatus.setBackgroundResource(R.drawable.home_mall_shape_bg_living);
            Glide.with(itemView.getContext()).load(R.mipmap.home_mall_ic_living).into(this.binding.ivLiveStatus);
            // The count is left-aligned with 18dp start padding in the live and subscribed states,
            // and centred with 5dp padding when not subscribed.
            this.binding.tvBookCount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            this.binding.tvBookCount.setPadding(DisplayUtils.dip2px(itemView.getContext(), 18f), 0,
                    DisplayUtils.dip2px(itemView.getContext(), 5f), 0);
            // Live cards show the online viewer count; the other states show the total booking
            // count.
            this.binding.tvBookCount.setText(formatCount(goodsLiveBean.liveOnlineNum) + "观看");

        } else {
            if (goodsLiveBean.isSubscribe()) {
                // 已经预约
                this.binding.ivLiveStatus.setVisibility(View.VISIBLE);
                this.binding.ivLiveStatus.setBackgroundResource(R.mipmap.home_mall_ic_live_subscribe);
                // Clears any image left from a live card so only the subscribed background shows.
                this.binding.ivLiveStatus.setImageDrawable(null);

                this.binding.tvBook.setVisibility(View.VISIBLE);
                // Already booked: the button stays visible but disabled so it cannot book again.
                this.binding.tvBook.setEnabled(false);
                this.binding.tvBook.setText("已预约");
                this.binding.tvBookCount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                this.binding.tvBookCount.setPadding(DisplayUtils.dip2px(itemView.getContext(), 18f), 0,
                        DisplayUtils.dip2px(itemView.getContext(), 5f), 0);
                this.binding.tvBookCount.setText(formatCount(goodsLiveBean.total) + "预约");
            } else {
                this.binding.tvBook.setEnabled(true);
                this.binding.tvBook.setText("预约");
                this.binding.tvBook.setVisibility(View.VISIBLE);
                this.binding.tvBookCount.setGravity(Gravity.CENTER);
                this.binding.tvBookCount.setPadding(DisplayUtils.dip2px(itemView.getContext(), 5f), 0,
                        DisplayUtils.dip2px(itemView.getContext(), 5f), 0);
                this.binding.tvBookCount.setText(formatCount(goodsLiveBean.total) + "人");
                this.binding.ivLiveStatus.setVisibility(View.GONE);
            }

            this.binding.tvLiveTime.setVisibility(View.VISIBLE);
            // The start time replaces any live text; see formatTime.
            this.binding.tvLiveTime.setText(formatTime(goodsLiveBean.startTime));
        }

        // The cover loads only when a URL is present, with the default cover as a thumbnail while
        // loading; both are centre-cropped with 4dp rounded corners.
        if (!TextUtils.isEmpty(goodsLiveBean.getTeacherLivePic())) {
            int radius = DisplayUtils.dip2px(itemView.getContext(), 4f);
            RequestOptions options = RequestOptions.noAnimation()
                    .transform(new CenterCrop(), new RoundedCorners(radius));
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(itemView.getContext())
                    .load(R.mipmap.home_mall_default_cover)
                    .apply(options);

            Glide.with(itemView.getContext()).load(goodsLiveBean.getTeacherLivePic())
                    .apply(options)
                    .thumbnail(thumbnailRequest)
                    .into(this.binding.ivLiveTeacherAvatar);
        }

        // These tags are what the click handlers cast back, so they are set on every bind.
        this.binding.tvBook.setTag(goodsLiveBean);
        itemView.setTag(goodsLiveBean);
    }

    /**
     * Picks the label by day: a start at 09:05 today gives "今天 09:05", tomorrow gives "明天 09:05",
     * and any other day gives month.day followed by the time.
     */
    private String formatTime(long time) {
        Calendar target = Calendar.getInstance();
        Date liveDate = new Date(time);
        target.setTime(new Date(time));
        SimpleDateFormat format;
        if (TimeUtils.isToday(time)) {
            format = new SimpleDateFormat("今天 HH:mm", Locale.getDefault());
        } else if (TimeUtils.isTomorrow(target)) {
            format = new SimpleDateFormat("明天 HH:mm", Locale.getDefault());
        } else {
            format = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());
        }
        return format.format(liveDate);
    }
}
