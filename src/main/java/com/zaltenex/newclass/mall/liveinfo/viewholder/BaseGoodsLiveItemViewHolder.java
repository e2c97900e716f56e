/*
 * Binds one live-session item into a recycled list row and reports row and status-button taps to
 * an optional listener. bind stores the item as the row's tag before filling name, class-type and
 * sale icons, the category label, teacher details, order count and the images. It then sets the
 * time area and the status button from the current clock. The click handlers read the item back
 * from the tag at tap time, so they always act on whatever item was bound last. Each click is also
 * passed to the analytics tracker, whether or not a listener is set.
 */
package com.zaltenex.newclass.mall.liveinfo.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.widget.StaticOrderView;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;

public class BaseGoodsLiveItemViewHolder extends RecyclerView.ViewHolder{

    TextView nameView;
    TextView categoryNameView;
    ImageView saleTagView;
    ImageView classTypeView;
    TextView livingTextView;
    TextView toLiveTimeView;
    CircleImageView teacherImageView;
    TextView teacherNameView;
    StaticOrderView alreadyOrderCountView;
    TextView statusView;
    ImageView livingView;

    /**
     * May be null; a tap then reaches only the analytics tracker.
     */
    public OnBaseGoodsLiveItemClickListener listener;

    /**
     * Both formatters receive the item's start and end times, which DateFormat.format accepts as a
     * Number of epoch milliseconds.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public BaseGoodsLiveItemViewHolder(View root) {
        super(root);

        nameView = root.findViewById(R.id.item_goods_live_name_view);
        categoryNameView = root.findViewById(R.id.item_goods_live_category_name_view);
        saleTagView = root.findViewById(R.id.item_goods_live_sale_tag_view);
        classTypeView = root.findViewById(R.id.item_goods_live_class_type_view);
        livingTextView = root.findViewById(R.id.item_goods_live_living_text_view);
        toLiveTimeView = root.findViewById(R.id.item_goods_live_to_live_time_view);
        teacherImageView = root.findViewById(R.id.item_goods_live_image_teacher);
        teacherNameView = root.findViewById(R.id.item_goods_live_text_teacher_name);
        alreadyOrderCountView = root.findViewById(R.id.item_goods_live_already_order_count_view);
        statusView = root.findViewById(R.id.item_goods_live_status_impl_view);
        livingView = root.findViewById(R.id.item_goods_live_living_view);

        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // The tag is the item stored by bind, so a tap before any bind casts null and
                    // passes null to the listener.
                    listener.onStatusClick((GoodsLiveDetailBean) root.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((GoodsLiveDetailBean) root.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Chooses the button state by priority: inside the live window wins, then an existing
     * subscription (isSubscribe == 1), otherwise the subscribe offer.
     */
    private void updateStatus(GoodsLiveDetailBean item) {

        // Re-enabled on every bind because a recycled holder may still be disabled from an earlier
        // already-subscribed item.
        statusView.setEnabled(true);

        long curSystemTime = System.currentTimeMillis();

        if (LiveTimeUtils.isWithinLiveWindow(item.startTime, item.endTime)) {
            statusView.setText("进入直播");
            statusView.setBackground(
                    statusView.getContext().getResources().getDrawable(R.drawable.item_live_status_living_bg));
        } else if (item.isSubscribe == 1) {
            statusView.setText("已预约");
            statusView.setEnabled(false);
            statusView.setBackground(
                    statusView.getContext().getResources().getDrawable(R.drawable.item_live_status_already_subscribe_bg));
        } else {
            statusView.setText("立即预约");
            statusView.setBackground(
                    statusView.getContext().getResources().getDrawable(R.drawable.item_live_status_not_subscribe_bg));
        }
    }

    public void setOnItemClickListener(OnBaseGoodsLiveItemClickListener a) {
        this.listener = a;
    }

    public void bind(Context context, GoodsLiveDetailBean item) {
        // Stored first so the click handlers created in the constructor see this item.
        itemView.setTag(item);

        nameView.setText(item.liveTheme);

        // 高端班标示
        if (item.isSummit == 1) {
            classTypeView.setVisibility(View.VISIBLE);
        } else {
            classTypeView.setVisibility(View.INVISIBLE);
        }

        // 免费班 优惠班标示
        if (item.isFree == 1) {
            // 免费
            saleTagView.setImageResource(R.mipmap.goods_live_free_type_icon);
        } else {
            // 优惠
            saleTagView.setImageResource(R.mipmap.goods_live_competitive_type_icon);
        }

        // 类别名标签，最多8个字
        String categoryName = item.categoryName;
        // Empty or null names pass through unchanged; a 10-character name is cut to its first 8
        // characters.
        if (!TextUtils.isEmpty(categoryName) && categoryName.length() > 8) {
            categoryName = categoryName.substring(0, 8);
        }
        categoryNameView.setText(categoryName);

        teacherNameView.setText(item.teacherName);

        // 已预约
        alreadyOrderCountView.setAlreadyOrderCount(item.total);

        // 头像
        Glide.with(context).load(item.teacherPic)
                .apply(RequestOptions.placeholderOf(R.mipmap.mall_default_ic_header).dontAnimate())
                .into(teacherImageView);


        // 直播中图标
        Glide.with(context).asGif()
                .load(R.mipmap.mall_course_live_living_view)
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(livingView);

        // 直播状态
        updateTimeView(item);
        // Runs after updateTimeView; the two use separate live-time checks, one for the time area
        // and one for the button.
        updateStatus(item);
    }

    private void updateTimeView(GoodsLiveDetailBean item) {
        long timeInMills = System.currentTimeMillis();
        // Both bounds are inclusive, so a session counts as live at exactly its start and end
        // instants.
        if (LiveTimeUtils.getLiveStartTime(item.startTime) <= timeInMills
                && timeInMills <= LiveTimeUtils.getLiveEndTime(item.endTime)) {
            // 正在直播
            setLivingVisible(true);
        } else {
            setLivingVisible(false);
            // Same-day lives show one date; lives spanning days show the date on both ends.
            if (TimeUtils.isSameDay(item.startTime, item.endTime)) {

                StringBuilder builder = new StringBuilder();

                if (TimeUtils.isToday(item.startTime)) {
                    builder.append("今日 ");
                    builder.append(timeFormat.format(item.startTime));
                    builder.append("—");
                    builder.append(timeFormat.format(item.endTime));
                } else {
                    builder.append(dateTimeFormat.format(item.startTime));
                    builder.append("—");
                    builder.append(timeFormat.format(item.endTime));
                }

                toLiveTimeView.setText(builder.toString());
            } else {
                // For a session crossing midnight, both ends carry month, day and time, since a
                // bare end time would be ambiguous.
                toLiveTimeView.setText(dateTimeFormat.format(item.startTime) + "—"
                        + dateTimeFormat.format(item.endTime));
            }
        }
    }

    /**
     * Keeps the time text and the live indicators mutually exclusive; INVISIBLE rather than GONE
     * keeps the row layout the same in both states.
     */
    private void setLivingVisible(boolean isLiving) {
        if (isLiving) {
            livingView.setVisibility(View.VISIBLE);
            livingTextView.setVisibility(View.VISIBLE);
            toLiveTimeView.setVisibility(View.INVISIBLE);
        } else {
            toLiveTimeView.setVisibility(View.VISIBLE);
            livingView.setVisibility(View.INVISIBLE);
            livingTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Implemented by the list owner; both methods receive the item read from the row tag at tap
     * time.
     */
    public interface OnBaseGoodsLiveItemClickListener {
        void onItemClick(GoodsLiveDetailBean item);
        void onStatusClick(GoodsLiveDetailBean item);
    }
}
