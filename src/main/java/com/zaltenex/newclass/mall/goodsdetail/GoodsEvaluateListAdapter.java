/*
 * Binds a list of EvaluateBean entries into RecyclerView rows built from one item layout. Each row
 * shows an avatar, user name, formatted time, star count, content and an optional reply.
 * onCreateViewHolder inflates that layout for every viewType, and onBindViewHolder fills the
 * holder from the entry at the same position in the inherited data list.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.EvaluateStarsCountView;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsEvaluateListAdapter extends AbstractBaseRecycleViewAdapter<EvaluateBean> {

    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    /**
     * One formatter is reused for every bound row; it keeps the minutes, drops the seconds and
     * uses the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public GoodsEvaluateListAdapter(Context context) {
        super(context);
    }

    private View inflateView(ViewGroup parent, @LayoutRes int resource) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows, so nothing is bound before setData supplies a
        // list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this holder type is filled; any other holder is left as it was.
        if(holder instanceof CourseItemEvaluateViewHolder) {
            CourseItemEvaluateViewHolder itemEvaluateViewHolder = (CourseItemEvaluateViewHolder) holder;
            // The header block inside the item layout is hidden on every bind.
            itemEvaluateViewHolder.headerLayout.setVisibility(View.GONE);
            EvaluateBean evaluateBean = mDatas.get(position);
            itemEvaluateViewHolder.userNameView.setText(evaluateBean.userName);
            // createDate is treated as epoch milliseconds, which is what the Date constructor
            // expects.
            itemEvaluateViewHolder.timeView.setText(dateFormat.format(new Date(evaluateBean.createDate)));
            itemEvaluateViewHolder.starsView.setStarsCount(evaluateBean.star);
            itemEvaluateViewHolder.contentView.setText(evaluateBean.content);
            // Visibility is set in both branches because holders are recycled: a row without a
            // reply must hide a reply view that an earlier row made visible.
            if(TextUtils.isEmpty(evaluateBean.replyContent)) {
                itemEvaluateViewHolder.replyView.setVisibility(View.GONE);
            } else {
                // The reply is inserted into a string resource and the result is parsed as HTML,
                // so markup is rendered rather than shown as literal tags.
                itemEvaluateViewHolder.replyView.setText(Html.fromHtml(mContext.getString(R.string.mall_evaluate_reply_text, evaluateBean.replyContent)));
                itemEvaluateViewHolder.replyView.setVisibility(View.VISIBLE);
            }
            // The avatar is center-cropped into the image view, and the default header icon is
            // shown while it loads.
            Glide.with(mContext)
                    .load(evaluateBean.faceUrl)
                    .apply(RequestOptions
                            .placeholderOf(R.mipmap.mall_course_evaluate_default_header_icon)
                            .centerCrop())
                    .into(itemEvaluateViewHolder.headerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the evaluate item layout.
        View itemView = inflateView(parent, R.layout.mall_item_course_evaluate);
        return new CourseItemEvaluateViewHolder(itemView);
    }

    /**
     * Looks up the item's child views once per inflated row, so binding needs no further lookups.
     */
    public class CourseItemEvaluateViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout headerLayout;
        public ImageView headerView;
        public TextView userNameView;
        public TextView timeView;
        public EvaluateStarsCountView starsView;
        public TextView contentView;
        public TextView replyView;
        public CourseItemEvaluateViewHolder(View itemView) {
            super(itemView);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.item_course_evaluate_header);
            headerView = (ImageView) itemView.findViewById(R.id.item_course_evaluate_header_view);
            userNameView = (TextView) itemView.findViewById(R.id.item_course_evaluate_user_name_view);
            timeView = (TextView) itemView.findViewById(R.id.item_course_evaluate_time_view);
            starsView = (EvaluateStarsCountView) itemView.findViewById(R.id.item_course_evaluate_stars_view);
            contentView = (TextView) itemView.findViewById(R.id.item_course_evaluate_content_view);
            replyView = (TextView) itemView.findViewById(R.id.item_course_evaluate_reply_view);
        }
    }
}
