/*
 * Binds one GoodsGroupListBean to a product card view. create looks up the card's child views once
 * and installs a click handler. bindData then fills in the name, lesson count, promotion, up to
 * three teachers and three sell points, the prices and the coupon label, and stores the item as a
 * tag on the card. The click handler reads that tag back, so a click before any bind reaches no
 * listener. onPartialBind redraws only the buy-count line, so a caller can tick the countdown
 * without rebuilding the card. updateVisibility and hideViews override visibility that binding
 * sets.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.SpannableString;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 商品卡片 ViewHolder 的代理，负责绑定商品信息到卡片视图
 */
public class GoodsCardViewHolderDelegate {
    private LinearLayout teacherContainer;
    private LinearLayout sellPointContainer;
    private TextView promotionView;
    private TextView promotionView2;
    private TextView courseNameView;
    private TextView classCountView;
    private TextView buyNumberView;
    private TextView finalPriceView;
    private TextView originalPriceView;
    private TextView couponView;
    private View itemView;
    private View rootView;

    /**
     * Read when a click happens rather than when the handler is built, so a later
     * setOnGoodsCardViewListener call also applies to a card that is already set up.
     */
    private OnGoodsCardViewListener listener;
    public interface OnGoodsCardViewListener {
        void onGoodsCardViewClicked(View view, GoodsGroupListBean data);
    }

    public void setOnGoodsCardViewListener(OnGoodsCardViewListener listener) {
        this.listener = listener;
    }

    private Rect rect = new Rect();

    /**
     * A null item leaves the card showing its previous content. The tag key is the card's own id,
     * which is the key the click handler from create reads back.
     */
    public void bindData(GoodsGroupListBean item) {
        if (item == null) {
            return;
        }
        bindCourseInfo(item);
        itemView.setTag(itemView.getId(), item);
    }

    /**
     * Expects a non-empty payload list whose first entry is a String. Only the "time" payload does
     * anything: it redraws the buy-count line. Any other payload changes nothing.
     */
    public void onPartialBind(GoodsGroupListBean item, List<Object> payloads) {
        String payload = (String) payloads.get(0);
        if ("time".equals(payload) && item != null) {
            updateBuyCount(item);
        }
    }

    public void setBackgroundRes(@DrawableRes int resId) {
        rootView.setBackgroundResource(resId);
    }

    /**
     * 绑定课程信息
     * @param item 商品
     */
    public void bindCourseInfo(GoodsGroupListBean item) {

        // When a second-category name exists, it is placed in front of the course name and covered
        // by a rounded icon span over exactly those leading characters, so it shows as a tag
        // before the title.
        if (TextUtils.isEmpty(item.getSecondCategoryName())) {
            courseNameView.setText(item.name);
        } else {
            SpannableString spannableString = new SpannableString(item.getSecondCategoryName() + item.name);
            Paint paint = courseNameView.getPaint();
            float textSize = paint.getTextSize();
            paint.setTextSize(textSize);
            IconTextSpan iconSpan = new IconTextSpan(itemView.getContext(), R.color.home_tab_course_item_icon_bg, item.getSecondCategoryName(), DisplayUtils.dp2px(20.0F));
            iconSpan.setRadius(7);
            spannableString.setSpan(iconSpan, 0, item.getSecondCategoryName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            courseNameView.setText(spannableString);
        }
        classCountView.setText("共" + item.getLessonCount() + "次课 ");

        if (TextUtils.isEmpty(item.getPromotion())) {
            promotionView.setVisibility(View.GONE);
            promotionView2.setVisibility(View.GONE);
        } else {
            // promotionView stays INVISIBLE rather than GONE, so it keeps its layout space while
            // promotionView2 shows the same text.
            promotionView.setVisibility(View.INVISIBLE);
            promotionView2.setVisibility(View.VISIBLE);
            promotionView.setText(item.getPromotion());
            promotionView2.setText(item.getPromotion());
        }

        // 老师容器
        teacherContainer.removeAllViews();
        // The container is cleared first because the card is reused between items. At most the
        // first three teachers are added, and this container keeps its visibility whether or not
        // any are shown.
        if (item.isTeachersNotEmpty()) {
            for (int i = 0; i < Math.min(item.getTeachers().size(), 3); ++i) {
                addTeacher(teacherContainer, item.getTeachers().get(i));
            }
        }

        // 课程特点
        sellPointContainer.removeAllViews();
        // Unlike the teacher row, this container is hidden when there are no sell points. It is
        // also capped at three entries.
        if (item.isSellPointNotEmpty()) {
            sellPointContainer.setVisibility(View.VISIBLE);
            for (int i=0; i<Math.min(item.getSellPoint().size(), 3); ++i) {
                addSellPoint(sellPointContainer, item.getSellPoint().get(i));
            }
        } else {
            sellPointContainer.setVisibility(View.GONE);
        }

        // updatePriceViews also refreshes the buy-count line through updateBuyCount.
        updatePriceViews(item);
        updateCouponLabel(item);
    }

    private void updatePriceViews(GoodsGroupListBean item) {
        updateBuyCount(item);

        if (item.isSaledFinish() ) {
            finalPriceView.setText("已售罄");
            finalPriceView.setTextColor(Color.parseColor("#bcbdc2"));

            // In the sold-out state the original-price slot always stays visible. If either
            // maximum price is zero it shows the free text without strike-through; otherwise it
            // shows a struck-through price.
            originalPriceView.setVisibility(View.VISIBLE);
            // 售罄状态也显示原价
            if (item.getMaxSalePrice() == 0 || item.getMaxPrice() == 0) {
                    originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    originalPriceView.setText("免费");
                    originalPriceView.setTextColor(Color.parseColor("#bcbdc2"));
            } else {
                originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // When the sale and list ranges match, the list price is shown; otherwise the sale
                // price is shown. In both cases a single value is used when min equals max, and
                // otherwise the minimum followed by 起. For example, sale 99..199 with list
                // 299..399 shows "¥" + floorToString(99) + "起".
                if (item.getMaxSalePrice() == item.getMaxPrice() && item.getMinSalePrice() == item.getMinPrice()) {
                    // 原价一口价商品原价和价格一致，多规格需要显示起售价
                    if (item.getMaxPrice() == item.getMinPrice()) {
                        originalPriceView.setText("¥" + StringUtils.floorToString(item.getMaxPrice()));
                    } else {
                        originalPriceView.setText("¥" + StringUtils.floorToString(item.getMinPrice()) + "起");
                    }

                } else {
                    if (item.getMaxSalePrice() == item.getMinSalePrice()) {
                        originalPriceView.setText("¥" + StringUtils.floorToString(item.getMaxSalePrice()));
                    } else {
                        originalPriceView.setText("¥" + StringUtils.floorToString(item.getMinSalePrice()) + "起");
                    }
                }
            }
        } else {
            // color starts as the default final-price color and is switched only when a struck
            // original price is shown, so a discounted final price gets the other color.
            String color = "#171920";
            finalPriceView.setTextColor(Color.parseColor(color));
            if (item.isFree()) {
                finalPriceView.setText("免费");
                finalPriceView.setTextColor(finalPriceView.getResources().getColor(R.color.primary_blue));

                originalPriceView.setVisibility(View.INVISIBLE);
                // setFlags(0) clears every paint flag on the original-price view, while the other
                // branches mask only the strike-through bit.
                originalPriceView.getPaint().setFlags(0);
            } else {
                // 判断原价和优惠价一样，原价位置显示为空
                if (item.getMaxSalePrice() == item.getMaxPrice() && item.getMinSalePrice() == item.getMinPrice()) {
                    // Matching ranges mean there is no discount, so the original-price slot is
                    // hidden but keeps its space.
                    originalPriceView.setVisibility(View.INVISIBLE);
                    originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                } else {
                    // 原价和优惠价不一样显示原价才有意义
                    originalPriceView.setTextColor(Color.parseColor("#bcbdc2"));
                    originalPriceView.setVisibility(View.VISIBLE);
                    originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Example: list 299..399 with sale 99..199 shows a struck "¥" +
                    // floorToString(299) + "起" here. The final price below then shows the sale
                    // minimum with 起 in the switched color.
                    if (item.getMaxPrice() == item.getMinPrice()) {
                        originalPriceView.setText("¥" + StringUtils.floorToString(item.getMaxPrice()));
                    } else {
                        originalPriceView.setText("¥" + StringUtils.floorToString(item.getMinPrice()) + "起");
                    }
                    color = "#6c97ed";
                }

                String text;
                // 多规格显示起售价
                if (item.getMaxSalePrice() == item.getMinSalePrice()) {
                    finalPriceView.setTextColor(Color.parseColor(color));
                    text = "¥" + StringUtils.floorToString(item.getMaxSalePrice());
                } else {
                    finalPriceView.setTextColor(Color.parseColor(color));
                    text = "¥" + StringUtils.floorToString(item.getMinSalePrice()) + "起";
                }

                // Each ¥ is shrunk to 11dp and each 起 to 10dp (AbsoluteSizeSpan with dip true),
                // leaving the digits at the view's own text size. For example, "¥99起" gets spans
                // on its first and last characters only.
                SpannableString sp = new SpannableString(text);
                Pattern pattern = Pattern.compile("¥");
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    sp.setSpan(new AbsoluteSizeSpan(11, true), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                pattern = Pattern.compile("起");
                matcher = pattern.matcher(text);
                while (matcher.find()) {
                    sp.setSpan(new AbsoluteSizeSpan(10, true), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                finalPriceView.setText(sp);
            }
        }
    }

    /**
     * couponView is null when the card layout has no text_youhuiquan view, because create stores
     * whatever findViewById returns.
     */
    private void updateCouponLabel(GoodsGroupListBean item) {
        if (couponView == null) {
            return;
        }

        if (item.isShowYouHuiQuanLabel()) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setBackgroundResource(R.drawable.mall_ic_item_course_youhuiquan_bg);
            couponView.setText("还有" + item.getCouponCount() + "张优惠券可领取");
        } else {
            couponView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新购买人数或限时折扣倒计时
     */
    public void updateBuyCount(GoodsGroupListBean item) {
        if (item.isSaledFinish()) {
            buyNumberView.setVisibility(View.GONE);
        } else {
            // 清除背景和内边距
            buyNumberView.setBackground(null);
            buyNumberView.setPadding(0, 0,0, 0);
            buyNumberView.setVisibility(View.VISIBLE);

            // Order of precedence: a limited-time discount shows the countdown as HTML. Otherwise
            // a limit of 0 shows how many have enrolled, and any other limit shows the remaining
            // places in a different color.
            if (item.isDiscountedLimit()) {
                // 限时折扣商品显示倒计时
                buyNumberView.setText(Html.fromHtml(buildCountdownText(item)));
                buyNumberView.setTextColor(0xFF9598A2);
            } else if (item.limit == 0) {
                buyNumberView.setTextColor(0xFF9598A2);
                buyNumberView.setText(item.getTotalBoughtCount() + "人已报名");
            } else {
                // 显示剩余名额
                buyNumberView.setTextColor(0xFFEA525B);
                buyNumberView.setText("仅剩" + item.getRemainingCount() + "个名额");
            }
        }
    }

    /**
     * Measures the time left against the wall clock at call time, so repeated calls through
     * onPartialBind produce a ticking countdown. Example: 90,061,000 ms left gives 90061 s, which
     * is 25 hours, so day 1, hour 1, minute 61/60 = 1, second 1, and the day segment is included.
     * When day is 0 that segment is left out.
     */
    private String buildCountdownText(GoodsGroupListBean item) {
        long endTime = item.getActivityEndTime();
        long currentTime = System.currentTimeMillis();
        // Integer division drops any leftover milliseconds, so the seconds shown are rounded down.
        long totalSeconds = (endTime - currentTime) / 1000;
        long totalHours = totalSeconds / 3600;
        int day = (int) (totalHours / 24);
        int hour = (int) (totalHours % 24);
        int minute = (int) ((totalSeconds % (3600))/60);
        int second = (int) (totalSeconds % 60);
        if (day == 0) {
            return "剩 <font color=\"#2a2c34\">" + twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second) + "</font> 恢复原价";
        } else {
            return "剩 <font color=\"#2a2c34\">" + day + "</font> 天 <font color=\"#2a2c34\">" + twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second) + "</font> 恢复原价";
        }
    }

    /**
     * Pads 0..9 with one leading zero. Any other value, negatives included, is returned as plain
     * decimal text.
     */
    private static String twoDigits(int n) {
        if (n >= 0 && n < 10) return "0" + n;
        return n + "";
    }

    /**
     * 创建 ViewHolderDelegate
     */
    public static GoodsCardViewHolderDelegate create(View itemView, OnGoodsCardViewListener listener) {
        GoodsCardViewHolderDelegate result = new GoodsCardViewHolderDelegate();
        result.itemView = itemView;
        result.promotionView = itemView.findViewById(R.id.tv_promotion);
        result.promotionView2 = itemView.findViewById(R.id.tv_promotion2);
        result.sellPointContainer = itemView.findViewById(R.id.content_sell_point);
        result.courseNameView = itemView.findViewById(R.id.text_course_name);
        result.classCountView = itemView.findViewById(R.id.class_count);
        result.teacherContainer = itemView.findViewById(R.id.content_teacher_image);
        result.buyNumberView = itemView.findViewById(R.id.text_buy_number);
        result.finalPriceView = itemView.findViewById(R.id.text_price_final);
        result.originalPriceView = itemView.findViewById(R.id.text_price_original);
        result.couponView = itemView.findViewById(R.id.text_youhuiquan);
        result.rootView = itemView.findViewById(R.id.root_view);
        result.listener = listener;
        // The handler reads result.listener when the click happens, not the listener argument. The
        // analytics call runs on every click, even when no item has been tagged yet.
        itemView.setOnClickListener(view -> {
            Object item = view.getTag(view.getId());
            if (item != null) {
                GoodsGroupListBean productItem = (GoodsGroupListBean) item;
                if (result.listener != null) {
                    result.listener.onGoodsCardViewClicked(view, productItem);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return result;
    }

    private void addSellPoint(LinearLayout content, String sellPoint) {
        // A new sell-point TextView is inflated for each entry, so each call to bindCourseInfo
        // rebuilds these rows.
        TextView textView = (TextView) LayoutInflater.from(content.getContext()).inflate(R.layout.mall_text_googs_sell_point, null);
        textView.setText(sellPoint);
        content.addView(textView);
    }

    private void addTeacher(ViewGroup teacherContainer, GoodsGroupListBean.TeachersBean teacher) {
        View content = LayoutInflater.from(teacherContainer.getContext()).inflate(R.layout.mall_layout_item_teacher, null);
        TextView nameTv = content.findViewById(R.id.text_teacher_name);
        ImageView imageView = content.findViewById(R.id.image_teacher);

        // Loads the teacher picture into a circle crop, with a placeholder and no fade animation.
        // The load is asynchronous, so the image may arrive after the view has been added.
        Glide.with(teacherContainer.getContext())
                .load(teacher.getPic())
                .apply(RequestOptions.circleCropTransform().dontAnimate().placeholder(R.mipmap.mall_icon_default_header))
                .into(imageView);
        nameTv.setText(teacher.getName());
        teacherContainer.addView(content);
    }

    public void updateVisibility(GoodsGroupListBean data) {
        // Hides the prices and promotion lines while keeping their space. The buy-count line is
        // shown only for non-null data. Binding never sets finalPriceView visibility, so after
        // this call or hideViews the final price stays hidden until some caller shows it again.
        finalPriceView.setVisibility(View.INVISIBLE);
        originalPriceView.setVisibility(View.INVISIBLE);
        promotionView.setVisibility(View.INVISIBLE);
        promotionView2.setVisibility(View.INVISIBLE);
        if (data != null) {
            buyNumberView.setVisibility(View.VISIBLE);
        } else {
            buyNumberView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE removes these views from layout entirely. Binding later makes the original price and
     * buy count visible again in some branches, but never the final price.
     */
    public void hideViews() {
        finalPriceView.setVisibility(View.GONE);
        originalPriceView.setVisibility(View.GONE);
        buyNumberView.setVisibility(View.GONE);
    }
}
