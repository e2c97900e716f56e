/*
 * Binds one user evaluation from a GoodsCommentModel into a list row: user name, formatted
 * creation time, star icons, content capped at 70 characters, an optional reply line and an avatar
 * loaded through Glide. The constructor looks up every child view once, and onBindViewHolder fills
 * them from item.evaluate each time the row is bound. The model's expanded flag only decides
 * whether the bottom padding view is shown.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCommentModel;
import com.zaltenex.newclass.mall.goodsdetail.widget.EvaluateStarsCountView;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsCommentHolder extends BaseViewHolder<GoodsCommentModel> {
    public ImageView avatarView;
    public TextView userNameView;
    public TextView timeView;
    public EvaluateStarsCountView starsView;
    public TextView contentView;
    public TextView replyView;
    public View bottomPaddingView;

    /**
     * Each holder has its own formatter. createDate is wrapped in new Date(...), so it is read as
     * epoch milliseconds, and the row shows minutes but drops seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public GoodsCommentHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.item_course_evaluate_header_view);
        userNameView = (TextView) itemView.findViewById(R.id.item_course_evaluate_user_name_view);
        timeView = (TextView) itemView.findViewById(R.id.item_course_evaluate_time_view);
        starsView = (EvaluateStarsCountView) itemView.findViewById(R.id.item_course_evaluate_stars_view);
        contentView = (TextView) itemView.findViewById(R.id.item_course_evaluate_content_view);
        replyView = (TextView) itemView.findViewById(R.id.item_course_evaluate_reply_view);
        bottomPaddingView = itemView.findViewById(R.id.bottom_padding);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsCommentModel item, int position) {
        EvaluateBean evaluate = item.evaluate;
        userNameView.setText(evaluate.userName);
        timeView.setText(dateFormat.format(new Date(evaluate.createDate)));
        starsView.showStarIcons(R.mipmap.mall_icon_common_star, evaluate.star);
        // Text longer than 70 characters is cut to its first 70 plus "...", so 100 characters
        // become 73. The result is written back into the bean, so a later bind of the same bean
        // cuts it again to the same 73 characters.
        if (!TextUtils.isEmpty(evaluate.content) && evaluate.content.length() > 70) {
            evaluate.content = evaluate.content.substring(0, 70) + "...";
        }
        contentView.setText(evaluate.content);
        // A missing or empty reply hides the reply view, so a recycled row does not keep showing
        // another comment's reply. Otherwise the reply is inserted into a string resource and
        // rendered as HTML.
        if (TextUtils.isEmpty(evaluate.replyContent)) {
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setText(Html.fromHtml(context.getString(R.string.mall_evaluate_reply_text, evaluate.replyContent)));
            replyView.setVisibility(View.VISIBLE);
        }

        Glide.with(context)
                .load(evaluate.faceUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.mall_course_evaluate_default_header_icon)
                        .centerCrop())
                .into(avatarView);

        // Both branches set visibility because holders are reused; without one of them the
        // previous row's padding state would carry over.
        if (item.expanded) {
            bottomPaddingView.setVisibility(View.VISIBLE);
        } else {
            bottomPaddingView.setVisibility(View.GONE);
        }
    }
}
