/*
 * Binds a CourseScheduleModel inside the goods-detail list. It turns the model's schedule into
 * nodes with GoodsDetailScheduleListView.buildNodes and hands them to the embedded list view found
 * in the constructor.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.CourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.util.List;

public class GoodsDetailCourseScheduleHolder
        extends BaseViewHolder<CourseScheduleModel> {

    public GoodsDetailScheduleListView listView;
    private Context context;

    public GoodsDetailCourseScheduleHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        listView = (GoodsDetailScheduleListView) itemView.findViewById(R.id.recycle_view);
    }

    @Override
    public void onBindViewHolder(Context context, CourseScheduleModel item, int position) {
        List<BaseNode> nodeList = GoodsDetailScheduleListView.buildNodes(item.getScheduleInfo());
        // When buildNodes returns null the list is left as it is, so a recycled holder keeps the
        // nodes it showed for its previous item.
        if (nodeList != null) {
            listView.setData(nodeList);
        }

    }
}
