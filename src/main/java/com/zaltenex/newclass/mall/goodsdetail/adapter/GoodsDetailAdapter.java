/*
 * Creates the view holders for the goods detail page, a mixed list of Visitable items. Each item's
 * type() serves as its view type, and that value is a layout resource id. onCreateViewHolder
 * inflates the view type directly and picks the holder class by comparing it with the layout
 * constants of the two item type factories. The adapter also keeps the introduce holder so that
 * onDestroy can destroy its WebView, and passes the schedule course click listener into schedule
 * course holders.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.GoodsDetailCourseScheduleHolder;
import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsCommentHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCategoryHodler;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCourseHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsIntroduceHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsRecommendGoodsItemHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsTeacherHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GrayItemDividerHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.ItemAllInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.ItemDataExceptionHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.ItemTitleHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

public class GoodsDetailAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {
    //介绍布局
    private GoodsIntroduceHolder introduceHolder;
    //课表 布局
    private GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener scheduleCourseClickListener;

    public GoodsDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Only holders created after this call get the listener, because it is handed to the
     * constructor in onCreateViewHolder; set it before the list is first laid out.
     */
    public void setScheduleCourseClickListener(GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener scheduleCourseClickListener) {
        this.scheduleCourseClickListener = scheduleCourseClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value doubles as the layout id that onCreateViewHolder inflates, so every
        // item type must be a layout resource.
        return getItem(position).type();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GoodsDetailItemTypeFactory.introduceLayout) {
            // Assigned as well as returned; if several introduce holders are created, only the
            // latest is kept for destruction.
            return introduceHolder = new GoodsIntroduceHolder(LayoutInflater.from(mContext)
                    .inflate(viewType, null), mContext);
        } else if (viewType == GoodsDetailItemTypeFactory.titleLayout) {
            // Inflating with a null parent drops the layout params that the XML sets on the item's
            // root. The goods card and course schedule branches differ: they pass the parent with
            // attach set to false.
            return new ItemTitleHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == GoodsDetailItemTypeFactory.scheduleCategoryLayout) {
            return new GoodsDetailScheduleCategoryHodler(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == GoodsDetailItemTypeFactory.scheduleCourseLayout) {
            // The listener is captured at creation, so this holder keeps whatever value the field
            // held at that moment, possibly null.
            return new GoodsDetailScheduleCourseHolder(LayoutInflater.from(mContext).inflate(viewType, null), scheduleCourseClickListener);
        } else if (viewType == GoodsDetailItemTypeFactory.seeAllInfoLayout) {
            return new ItemAllInfoHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == GoodsDetailItemTypeFactory.commentLayout) {
            return new GoodsCommentHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == GoodsDetailItemTypeFactory.teacherLayout) {
            return new GoodsTeacherHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == CommonItemTypeFactory.dividerLayout) {
            // The divider type comes from the shared CommonItemTypeFactory rather than the goods
            // detail factory.
            return new GrayItemDividerHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == GoodsDetailItemTypeFactory.goodsCardLayout) {
            return new GoodsRecommendGoodsItemHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false), mContext);
        } else if (viewType == GoodsDetailItemTypeFactory.dataExceptionLayout) {
            return new ItemDataExceptionHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        } else if (viewType == GoodsDetailItemTypeFactory.courseScheduleLayout) {
            return new GoodsDetailCourseScheduleHolder(mContext, LayoutInflater.from(mContext).inflate(viewType, parent, false));
        }
        // A view type that matches none of the layouts yields null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (introduceHolder != null) {
            // Runs after the base cleanup and destroys only the WebView of the one stored
            // introduce holder.
            introduceHolder.destroyWebView();
        }
    }
}
