/*
 * Holder for a gray divider row: it only keeps the item view and binding changes nothing, so
 * everything shown comes from the inflated layout.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GrayItemDividerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GrayItemDividerHolder extends BaseViewHolder<GrayItemDividerModel> {
    public GrayItemDividerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, GrayItemDividerModel item, int position) {
        // Do nothing.
    }
}
