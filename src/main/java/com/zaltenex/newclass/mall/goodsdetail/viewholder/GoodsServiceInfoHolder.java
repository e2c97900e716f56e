/*
 * Shows one service promise of a goods item with its name and text, plus an arrow when it has an
 * agreement. Each bind stores the service as the row's tag. The click listener, set once in the
 * constructor, reads the tag back and, when the agreement id is positive, opens
 * GoodsProtocolDetailActivity with the service's aid.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsProtocolDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsServiceInfoModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsServiceInfoHolder extends BaseViewHolder<GoodsServiceInfoModel> {
    View rootView;
    TextView nameView;
    TextView introduceView;
    ImageView arrowView;

    public GoodsServiceInfoHolder(View itemView, final Context context) {
        super(itemView);
        rootView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.text_service_name);
        introduceView = (TextView) itemView.findViewById(R.id.text_service_introduce);
        arrowView = (ImageView) itemView.findViewById(R.id.icon_arrow);
        // The constructor's context is captured here and used to start the activity.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                GoodsServiceInfo serviceInfo = (GoodsServiceInfo) v.getTag();
                // This is the same test as the arrow in onBindViewHolder, so only rows that show
                // an arrow navigate; a zero or negative id just records the tap.
                if (serviceInfo.getAgreementId() > 0) {
                    GoodsProtocolDetailActivity.start(context, serviceInfo.getAid());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, GoodsServiceInfoModel item) {
        nameView.setText(item.service.getName());
        introduceView.setText(item.service.getContent());
        if (item.service.getAgreementId() > 0) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        // Keeps the click listener in step with the bound item on reused rows.
        rootView.setTag(item.service);
    }
}
