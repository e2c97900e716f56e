/*
 * Renders one instalment option as "¥amount x N期" with a per-stage service fee below it. The row's
 * selected state mirrors the model, and a free-interest badge appears for interest-free stages.
 */
package com.zaltenex.newclass.order.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrono.data.server.order.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.model.OrderHBFQDetailItemModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.text.DecimalFormat;

public class OrderHBFQDetailViewHolder extends BaseViewHolder<OrderHBFQDetailItemModel> {
    TextView detailText;
    TextView freeText;
    private DecimalFormat formatter;

    public OrderHBFQDetailViewHolder(View itemView) {
        super(itemView);
        detailText = (TextView)itemView.findViewById(R.id.text_fenqi_detail);
        freeText = (TextView)itemView.findViewById(R.id.text_free);
        // "#.##" prints at most two decimals and drops trailing zeros, so 33.30 becomes "33.3" and
        // 100.0 becomes "100".
        formatter = new DecimalFormat("#.##");
    }

    @Override
    public void onBindViewHolder(Context context, OrderHBFQDetailItemModel itemModel, int position) {
        super.onBindViewHolder(context, itemModel, position);
        HBFQPayUnitInfo payUnitInfo = itemModel.getSelectItem().getPayUnitInfo();
        // For an interest-free stage, the monthly fee is taken out of each payment and shown as 0.
        // For example, eachMoney 105 and monthFee 5 over 12 stages give "¥100 x 12期" with a
        // service fee of ¥0 per stage.
        float everyPrice = payUnitInfo.isFreeInterest() ? payUnitInfo.getEachMoney() - payUnitInfo.getMonthFee() : payUnitInfo.getEachMoney();
        float monthFee = payUnitInfo.isFreeInterest() ? 0 : payUnitInfo.getMonthFee();
        String text = "¥" + formatter.format(everyPrice) + " x " + payUnitInfo.getStageCount() + "期" + "\n" + "含服务费 ¥" + formatter.format(monthFee) + "/期";
        detailText.setText(text);
        // Both branches set the state so a recycled row never keeps a stale selection.
        if (itemModel.getSelectItem().isSelected()) {
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }
        if (payUnitInfo.isFreeInterest()) {
            freeText.setVisibility(View.VISIBLE);
        } else {
            freeText.setVisibility(View.GONE);
        }
    }
}
