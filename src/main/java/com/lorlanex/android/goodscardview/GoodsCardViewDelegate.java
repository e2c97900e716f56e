/*
 * Binds one goods card's views from a GoodsGroupListBean. create looks up the child views and
 * installs a click handler that reads the bean back from the item view's tag. bindContent fills
 * the title with category badges, the teacher avatars, the lesson and sell-point line and the
 * coupon chips, then calls bindPrice, which also binds the activity label. bindPayload refreshes
 * only that label for "time" updates. setPlaceholder and hide switch the price and label views off
 * while data is absent. Fields are set only by create, so an instance made with new has no views
 * to bind.
 */
package com.lorlanex.android.goodscardview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GoodsCardViewDelegate implements IGoodsCardViewDelegate {
    /**
     * Uses GONE, so the views leave the layout; bindPrice and bindActivityLabel make them visible
     * again.
     */
    @Override
    public void hide() {
        finalPriceView.setVisibility(View.GONE);
        originalPriceView.setVisibility(View.GONE);
        buyNumberView.setVisibility(View.GONE);
    }

    public interface OnGoodsCardViewListener{
       void onGoodsCardViewClicked(View view, GoodsGroupListBean bean);
    }

    private OnGoodsCardViewListener listener;

    private View itemView;
    private LinearLayout couponIouContainer;
    private TextView courseNameView;
    private LinearLayout teacherContainer;
    private TextView buyNumberView;
    private TextView finalPriceView;
    private TextView originalPriceView;
    private TextView couponView;
    private Rect bounds = new Rect();
    private TextView sellPointView;
    private View rootView;

    /**
     * Does nothing when the layout has no text_youhuiquan view; otherwise it shows "还有N张优惠券可领取" or
     * hides the label.
     */
    private void bindCouponLabel(@NonNull GoodsGroupListBean bean) {
        if (couponView != null) {
            if (bean.isShowYouHuiQuanLabel()) {
                couponView.setVisibility(View.VISIBLE);
                couponView.setBackgroundResource(R.mipmap.gcv_bg_coupon);
                couponView.setText("还有" + bean.getCouponCount() + "张优惠券可领取");
            } else {
                couponView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The activity label is bound first, then the price. Free takes precedence over sold out, so a
     * bean that is both shows 免费.
     */
    private void bindPrice(@NonNull GoodsGroupListBean bean) {
        bindActivityLabel(bean);
        finalPriceView.setVisibility(View.VISIBLE);
        if (bean.isFree()) {
            finalPriceView.setText("免费");
            originalPriceView.setVisibility(View.GONE);
        } else if (bean.isSaledFinish()) {
            finalPriceView.setText("售罄");
            originalPriceView.setVisibility(View.GONE);
        } else {
            // 如果有原价的话，显示原价
            if (bean.isDiscountPrice()) {
                originalPriceView.setVisibility(View.VISIBLE);
                // Strike-through is ORed into the existing paint flags, so the other flags are
                // kept.
                originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if (bean.isRangePrice()) {
                    // For range prices the struck-through price is the minimum price rather than
                    // the origin price.
                    originalPriceView.setText("¥" +  StringUtils.floorDoubleToString(bean.getMinPrice()));
                } else {
                    originalPriceView.setText("¥" + StringUtils.floorDoubleToString(bean.getOriginPrice()));
                }
            } else {
                originalPriceView.setVisibility(View.GONE);
            }

            /*
                        处理最终价格显示
                        - 添加"¥"符号并设置字体大小为10sp
                        - 添加数字价格（默认大小）
                        - 如果是范围价格，添加"起"字并设置字体大小为12sp
                     */

            SpannableStringBuilder normalPrice = new SpannableStringBuilder("¥");
            normalPrice.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            normalPrice.append(StringUtils.floorDoubleToString(bean.getMinSalePrice()));
            if (bean.isRangePrice()) {
                normalPrice.append("起");
                // The range is the single 起 character just appended, drawn at 12sp; the leading ¥
                // is 10sp and the number keeps the view's size.
                normalPrice.setSpan(new AbsoluteSizeSpan(12, true), normalPrice.length() - 1, normalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            finalPriceView.setText(normalPrice);
        }
    }

    public void setListener(OnGoodsCardViewListener listener) {
        this.listener = listener;
    }

    /**
     * Order of checks: sold out hides the label; a group-buy activity shows a 拼 badge with a
     * countdown and 结束拼团; a limited discount shows 秒 with 恢复原价; otherwise the remark is shown, or
     * the label is hidden when the remark is empty.
     */
    @Override
    public void bindActivityLabel(@NonNull GoodsGroupListBean bean) {
        if (bean.isSaledFinish()) {
            buyNumberView.setVisibility(View.GONE);
        } else {
            // Background and padding are cleared on every bind, so the label text sits flush in
            // the view.
            buyNumberView.setBackground(null);
            buyNumberView.setPadding(0, 0, 0, 0);
            buyNumberView.setVisibility(View.VISIBLE);
            // 处理活动标签
            if (bean.isGroupBuyActivity()) {
                buyNumberView.setText(GcvUtils.createGroupBuyText(itemView.getContext(), buyNumberView, bean, "拼", "结束拼团"));
                buyNumberView.setTextColor(0xFF9499A7);
            } else if  (bean.isDiscountedLimit()) {
                buyNumberView.setText(GcvUtils.createGroupBuyText(itemView.getContext(), buyNumberView, bean, "秒", "恢复原价"));
                buyNumberView.setTextColor(0xFF9499A7);
            }
            else if (TextUtils.isEmpty(bean.getRemark())) {
                buyNumberView.setVisibility(View.GONE);
            } else {
                buyNumberView.setTextColor(0xFF9499A7);
                buyNumberView.setText(bean.getRemark());
            }
        }
    }

    @Override
    public void setPlaceholder(GoodsGroupListBean bean) {
        // INVISIBLE keeps the views' space in the layout, unlike hide, which uses GONE.
        finalPriceView.setVisibility(View.INVISIBLE);
        originalPriceView.setVisibility(View.INVISIBLE);
        if(bean != null) {
            buyNumberView.setVisibility(View.VISIBLE);
        } else {
            buyNumberView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindContent(@NonNull GoodsGroupListBean bean) {
        // The bean is stored under the item view's own id, the same key the click handler in
        // create reads.
        itemView.setTag(itemView.getId(), bean);
        // Without a second category the title is the plain name; with one it is a category badge,
        // then an optional 云私塾Pro badge, then the name.
        if(TextUtils.isEmpty(bean.getSecondCategoryName()) ) {
            courseNameView.setText(bean.name);
        }
        else {
            Context context = itemView.getContext();
            Paint paint = courseNameView.getPaint(); // 使用 TextView 的字体样式
            float testSize = paint.getTextSize();
            paint.setTextSize(testSize);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString iconSpannable = new SpannableString(bean.getSecondCategoryName());
            IconTextSpan iconTextSpan = new IconTextSpan(
                    context,
                    R.color.gcv_theme_category_text_color,
                    bean.getSecondCategoryName(),
                    DisplayUtils.dip2px(itemView.getContext(), 16.0f)
            );
            iconTextSpan.setRadius((float) DisplayUtils.dip2px(itemView.getContext(), 2.0f));
            iconTextSpan.setHorizontalPadding(4);
            iconSpannable.setSpan(iconTextSpan, 0, bean.getSecondCategoryName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(iconSpannable);

            if(bean.isYss()) {
                SpannableString yssSpannable = new SpannableString("云私塾Pro");
                IconTextSpan yssTextSpan = new IconTextSpan(
                        context,
                        R.color.gcv_theme_category_text_color,
                        "云私塾Pro",
                        DisplayUtils.dip2px(this.itemView.getContext(), 16.0f)
                );
                yssTextSpan.setRadius((float) DisplayUtils.dip2px(this.itemView.getContext(), 2.0f));
                yssTextSpan.setHorizontalPadding(4);
                yssTextSpan.setBackgroundColor(0xFF5A83FF);
                yssTextSpan.setStrokeColor(0xFF8CC3FF);
                // 0 to 6 is the full length of "云私塾Pro".
                yssSpannable.setSpan(yssTextSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(yssSpannable);
            }

            spannableStringBuilder.append(bean.name);
            courseNameView.setText(spannableStringBuilder);
        }

        // Old teacher views are removed first because the same card is rebound; at most three
        // teachers are added.
        teacherContainer.removeAllViews();
        if (bean.isTeachersNotEmpty()) {
            for (int i = 0; i < Math.min(bean.getTeachers().size(), 3); i++) {
                addTeacherView(teacherContainer, bean.getTeachers().get(i));
            }
        }

        // Lesson count 12 with sell points A and B gives "共12次课  · A · B"; the trailing space and
        // the " · " separator produce two spaces.
        StringBuilder extraBuilder = new StringBuilder("共" + bean.getLessonCount() + "次课 ");
        if (bean.isSellPointNotEmpty()) {
            // 如果卖点不为空，显示前3个卖点
            for (int i = 0; i < Math.min(bean.getSellPoint().size(), 3); i++) {
                extraBuilder.append(" · ");
                extraBuilder.append(bean.getSellPoint().get(i));
            }

        }

        sellPointView.setText(extraBuilder);

        // Chips are cleared before rebinding; the container stays visible only when there are
        // coupons or an interest-free instalment activity.
        couponIouContainer.removeAllViews();

        if ((bean.getCouponList() != null && bean.getCouponList().size() > 0) ||
                (bean.getIouActivity() != null && bean.getIouActivity().size() > 0)) {
            couponIouContainer.setVisibility(View.VISIBLE);
            if (bean.getCouponList() != null && bean.getCouponList().size() > 0) {
                // At most two coupons are shown. Type 0 shows value × 10 truncated, so 0.85 gives
                // "8折"; any other type shows 满, the condition, 减, then the value truncated to int.
                for (int i = 0; i < Math.min(bean.getCouponList().size(), 2); i++) {
                    // 目前一个商品最多显示两个优惠券
                    String text = bean.getCouponList().get(i).getType() == 0 ?
                            (int)(bean.getCouponList().get(i).getValue() * 10) + "折" :
                            "满" + bean.getCouponList().get(i).getConditionValue() + "减" + (int)bean.getCouponList().get(i).getValue();
                    addCouponView(couponIouContainer, text);
                }
            }

            // A single 免息分期 chip follows the coupons, however many instalment activities there
            // are.
            if (bean.getIouActivity() != null && bean.getIouActivity().size() > 0) {
                // 免息分期活动
                addCouponView(couponIouContainer, "免息分期");
            }
        } else {
            couponIouContainer.setVisibility(View.GONE);
        }

        // Price and coupon label are bound last, after the content.
        bindPrice(bean);
        bindCouponLabel(bean);
    }

    @Override
    public void setItemBackground(@DrawableRes int resId) {
        rootView.setBackgroundResource(resId);
    }

    /**
     * Bold is applied through the paints of the name and final-price views. The handler reads
     * delegate.listener at click time, so a later setListener takes effect. The analytics click
     * tracking runs on every click, whether or not a bean is tagged.
     */
    public static GoodsCardViewDelegate create(View itemView, OnGoodsCardViewListener listener) {
        GoodsCardViewDelegate delegate = new GoodsCardViewDelegate();
        delegate.itemView = itemView;
        delegate.couponIouContainer = itemView.findViewById(R.id.coupon_iou_container);
        delegate.courseNameView = itemView.findViewById(R.id.text_course_name);
        delegate.courseNameView.getPaint().setFakeBoldText(true); // 加粗
        delegate.teacherContainer = itemView.findViewById(R.id.content_teacher_image);
        delegate.buyNumberView = itemView.findViewById(R.id.text_buy_number);
        delegate.finalPriceView = itemView.findViewById(R.id.text_price_final);
        delegate.finalPriceView.getPaint().setFakeBoldText(true);
        delegate.originalPriceView = itemView.findViewById(R.id.text_price_original);
        delegate.couponView = itemView.findViewById(R.id.text_youhuiquan);
        delegate.sellPointView = itemView.findViewById(R.id.class_count_sell_point );
        delegate.rootView = itemView.findViewById(R.id.root_view);
        delegate.listener = listener;
        itemView.setOnClickListener(view -> {
            Object o = view.getTag(view.getId());
            if (o != null){
                GoodsGroupListBean goodsGroupListBean = (GoodsGroupListBean) o;
                if (delegate.listener != null) {
                    delegate.listener.onGoodsCardViewClicked(view, goodsGroupListBean);
                }
            }
            // 神策点击事件
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return delegate;
    }


    // 这里负责刷新每秒变动的数据
    @Override
    public void bindPayload(@NonNull GoodsGroupListBean bean, @NonNull List<Object > payload) {
        // Only the first payload element is read, cast to String; an empty list throws
        // IndexOutOfBoundsException and a non-String throws ClassCastException. Values other than
        // "time" change nothing.
        String payloadItem = (String) payload.get(0);
        if("time".equals(payloadItem)) {
            if(bean != null) {
                // 此处动态刷新时间
                bindActivityLabel(bean);
                return;
            }
        }
    }

    @Override
    public void bind(@Nullable GoodsGroupListBean bean) {
        // A null bean leaves the views showing whatever was bound before.
        if(null == bean) {
            return;
        }
        bindContent(bean);
        itemView.setTag(itemView.getId(), bean);
    }

    private void addCouponView(LinearLayout container, String text) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent, so the chip takes the wrap-content params with a 4dp end
        // margin set below.
        TextView couponView = (TextView) inflater.inflate(R.layout.gcv_text_coupon_iou, null);
        couponView.setText(text);
        LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(DisplayUtils.dip2px(4.0f));
        container.addView(couponView, layoutParams);
    }

    private void addTeacherView(ViewGroup container, GoodsGroupListBean.TeachersBean teacherBean) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.gcv_layout_item_teacher, null);
        TextView teacherNameView = view.findViewById(R.id.text_teacher_name);
        ImageView teacherImageView = view.findViewById(R.id.image_teacher);
        // The avatar is circle-cropped, shows the default header image while loading, and is not
        // animated.
        Glide.with(container.getContext())
                .load(teacherBean.getPic())
                .apply(RequestOptions.circleCropTransform().dontAnimate().placeholder(R.mipmap.gcv_icon_default_header))
                .into(teacherImageView);
        teacherNameView.setText(teacherBean.getName());
        container.addView(view);
    }
}
