/*
 * Binds one live-class row: a title with a badge span, the category alias, the teacher name, and a
 * state button styled by whether the current time falls inside the live window. onBindViewHolder
 * pulls the live detail from the model and passes both to bindLive. Subclasses call super first
 * and then fill their own views. Both click handlers read the GoodsLiveDetailBean back from the
 * clicked view's tag, so the tag set in each bind is what gets reported.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;

public class ExamChannelBaseLiveViewHolder
		extends BaseViewHolder<ExamChannelLiveModel> {

    /**
     * Static, so one pair of formatters is shared by every holder; ExamChannelLiveViewHolder uses
     * both to format start times.
     */
    protected static final SimpleDateFormat dateFormat = new SimpleDateFormat("");
    protected static final SimpleDateFormat todayTimeFormat = new SimpleDateFormat("");
    TextView courseNameView;
    TextView aliasView;
    TextView teacherNameView;
    TextView stateView;
    /**
     * bindLive casts its layout params to ConstraintLayout.LayoutParams, so its parent must be a
     * ConstraintLayout or that cast throws ClassCastException.
     */
    View contentView;

    public ExamChannelBaseLiveViewHolder(View itemView) {
        super(itemView);
        courseNameView = (TextView) itemView.findViewById(R.id.course_name);
        aliasView = (TextView) itemView.findViewById(R.id.text_alias);
        teacherNameView = (TextView) itemView.findViewById(R.id.text_teacher_name);
        stateView = (TextView) itemView.findViewById(R.id.text_state);
        contentView = itemView.findViewById(R.id.content);
    }

    @Override
    public void onBindViewHolder(Context context, final ExamChannelLiveModel model, int position) {
        bindLive(context, model.getLiveDetail(), model);
    }

    /**
     * liveDetailBean is dereferenced at once, so a model whose getLiveDetail() returns null fails
     * here with a NullPointerException.
     */
    public void bindLive(Context context, GoodsLiveDetailBean liveDetailBean, final ExamChannelLiveModel model) {
        bindTitle(context, liveDetailBean);
        aliasView.setText(liveDetailBean.getCategoryAlias());
        //老师
        teacherNameView.setText(liveDetailBean.getTeacherName()+"");
        //状态
        bindState(liveDetailBean);
        // Listeners are rebuilt on each bind and capture this bind's model for its click listener,
        // but the bean they pass on comes from v.getTag().
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (model.getLiveItemClickListener() != null) {
                    model.getLiveItemClickListener().onEnterClick((GoodsLiveDetailBean) v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        stateView.setTag(liveDetailBean);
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
        itemView.setTag(liveDetailBean);

        // Unselected rows keep a dpToPx(15.0F) gap below the card and selected rows get 0; the
        // params object is changed in place.
        ConstraintLayout.LayoutParams cardViewLayoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        if (model.isSelected()) {
            cardViewLayoutParams.bottomMargin = 0;
        } else {
            cardViewLayoutParams.bottomMargin = DisplayUtils.dpToPx(15.0F);
        }
    }

    /**
     * Summit is checked before free, so a bean flagged as both gets the summit colors. In the free
     * case both colors are 0, which is fully transparent ARGB. The span covers only the iconText
     * prefix, from 0 to iconText.length(), and leaves the title text unstyled.
     */
    protected void bindTitle(Context context, GoodsLiveDetailBean liveDetailBean) {
        int bgColor = 0;
        int iconColor = 0;
        String iconText = "";
        if (liveDetailBean.isSummit()) {
            bgColor = Color.parseColor("");
            iconColor = Color.parseColor("");
            iconText = "";
        } else if (liveDetailBean.isFree()) {
            bgColor = 0;
            iconColor = 0;
            iconText = "";
        } else {
            bgColor = Color.parseColor("");
            iconColor = Color.parseColor("");
            iconText = "";
        }

        SpannableString titleContent = new SpannableString(iconText + liveDetailBean.getTitle());
        IconTextSpan iconTextSpan = new IconTextSpan(context, R.color.home_tab_course_item_icon_bg, iconText,
                DisplayUtils.dpToPx(15.0F));
        iconTextSpan.setRadius(7);
        iconTextSpan.setBackgroundColor(bgColor);
        iconTextSpan.setTextColor(iconColor);
        titleContent.setSpan(iconTextSpan, 0, iconText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //标题
        courseNameView.setText(titleContent);
    }

    /**
     * Re-enabling first matters because a recycled holder may still be disabled from the
     * subscribed branch. The live check is inclusive at both ends (start <= now <= end).
     * Otherwise, isSubscribe == 1 disables the button with white text and the booked background;
     * any other value keeps it clickable.
     */
    private void bindState(GoodsLiveDetailBean liveDetailBean) {
        stateView.setEnabled(true);
        long currentTimeMillis = System.currentTimeMillis();
        if (LiveTimeUtils.getLiveStartTime(liveDetailBean.startTime) <= currentTimeMillis && currentTimeMillis <= LiveTimeUtils.getLiveEndTime(liveDetailBean.endTime)) {
            stateView.setText("");
            // Colors come from mContext, the BaseViewHolder field, not from the context passed to
            // bindLive.
            stateView.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
            stateView.setBackgroundResource(R.drawable.exam_channel_enter_live_text_bg);
        } else {
            if (liveDetailBean.isSubscribe == 1) {
                stateView.setText("");
                stateView.setEnabled(false);
                stateView.setTextColor(Color.WHITE);
                stateView.setBackgroundResource(R.drawable.exam_channel_booked_text_bg);
            } else {
                stateView.setText("");
                stateView.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
                stateView.setBackgroundResource(R.drawable.exam_channel_enter_live_text_bg);
            }
        }
    }

    /**
     * bindLive calls onItemClick on row clicks and onEnterClick on state-button clicks.
     */
    public interface OnGoodsLiveItemClickListener {
        void onItemClick(GoodsLiveDetailBean liveDetailBean);
        void onEnterClick(GoodsLiveDetailBean liveDetailBean);
    }
}
