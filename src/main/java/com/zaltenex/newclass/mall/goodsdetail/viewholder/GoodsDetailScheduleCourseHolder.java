/*
 * Renders one course row of a goods schedule with its name and a pre-listen marker, and turns taps
 * on the row layout into onCourseClick callbacks. The click listener is attached once in the
 * constructor, while each bind stores the current product as the layout's tag. The listener reads
 * that tag at click time, so a recycled row always reports the product it currently shows.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrono.data.server.entity.GoodsGroupProductList;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsDetailScheduleCourseHolder extends BaseViewHolder<ScheduleCourseModel> {

    public TextView nameView;
    public View listenView;

    public GoodsDetailScheduleCourseHolder(View itemView, final OnScheduleCourseClickListener listener) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.item_schedule_course_name);
        listenView = itemView.findViewById(R.id.item_schedule_course_is_support_listen_view);

        itemView.findViewById(R.id.item_schedule_course_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A null listener, or a layout that has no tag yet, skips the callback,
                        // but the tap is still tracked.
                        if(listener != null) {
                            GoodsGroupProductList.GoodsGroupProductBean product = (GoodsGroupProductList.GoodsGroupProductBean)v.getTag();
                            if(product != null)
                                listener.onCourseClick(product);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    @Override
    public void onBindViewHolder(Context context, ScheduleCourseModel item, int position) {
        nameView.setText(item.product.productName);
        if (item.product.isSupportPreListen()) {
            listenView.setVisibility(View.VISIBLE);
        } else {
            listenView.setVisibility(View.GONE);
        }
        // This must run on every bind, because the constructor's listener has no other way to
        // learn the bound product.
        itemView.findViewById(R.id.item_schedule_course_layout).setTag(item.product);
    }

    /**
     * Implemented by whoever creates the holder, to react when a course row is tapped.
     */
    public interface OnScheduleCourseClickListener {
        void onCourseClick(GoodsGroupProductList.GoodsGroupProductBean product);
    }
}
