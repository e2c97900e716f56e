package com.zaltenex.newclass.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.databinding.OrderActivityMultiplePayBinding;

/**
 * 多笔付款: explains that an order can be paid in several parts; each part is paid on the pay page,
 * which then shows what was paid and what is left.
 */
public class MultiplePayActivity extends OrderBaseActivity {

    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String EXTRA_ORDER_CODE = "extra_order_code";
    private static final String EXTRA_FQ_STAGE = "extra_fq_stage";
    private static final String EXTRA_SELECTED_STAGE = "extra_selected_stage";

    private OrderActivityMultiplePayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderActivityMultiplePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final long orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        final String orderCode = getIntent().getStringExtra(EXTRA_ORDER_CODE);
        // The instalment stage chosen on the pay page wins over the one the order was opened with.
        int selectedStage = getIntent().getIntExtra(EXTRA_SELECTED_STAGE, 0);
        final int fqStage = selectedStage > 0 ? selectedStage : getIntent().getIntExtra(EXTRA_FQ_STAGE, -1);

        binding.jdpayTips.setVisibility(View.GONE);
        binding.payButton.setOnClickListener(v -> {
            // The pay page loads the order again, so the amount paid next is what is still unpaid.
            PayActivity.startPayWithStage(v.getContext(), orderId, orderCode, true, 0, fqStage);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void start(Context context, long orderId, String orderCode, int fqStage, int selectedStage) {
        Intent intent = new Intent(context, MultiplePayActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORDER_CODE, orderCode);
        intent.putExtra(EXTRA_FQ_STAGE, fqStage);
        intent.putExtra(EXTRA_SELECTED_STAGE, selectedStage);
        context.startActivity(intent);
    }
}
