/*
 * Shows one trial-course goods card from a GoodsGroupListBean. bindBean, which bindContent also
 * calls, loads a cover with rounded corners, then sets the title, the activity label line, the
 * price text and up to two selling points. The price has three cases: sold out, free, or a price
 * with an optional struck-through original and a small "from" suffix for range prices. Through
 * IGoodsCardViewDelegate, only bindContent, bindActivityLabel and setItemBackground change the
 * view.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.databinding.HomeMallTrialCourseGoodsCardViewBinding;
import com.lorlanex.android.goodscardview.GcvUtils;
import com.lorlanex.android.goodscardview.IGoodsCardViewDelegate;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;

import java.util.List;

public class HomeMallTrailGoodsCardView extends FrameLayout implements IGoodsCardViewDelegate {

    private final HomeMallTrialCourseGoodsCardViewBinding binding;
    /**
     * A 6 dp radius in pixels, used for all four corners of the cover.
     */
    private final int cornerRadius;

    public HomeMallTrailGoodsCardView(@NonNull Context context) {
        this(context, null);
    }

    public HomeMallTrailGoodsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMallTrailGoodsCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HomeMallTrialCourseGoodsCardViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The bold paint flag is set once here; later binds change only the text.
        binding.salePrice.getPaint().setFakeBoldText(true);
        cornerRadius = DisplayUtils.dp2px(getContext(), 6f);
    }

    public void bindBean(@NonNull GoodsGroupListBean courseBean) {
        // The bean is stored under the view's own id, so code holding the view can read it back
        // with getTag(getId()).
        setTag(getId(), courseBean);

        // The default banner shows while the image loads, and the loaded image is clipped to the
        // same 6 dp corners.
        Glide.with(getContext())
                .load(courseBean.trainMobilePic)
                .apply(RequestOptions.placeholderOf(R.drawable.ec_default_banner)
                        .transform(new GranularRoundedCorners(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius)))
                .into(binding.cover);

        //标题
        binding.courseName.setText(courseBean.name);
        //人数-倒计时-一句话描述信息
        bindActivityLabel(courseBean);

        // Sold out is checked before free, so a free item that has sold out shows "sold out" (售罄)
        // rather than "free" (免费).
        if (courseBean.isSaledFinish()) {
            binding.originalPrice.setVisibility(GONE);//价格
            binding.salePrice.setText("售罄");
        } else if (courseBean.isFree()) {
            binding.originalPrice.setVisibility(GONE);//价格
            binding.salePrice.setText("免费");
        } else {
            if (courseBean.isDiscountPrice()) {
                binding.originalPrice.setVisibility(VISIBLE);
                // The strike-through flag is OR-ed into the existing paint flags, so the flags
                // already set are kept.
                binding.originalPrice.getPaint().setFlags(binding.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // For a range price the struck-through value is getMinPrice; otherwise it is
                // getOriginPrice.
                if (courseBean.isRangePrice()) {
                    binding.originalPrice.setText("¥" + StringUtils.floorDoubleToString(courseBean.getMinPrice()));
                } else {
                    binding.originalPrice.setText("¥" + StringUtils.floorDoubleToString(courseBean.getOriginPrice()));
                }
            } else {
                binding.originalPrice.setVisibility(GONE);
            }

            // The currency sign alone gets a 10 dp size span; the digits appended after it keep
            // the view's own text size.
            SpannableStringBuilder priceSpan = new SpannableStringBuilder("¥");
            priceSpan.setSpan(new AbsoluteSizeSpan(10, true),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.append(StringUtils.floorDoubleToString(courseBean.getMinSalePrice()));

            if (courseBean.isRangePrice()) {
                priceSpan.append("起");
                // The span covers only the last character, the "起" just appended, so the text
                // reads as a small sign, a full-size number and a small suffix.
                priceSpan.setSpan(new AbsoluteSizeSpan(10, true),
                        priceSpan.length() - 1,
                        priceSpan.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.salePrice.setText(priceSpan);
        }

        //卖点
        setSellPoints(courseBean);
    }

    private void setSellPoints(GoodsGroupListBean item) {
        if (item.isSellPointNotEmpty()) {
            StringBuilder sellPointText = new StringBuilder();
            // At most two points are joined by " | ": the points A, B and C give "A | B".
            int count = Math.min(item.getSellPoint().size(), 2);
            for (int i = 0; i < count; i++) {
                sellPointText.append(item.getSellPoint().get(i));
                if (i != count - 1) {
                    sellPointText.append(" | ");
                }
            }
            binding.countSellPoint.setText(sellPointText);
            binding.countSellPoint.setVisibility(VISIBLE);
        } else {
            binding.countSellPoint.setVisibility(GONE);
        }
    }

    /**
     * The flag controls only bottomLine.
     */
    public void setBadgeVisible(boolean visible) {
        binding.bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The delegate's bind, bindPayload, setPlaceholder and hide do nothing here; data arrives
     * through bindContent.
     */
    @Override
    public void bind(GoodsGroupListBean item) {
    }

    @Override
    public void bindPayload(GoodsGroupListBean item, List<Object> payloads) {
    }

    @Override
    public void setPlaceholder(GoodsGroupListBean item) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void bindActivityLabel(GoodsGroupListBean item) {
        // The label follows a fixed priority: sold out hides it, then a group-buy countdown, then
        // a limited discount, then the remark, and with none of these it is hidden.
        if (item.isSaledFinish()) {
            binding.boughtCountActivityInfo.setVisibility(GONE);
        } else if (item.isGroupBuyActivity()) {
            binding.boughtCountActivityInfo.setText(
                    GcvUtils.createFlashSaleText(getContext(), binding.boughtCountActivityInfo, item, "拼",
                            "结束拼团")
            );
        } else if (item.isDiscountedLimit()) {
            binding.boughtCountActivityInfo.setText(GcvUtils.createFlashSaleText(
                    getContext(), binding.boughtCountActivityInfo, item,"", "恢复原价"
            ));
        } else if (!TextUtils.isEmpty(item.getRemark())) {
            // The remark is drawn in an opaque grey.
            binding.boughtCountActivityInfo.setTextColor(0xFFACACAC);
            binding.boughtCountActivityInfo.setVisibility(VISIBLE);
            binding.boughtCountActivityInfo.setText(item.getRemark());
            // Only the exact remark "火热报名中" gets the hot icon. Every other remark clears the
            // drawable and its padding, so a reused view does not keep the icon.
            if ("火热报名中".equals(item.getRemark())) {
                binding.boughtCountActivityInfo.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.home_mall_trial_course_hot_ic, 0, 0, 0
                );
                binding.boughtCountActivityInfo.setCompoundDrawablePadding(
                        DisplayUtils.dp2px(binding.boughtCountActivityInfo.getContext(), 2.5f)
                );
            } else {
                binding.boughtCountActivityInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.boughtCountActivityInfo.setCompoundDrawablePadding(0);
            }
        } else {
            binding.boughtCountActivityInfo.setVisibility(GONE);
        }
    }

    @Override
    public void bindContent(GoodsGroupListBean data) {
        // Binding through the delegate interface gives the same result as calling bindBean
        // directly.
        this.bindBean(data);
    }

    @Override
    public void setItemBackground(int resId) {
        this.setBackgroundResource(resId);
    }
}
