/*
 * Binds an AllInfoViewModel into a list row. The model's title fills a text view, and the model's
 * click listener, when present, becomes the click handler for the whole row.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.AllInfoViewModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ItemAllInfoHolder extends BaseViewHolder<AllInfoViewModel> {
    public TextView titleView;

    public ItemAllInfoHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, AllInfoViewModel data, int position) {
        // An empty or null title leaves the text view's previous text in place.
        if (!TextUtils.isEmpty(data.title)) {
            titleView.setText(data.title);
        }
        if (data.clickListener != null) {
            mItemView.setOnClickListener(data.clickListener);
        }
    }
}
