/*
 * Binds a teacher card: an avatar through Glide with a default image while loading and on failure,
 * the name, and a description that is shortened with an expand link when it does not fit. The
 * expanded state is stored as a tag on the expand view, so it stays with the holder rather than
 * with the model. Each bind computes the shortened text, picks full or shortened text from that
 * state, and attaches a new expand listener bound to the current description.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsTeacherModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsTeacherHolder extends BaseViewHolder<GoodsTeacherModel> {
    public CircleImageView avatarView;
    public TextView nameView;
    public TextView descView;
    public TextView expandView;

    public GoodsTeacherHolder(View itemView) {
        super(itemView);
        avatarView = (CircleImageView) itemView.findViewById(R.id.tab_course_detail_teacher_img);
        nameView = (TextView) itemView.findViewById(R.id.tab_course_detail_teacher_name);
        descView = (TextView) itemView.findViewById(R.id.tab_course_detail_teacher_desc);
        expandView = (TextView) itemView.findViewById(R.id.text_expand);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsTeacherModel item, int position) {
        final GoodsGroupDetailBean.GoodsGroupTeacher teacher = item.teacher;
        Glide.with(context)
                .load(teacher.pic)
                .apply(RequestOptions.placeholderOf(R.mipmap.mall_ic_avatar_default)
                        .error(R.mipmap.mall_ic_avatar_default)
                        .dontAnimate())
                .into(avatarView);

        this.nameView.setText(teacher.name);
        // teacher.list is treated as HTML; only its plain text is measured and shown.
        final String desc = Html.fromHtml(teacher.list).toString();
        // The available width is the screen width minus 85dp; for example, if 85dp is 255px on a
        // 1080px wide screen, the text is fitted into 825px.
        int maxWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 85F);
        String mDescEllipsizedText = StringUtils.ellipsizeText(this.descView, maxWidth, 2, desc, 3);
        // Once expanded, the tag stays true on this view for every later item bound to the holder,
        // since nothing resets it.
        Boolean isExpand = (Boolean) this.expandView.getTag(R.id.text_expand);
        if (isExpand != null && isExpand) {
            this.expandView.setVisibility(View.GONE);
            this.descView.setText(desc);
        } else if (mDescEllipsizedText != null) {
            this.expandView.setVisibility(View.VISIBLE);
            this.descView.setText(mDescEllipsizedText);
        } else {
            this.expandView.setVisibility(View.GONE);
            this.descView.setText(desc);
        }

        this.expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Sets the tag before changing the views, so the next bind of this holder keeps
                // the full text.
                GoodsTeacherHolder.this.expandView.setTag(R.id.text_expand, true);
                GoodsTeacherHolder.this.expandView.setVisibility(View.GONE);
                GoodsTeacherHolder.this.descView.setText(desc);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
