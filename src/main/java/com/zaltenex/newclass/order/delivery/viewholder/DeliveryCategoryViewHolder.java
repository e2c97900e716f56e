/*
 * Binds a row that shows the second-level category name of an order delivery, with a null or empty
 * name shown as empty text. The row stores the delivery as its tag and uses the model's click
 * listener, so that shared handler can read from the view's tag which delivery was tapped.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryCategoryModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class DeliveryCategoryViewHolder extends BaseViewHolder<DeliveryCategoryModel> {

    private TextView secondCategoryNameView;

    public DeliveryCategoryViewHolder(View itemView) {
        super(itemView);
        secondCategoryNameView = itemView.findViewById(R.id.text_second_category_name);
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryCategoryModel data) {

        String secondCategoryName = data.getOrderDelivery().getSecondCategoryName();
        secondCategoryNameView.setText(TextUtils.isEmpty(secondCategoryName) ? "" : secondCategoryName);


        itemView.setTag(data.getOrderDelivery());
        itemView.setOnClickListener(data.getOnClickListener());
    }
}
