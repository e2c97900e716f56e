/*
 * Shows the name of one schedule category row: the constructor finds the name view once, and each
 * bind only copies item.name into it, keeping nothing else between binds.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsDetailScheduleCategoryHodler extends BaseViewHolder<ScheduleCategoryModel> {

    public TextView nameView;

    public GoodsDetailScheduleCategoryHodler(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.item_schedule_second_category_name);
    }

    @Override
    public void onBindViewHolder(Context context, ScheduleCategoryModel item, int position) {
        nameView.setText(item.name);
    }
}
