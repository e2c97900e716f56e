/*
 * Binds one scheduled live lesson to its list row. onBindViewHolder stores the GoodsLiveDetailBean
 * as the tag of the row and of the action button, so the click handlers pass the currently bound
 * bean to the model's listener. It then fills the cover, the live or booked count, the category
 * and start time, the teacher, the action button and the title. Whether the lesson is live now is
 * decided by LiveTimeUtils from the bean's start and end times, and several of these parts switch
 * on that result.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.LiveAuditorItemBinding;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 旁听页面直播课
 */
public class LiveAuditorItemViewHolder extends BaseViewHolder<LiveAuditorItemModel> {

    private LiveAuditorItemBinding binding;

    public LiveAuditorItemViewHolder(LiveAuditorItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Shared by all holders. TIME_FORMAT is used for lessons starting today, and DATE_TIME_FORMAT
     * for lessons on other days.
     */
    protected static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    protected static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("MM.dd HH:mm");

    /**
     * The button has three states. Inside the live window it enters the live room. Outside it, a
     * subscribed lesson (isSubscribe == 1) shows a disabled booked label, and any other lesson
     * gets an enabled, selected booking button. Each branch sets text, selected and enabled, so
     * nothing carries over from a recycled row.
     */
    private void updateActionButton(final GoodsLiveDetailBean originBean) {
        long nowTime = System.currentTimeMillis();

        // The window bounds are LiveTimeUtils' adjusted start and end times, and both ends count
        // as live.
        if (LiveTimeUtils.getLiveStartTime(originBean.startTime) <= nowTime
                && nowTime <= LiveTimeUtils.getLiveEndTime(originBean.endTime)) {
            binding.tvState.setSelected(false);
            binding.tvState.setEnabled(true);
            binding.tvState.setText("进入直播");
        } else {
            if (originBean.isSubscribe == 1) {
                binding.tvState.setText("已预约");
                binding.tvState.setSelected(false);
                binding.tvState.setEnabled(false);
            } else {
                binding.tvState.setSelected(true);
                binding.tvState.setEnabled(true);
                binding.tvState.setText("立即预约");
            }
        }
    }

    @Override
    public void onBindViewHolder(Context context, final LiveAuditorItemModel model, int position) {
        super.onBindViewHolder(context, model, position);
        // Returns before touching any view when there is no model or no live detail.
        if (model == null || model.getLiveDetail() == null) return;
        GoodsLiveDetailBean bean = model.getLiveDetail();
        // The listener reads the bean from the button's tag and looks up the model's listener at
        // click time. If no listener is set, the click is only passed to the tracking helper.
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (model.getLiveItemClickListener() != null) {
                    model.getLiveItemClickListener().onEnterClick((GoodsLiveDetailBean) v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The tag is rewritten on every bind, so the bean handed to onEnterClick matches the row
        // currently shown.
        binding.tvState.setTag(bean);

        // A tap elsewhere on the row goes to onItemClick with the same bean, read from the row's
        // tag.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (model.getLiveItemClickListener() != null) {
                    model.getLiveItemClickListener().onItemClick((GoodsLiveDetailBean) v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        itemView.setTag(bean);

        // The cover is requested only when there is a picture URL. The main image and its
        // placeholder thumbnail both get a centre crop and 4dp rounded corners.
        if (!TextUtils.isEmpty(bean.getTeacherLivePic())) {
            int radius = DisplayUtils.dp2px(itemView.getContext(), 4);
            // This placeholder request is shown below as the thumbnail while the main load runs.
            RequestBuilder<Drawable> builder = Glide.with(itemView.getContext())
                    .load(R.mipmap.home_mall_default_cover)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(itemView.getContext(), radius, 0));
            Glide.with(itemView.getContext())
                    .load(bean.getTeacherLivePic())
                    .transform(new CenterCrop(), new RoundedCornersTransformation(itemView.getContext(), radius, 0))
                    .thumbnail(builder)
                    .into(binding.ivLiveTeacherAvatar);
        }

        // During the live window the row shows the live badge and the viewer count. Outside it,
        // the row shows only the booked count taken from bean.total.
        if (LiveTimeUtils.isWithinLiveWindow(bean.startTime, bean.endTime)) {
            binding.ivLiveStatus.setVisibility(View.VISIBLE);
            binding.tvBookCount.setVisibility(View.VISIBLE);
            binding.ivLiveStatus.setBackgroundResource(R.drawable.mall_shape_bg_living);
            Glide.with(itemView.getContext())
                    .load(R.mipmap.home_mall_ic_living)
                    .into(binding.ivLiveStatus);

            binding.tvBookCount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // Gravity and padding are set on every bind, so the count's layout does not depend on
            // what an earlier bind left.
            binding.tvBookCount.setPadding(DisplayUtils.dp2px(itemView.getContext(), 18), 0, DisplayUtils.dp2px(itemView.getContext(), 5), 0);
            binding.tvBookCount.setText(formatOnlineNum(bean.liveOnlineNum) + "观看");
            binding.tvBookCount2.setVisibility(View.GONE);
        } else {
            binding.ivLiveStatus.setVisibility(View.GONE);
            binding.tvBookCount.setVisibility(View.GONE);
            binding.tvBookCount2.setVisibility(View.VISIBLE);
            binding.tvBookCount2.setText("已预约:" + bean.total + "人");
        }

        // 分类+时间
        bindCategoryAndTime(bean);

        binding.textTeacherName.setText("老师:" + bean.getTeacherName());

        // 立即预约
        updateActionButton(bean);

        // 课程名
        bindTitle(context, bean);


    }

    /**
     * Summit lessons and other non-free lessons get a word prefix that an image span covers with
     * an icon; the summit check comes first. Free lessons show the plain title and return early.
     * For example, a non-free, non-summit "Algebra" becomes "精品 Algebra", with the icon spanning
     * characters 0 to 2.
     */
    protected void bindTitle(Context context, GoodsLiveDetailBean bean) {
        Drawable drawable = null;
        String typeName = null;
        if (bean.isSummit()) {
            typeName = "峰会";
            drawable = context.getResources().getDrawable(R.mipmap.mall_live_auditorium_ic_live_summit);
        } else if (bean.isFree()) {
            binding.tvCourseName.setText(bean.getTitle());
            return;
        } else {
            typeName = "精品";
            drawable = context.getResources().getDrawable(R.mipmap.mall_live_auditorium_ic_live_excellent);
        }

        String liveTitle = typeName + " " + bean.getTitle();
        SpannableString spanString = new SpannableString(liveTitle);

        // The span draws the drawable within its bounds, so the bounds are set to its intrinsic
        // size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // liveTitle begins with typeName, so startIndex is 0.
        int startIndex = liveTitle.indexOf(typeName);
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spanString.setSpan(span, startIndex, startIndex + typeName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvCourseName.setText(spanString);
    }

    /**
     * Shows the category alias alone while the lesson is live. Otherwise it appends " | ", the
     * start time and " 开课": time only if the lesson starts today, with month and day if not. For
     * example, a lesson starting today at 19:30 reads "alias | 19:30 开课".
     */
    private void bindCategoryAndTime(GoodsLiveDetailBean bean) {
        StringBuilder categoryBuilder = new StringBuilder(bean.getCategoryAlias());
        if (!LiveTimeUtils.isWithinLiveWindow(bean.startTime, bean.endTime)) {
            categoryBuilder.append(" | ");
            if (TimeUtils.isToday(bean.startTime)) {
                categoryBuilder.append(TIME_FORMAT.format(bean.startTime));
                categoryBuilder.append(" 开课");
            } else {
                categoryBuilder.append(DATE_TIME_FORMAT.format(bean.startTime));
                categoryBuilder.append(" 开课");
            }
        }

        binding.tvCategoryName.setText(categoryBuilder.toString());
    }

    /**
     * Counts below 10000 are shown as they are. Larger counts are divided by 10000 and shown with
     * two decimals and "万". For example, 12345 becomes 1.2345 and is shown as "1.23万", and 10000
     * is shown as "1.00万".
     */
    private String formatOnlineNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            //构建字符串格式化对象
            DecimalFormat df = new DecimalFormat("##.00");
            return df.format(num / 10000.0) + "万";
        }
    }
}
