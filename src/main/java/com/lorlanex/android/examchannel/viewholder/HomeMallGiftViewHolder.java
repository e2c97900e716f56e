/*
 * Shows a two-coupon gift card whose content comes from the GiftModelManager singleton rather than
 * from the bound value. With no gift or fewer than two coupons, the row collapses to zero size. A
 * checked gift shows a close button that clears the gift, and its coupons open coupon details by
 * id. An unchecked gift shows use conditions, and its coupons open a link built from the gift
 * text. Both states show the two discount values with a smaller first character.
 */
package com.lorlanex.android.examchannel.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrono.data.server.newgift.response.GiftCouponRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallItemNewGiftBinding;
import com.lorlanex.android.examchannel.model.GiftModel;
import com.lorlanex.android.examchannel.model.GiftModelManager;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class HomeMallGiftViewHolder extends SectionViewHolder {
    private final HomeMallItemNewGiftBinding binding;
    /**
     * Rebuilt on each visible bind and read when a coupon is tapped, so taps use the latest link.
     */
    private String giftLink;

    public HomeMallGiftViewHolder(@NonNull HomeMallItemNewGiftBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(@NotNull Object value) {
        GiftModel giftModel = GiftModelManager.getInstance().getGift();
        // Only the first two coupons are shown, and extra coupons are ignored.
        if (giftModel == null || giftModel.getCoupons() == null || giftModel.getCoupons().size() < 2) {
            hideView();
            return;
        } else {
            showView();
        }
        // Built from the gift text with "app3" and used only by the unchecked-state listeners.
        giftLink = ServiceFactory.getAppService().buildUrl(giftModel.getText(), "app3");
        GiftCouponRes.DataBean coupon1 = giftModel.getCoupons().get(0);
        GiftCouponRes.DataBean coupon2 = giftModel.getCoupons().get(1);

        if (giftModel.isChecked()) {
            binding.more.setText(null);
            binding.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_mall_ic_close, 0);
            // Clearing the manager's gift makes the next bind hide this row.
            binding.more.setOnClickListener(view -> {
                GiftModelManager.getInstance().setGift(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.tvSubtitle.setVisibility(View.GONE);
            binding.tvUseCondition1.setText("");
            binding.tvUseCondition2.setText("");
            binding.ivCoupon1.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The id comes from the Long tag set at the end of bind.
                    AppRouter.openCoupon(itemView.getContext(), (Long) view.getTag());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            binding.ivCoupon2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    AppRouter.openCoupon(itemView.getContext(), (Long) view.getTag());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Listeners are replaced in both branches, so a row that switches state does not keep
            // the other state's click behaviour.
            binding.more.setText("");
            binding.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_mall_ic_more, 0);
            binding.more.setOnClickListener(null);
            binding.tvSubtitle.setVisibility(View.VISIBLE);
            binding.tvUseCondition1.setText("" + coupon1.getConditionValue() + "");
            binding.tvUseCondition2.setText("" + coupon2.getConditionValue() + "");
            binding.ivCoupon1.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    AppRouter.openUrl(itemView.getContext(), giftLink);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            binding.ivCoupon2.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    AppRouter.openUrl(itemView.getContext(), giftLink);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // Casting to int drops any fraction. The first character is set to 10dip, so a price of 50
        // shows a small "5" followed by a normal "0".
        int price1 = (int) coupon1.getValue();
        SpannableString price1Str = new SpannableString("" + price1);
        price1Str.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDiscountValue1.setText(price1Str);

        int price2 = (int) coupon2.getValue();
        SpannableString price2Str = new SpannableString("" + price2);
        price2Str.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDiscountValue2.setText(price2Str);

        // Coupon ids are tagged in both states, though only the checked-state listeners read them.
        binding.ivCoupon1.setTag(coupon1.getCouponId());
        binding.ivCoupon2.setTag(coupon2.getCouponId());
    }

    @Override
    public void bind(@NonNull Object value, int section, int offset, boolean isFirst, boolean isLast) {
        // Only forwards to the parent, and the position flags have no extra effect here.
        super.bind(value, section, offset, isFirst, isLast);
    }

    /**
     * Zero size plus GONE, so the collapsed row takes no space in the list; showView undoes both.
     */
    protected void hideView() {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = 0;
        layoutParams.width = 0;
        itemView.setVisibility(View.GONE);
        itemView.setLayoutParams(layoutParams);
    }

    protected void showView() {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setVisibility(View.VISIBLE);
        itemView.setLayoutParams(layoutParams);
    }
}
