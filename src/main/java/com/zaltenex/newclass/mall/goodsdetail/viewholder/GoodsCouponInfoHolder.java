/*
 * Binds one coupon offer into a row with a claim button, showing the condition badge, the name,
 * the validity range and whether the user already holds it. The constructor sets the button text
 * and hides the not-started label and the checkbox once, because binding never touches them again.
 * On each bind the coupon is stored as the button's tag, and a fresh click listener forwards the
 * click to the model's clickListener, which can read the coupon back from the view's tag.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrono.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.widget.CouponConditionView;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCouponInfoModel;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GoodsCouponInfoHolder extends BaseViewHolder<GoodsCouponInfoModel> {

    private CouponConditionView conditionView;
    private TextView nameView;
    private TextView effectTimeView;
    private ImageView statusView;
    TextView seeView;
    private TextView noStartView;
    private CheckBox checkBox;

    /**
     * Uses the default locale; both ends of the range are formatted with it and joined by a single
     * hyphen with no spaces.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

    public GoodsCouponInfoHolder(View itemView) {
        super(itemView);
        conditionView = (CouponConditionView) itemView.findViewById(R.id.coupon_item_view);
        nameView = (TextView) itemView.findViewById(R.id.item_coupon_name_view);
        effectTimeView = (TextView) itemView.findViewById(R.id.item_coupon_effect_time_range_view);
        statusView = (ImageView) itemView.findViewById(R.id.item_coupon_status_view);
        seeView = (TextView) itemView.findViewById(R.id.text_see);
        seeView.setText("立即领取");
        noStartView = (TextView) itemView.findViewById(R.id.active_no_start);
        noStartView.setVisibility(View.GONE);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        checkBox.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsCouponInfoModel model) {
        UserCouponBean coupon = model.coupon;
        // Only the view is passed on to the shared clickListener, so this tag is how it tells
        // which coupon was tapped.
        seeView.setTag(coupon);
        // A new listener is attached on every bind so that it captures the current model; when
        // clickListener is null the tap is only tracked.
        seeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (model.clickListener != null) {
                    model.clickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A coupon already taken shows the received stamp and hides the claim button. Otherwise
        // the stamp is made INVISIBLE rather than GONE, so it still keeps its space in the layout.
        if (coupon.isTake()) {
            statusView.setImageResource(com.zaltenex.newclass.mall.R.mipmap.order_coupon_ic_state_received);
            statusView.setVisibility(View.VISIBLE);
            seeView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.INVISIBLE);
            seeView.setVisibility(View.VISIBLE);
        }

        String startTime = dateFormat.format(coupon.beginTime);
        String endTime = dateFormat.format(coupon.endTime);
        effectTimeView.setText(startTime + "-" + endTime);

        itemView.setEnabled(true);
        // Without a rule condition the badge falls back to fixed generic text; otherwise the
        // condition itself is drawn. Both calls pass the same type, false and 1.
        if (coupon.getCouponRuleCondition() == null) {
            conditionView.bindText(coupon.couponType, false, 1, "优惠券");
        } else {
            conditionView.bindCondition(coupon.couponType, false, 1, coupon.getCouponRuleCondition());
        }

        nameView.setText(coupon.getCouponName());
    }
}
