/*
 * Binds an ItemTitleModel into a row by writing the model's title into its single text view.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemTitleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ItemTitleHolder extends BaseViewHolder<ItemTitleModel> {
    public TextView titleView;

    public ItemTitleHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, ItemTitleModel data, int position) {
        // Unlike the all-info row, the title is set with no emptiness check, so a null or empty
        // title clears the previous text.
        titleView.setText(data.title);
    }
}
