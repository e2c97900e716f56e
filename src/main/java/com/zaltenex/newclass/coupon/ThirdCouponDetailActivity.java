package com.zaltenex.newclass.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.zaltenex.newclass.coupon.presenter.CouponDetailPresenter;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.databinding.OrderActivityCouponDetailThirdBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 第三方优惠券详情: the coupon's code with a copy button, its validity, condition and rules.
 */
public class ThirdCouponDetailActivity extends OrderBaseActivity implements CouponDetailPresenter.OnGetDataEventListener {

    private static final String EXTRA_COUPON_ID = "extra_coupon_id";

    /**
     * Locale.CHINA fixes the digits and the pattern; this instance is used only in onDataLoaded.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    private OrderActivityCouponDetailThirdBinding binding;
    private CouponDetailPresenter presenter;
    private long couponId;

    public static void start(Context context, long couponId) {
        Intent intent = new Intent(context, ThirdCouponDetailActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderActivityCouponDetailThirdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives id 0, which is still sent. A failed lookup then shows the
        // not-found view.
        couponId = getIntent().getLongExtra(EXTRA_COUPON_ID, 0);
        presenter = new CouponDetailPresenter(subscriptions);
        presenter.setOnGetDataEventListener(this);
        // A tap on the error or empty view repeats the same request.
        binding.statusView.setOnClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        presenter.loadCouponDetail(ServiceFactory.getAccountService().getSessionId(), couponId, 0);
    }

    @Override
    public void onDataLoaded(final CouponDetail detail) {
        binding.statusView.setVisibility(View.GONE);
        binding.titleBar.setTitle(detail.getName());
        binding.tvCouponType.setText(detail.getName());
        binding.tvDesc.setText(detail.getDescription());
        binding.tvCouponCondition.setText(detail.getConditionValue());
        // Date takes both times as epoch milliseconds, and SimpleDateFormat formats them in the
        // device's default time zone.
        binding.tvTime.setText(dateFormat.format(new Date(detail.getBeginTime())) + " - "
                + dateFormat.format(new Date(detail.getEndTime())));
        binding.tvRule.setText(detail.getUseRule());
        // tvRule and textRule both show the same use-rule text.
        binding.textRule.setText(detail.getUseRule());
        // The third-party code is preferred. The coupon's own code is the fallback when that is
        // null or empty, so the copy button copies exactly what is shown.
        final String code = !TextUtils.isEmpty(detail.getThirdPartyCode()) ? detail.getThirdPartyCode() : detail.getCode();
        binding.textCode.setText(code);
        binding.textCopyCode.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon_code", code));
            ToastUtil.showDefaultMessage(getApplicationContext(), "已复制");
        });
        binding.tvActiveNoStart.setVisibility(
                detail.getActivityStatus() == CouponDetail.ACTIVITY_STATUS_NOT_START ? View.VISIBLE : View.GONE);
        // A used coupon shows the used stamp even if it has also expired. Any other state shows no
        // stamp.
        if (detail.getStatus() == CouponDetail.STATUS_USED) {
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setImageResource(R.mipmap.order_coupon_ic_state_used);
        } else if (detail.getActivityStatus() == CouponDetail.ACTIVITY_STATUS_EXPIRED) {
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setImageResource(R.mipmap.order_coupon_ic_state_expired);
        } else {
            binding.ivStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        ToastUtil.showDefaultMessage(getApplicationContext(), msg);
        binding.statusView.setVisibility(View.VISIBLE);
        binding.statusView.showEmptyView("当前没有查询到该优惠券");
    }

    @Override
    public void onError(Throwable t) {
        binding.statusView.setVisibility(View.VISIBLE);
        binding.statusView.showErrorView(t);
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onLoadFinish() {
        hideLoading();
    }
}
