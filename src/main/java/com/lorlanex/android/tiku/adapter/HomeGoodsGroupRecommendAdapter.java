/*
 * Fills each row of a recommended goods-group list from a GoodsGroupRecommendBean. getView
 * inflates a row or reuses a recycled one along with its ViewHolder, then writes the name and
 * activity tag. It passes the row to bindSellPoints, bindPrice and bindOldPrice, then picks the
 * footer text and the divider visibility. The footer shows a countdown for a limited-time
 * discount, otherwise the places left when a limit is set, otherwise the sign-up count. Rows are
 * recycled, so the binding steps set visibility and text explicitly, which keeps values from an
 * earlier item from carrying over.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsato.utils.StringUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseAdapter;
import com.lorlanex.android.tiku.data.home.entity.GoodsGroupRecommendBean;
import com.lorlanex.android.tiku.utils.TimeStringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeGoodsGroupRecommendAdapter extends AbstractBaseAdapter<GoodsGroupRecommendBean> {

    public HomeGoodsGroupRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the slot in the list, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeGoodsGroupRecommendAdapter.ViewHolder holder;
        // A new row is inflated and bound once, and its holder goes into the view's tag so
        // recycled rows skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_frg_goodsgroup_recommend, parent, false);
            holder = new HomeGoodsGroupRecommendAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeGoodsGroupRecommendAdapter.ViewHolder) convertView.getTag();
        }
        // bindData
        GoodsGroupRecommendBean bean = getItem(position);
        // A null item returns the row without binding anything.
        if (bean == null) {
            return convertView;
        }
        holder.mTvRecommendCourseName.setText(com.lorlanex.android.tiku.utils.StringUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // GONE rather than INVISIBLE, so an empty tag takes no space in the row.
        if (com.lorlanex.android.tiku.utils.StringUtils.isEmpty(bean.getActivityTag())) {
            holder.mTvActivityTag.setVisibility(View.GONE);
        } else {
            holder.mTvActivityTag.setVisibility(View.VISIBLE);
            holder.mTvActivityTag.setText(bean.getActivityTag());
        }

        bindSellPoints(holder, bean);

        bindPrice(holder, bean);

        bindOldPrice(holder, bean);

        if (bean.isDiscountedLimit()) {
            // A limited-time discount shows the time left until the activity end time, built by
            // TimeStringUtil.
            holder.mTvOnSaleTime.setText(TimeStringUtil.getLessTimeSpannableStringBuilder(mContext, bean.getActivityEndTime()));
        } else {
            if (bean.getLimit() != 0) {
                // Places left are the limit minus the buyer and bought counts; for example, a
                // limit of 50 with 12 buyers and 8 bought shows 30.
                holder.mTvOnSaleTime.setTextColor(0xffd16969);
                int limit = bean.getLimit() - bean.getBuyerCount() - bean.getBoughtCount();
                holder.mTvOnSaleTime.setText("仅剩" + limit + "个名额");
            } else {
                holder.mTvOnSaleTime.setTextColor(0xff9598a2);
                // The sign-up count adds both counters; for example, 8 bought and 12 buyers shows
                // 20.
                int buyCount = bean.getBoughtCount() + bean.getBuyerCount();
                holder.mTvOnSaleTime.setText(buyCount + "人已报名");
            }
        }

        // The last row uses INVISIBLE, so it keeps its height but shows no line below the final
        // item.
        if (position == getCount() - 1) {
            holder.mDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * A zero price shows the free label. Otherwise equal min and max sale prices show one price,
     * and different ones show the minimum with the 起 suffix. For example, min 99 and max 199 build
     * "¥" plus the converted 99 plus "起".
     */
    private void bindPrice(ViewHolder holder, GoodsGroupRecommendBean bean) {
        if (bean.getPrice() == 0) {
            holder.mTvPriceNew.setText("免费");
        } else {
            String price;
            if (bean.getMaxSalePrice() == bean.getMinSalePrice()) {
                price = "¥" + StringUtils.doubleToIntString(bean.getMaxSalePrice());
            } else {
                price = StringUtils.doubleToIntString(bean.getMinSalePrice()) + "起";
                price = ("¥" + price);
            }
            try {
                final SpannableString span_price = new SpannableString(price);
                // Each "¥" in the text is shrunk to 11, and the true flag makes that size
                // density-independent dp; the digits keep the TextView's own size.
                Pattern pattern = Pattern.compile("¥");
                Matcher matcher = pattern.matcher(price);
                while (matcher.find()) {
                    span_price.setSpan(new AbsoluteSizeSpan(11, true), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.mTvPriceNew.setText(span_price);
            } catch (Exception e) {
                // If building the span fails, the error is logged and the TextView keeps its
                // earlier text.
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the struck-through original price when both sale bounds equal the list bounds, that
     * is, when nothing is discounted. INVISIBLE keeps its space in the row.
     */
    private void bindOldPrice(ViewHolder holder, GoodsGroupRecommendBean bean) {
        if (bean.getMaxSalePrice() == bean.getMaxPrice() && bean.getMinSalePrice() == bean.getMinPrice()) {
            holder.mTvPriceOld.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvPriceOld.setVisibility(View.VISIBLE);
            // The paint belongs to the TextView, so the strike-through stays on this recycled row
            // for later items.
            TextPaint tp = holder.mTvPriceOld.getPaint();
            tp.setAntiAlias(true);
            tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Equal list prices show one original price, and different ones show the minimum with
            // the 起 suffix.
            if (bean.getMaxPrice() == bean.getMinPrice()) {
                holder.mTvPriceOld.setText("¥" + StringUtils.doubleToIntString(bean.getMaxPrice()));
            } else {
                holder.mTvPriceOld.setText("¥" + StringUtils.doubleToIntString(bean.getMinPrice()) + "起");
            }
        }
    }

    /**
     * Shows up to three sell-point lines. The list size decides how many of the three TextViews
     * are visible. A list of three or more fills all three from its first three entries, and any
     * further entries are not shown.
     */
    private void bindSellPoints(HomeGoodsGroupRecommendAdapter.ViewHolder holder, GoodsGroupRecommendBean bean) {
        if (bean == null) {
            return;
        }
        try {
            List<GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean> tikuRecommendGroupSellPointList = bean.getTikuRecommendGroupSellPointList();
            // A null or empty list hides all three lines.
            if (tikuRecommendGroupSellPointList == null || tikuRecommendGroupSellPointList.size() <= 0) {
                holder.mTvSellpoint1.setVisibility(View.GONE);
                holder.mTvSellpoint2.setVisibility(View.GONE);
                holder.mTvSellpoint3.setVisibility(View.GONE);
            } else {
                int listSize = tikuRecommendGroupSellPointList.size();
                if (listSize == 1) {
                    holder.mTvSellpoint1.setVisibility(View.VISIBLE);
                    holder.mTvSellpoint2.setVisibility(View.GONE);
                    holder.mTvSellpoint3.setVisibility(View.GONE);
                    GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean sellPoint = tikuRecommendGroupSellPointList.get(0);
                    // A null entry hides its own line and blanks its text, while the other lines
                    // still show.
                    if (sellPoint != null) {
                        holder.mTvSellpoint1.setText(sellPoint.getSellPointDescription());
                    } else {
                        holder.mTvSellpoint1.setVisibility(View.GONE);
                        holder.mTvSellpoint1.setText("");
                    }
                } else if (listSize == 2) {
                    holder.mTvSellpoint1.setVisibility(View.VISIBLE);
                    holder.mTvSellpoint2.setVisibility(View.VISIBLE);
                    holder.mTvSellpoint3.setVisibility(View.GONE);

                    GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean sellPoint1 = tikuRecommendGroupSellPointList.get(0);
                    if (sellPoint1 != null) {
                        holder.mTvSellpoint1.setText(sellPoint1.getSellPointDescription());
                    } else {
                        holder.mTvSellpoint1.setVisibility(View.GONE);
                        holder.mTvSellpoint1.setText("");
                    }

                    GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean sellPoint2 = tikuRecommendGroupSellPointList.get(1);
                    if (sellPoint2 != null) {
                        holder.mTvSellpoint2.setText(sellPoint2.getSellPointDescription());
                    } else {
                        holder.mTvSellpoint2.setVisibility(View.GONE);
                        holder.mTvSellpoint2.setText("");
                    }
                } else {
                    holder.mTvSellpoint1.setVisibility(View.VISIBLE);
                    holder.mTvSellpoint2.setVisibility(View.VISIBLE);
                    holder.mTvSellpoint3.setVisibility(View.VISIBLE);

                    GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean sellPoint1 = tikuRecommendGroupSellPointList.get(0);
                    if (sellPoint1 != null) {
                        holder.mTvSellpoint1.setText(sellPoint1.getSellPointDescription());
                    } else {
                        holder.mTvSellpoint1.setVisibility(View.GONE);
                        holder.mTvSellpoint1.setText("");
                    }

                    GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean sellPoint2 = tikuRecommendGroupSellPointList.get(1);
                    if (sellPoint2 != null) {
                        holder.mTvSellpoint2.setText(sellPoint2.getSellPointDescription());
                    } else {
                        holder.mTvSellpoint2.setVisibility(View.GONE);
                        holder.mTvSellpoint2.setText("");
                    }

                    GoodsGroupRecommendBean.TikuRecommendGroupSellPointListBean sellPoint3 = tikuRecommendGroupSellPointList.get(2);
                    if (sellPoint3 != null) {
                        holder.mTvSellpoint3.setText(sellPoint3.getSellPointDescription());
                    } else {
                        holder.mTvSellpoint3.setVisibility(View.GONE);
                        holder.mTvSellpoint3.setText("");
                    }
                }
            }
        } catch (Exception e) {
            // An exception while reading the list or its entries is logged, and the views keep
            // whatever was set before it.
            e.printStackTrace();
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills each annotated field from its id when the
     * holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_recommend_course_name)
        TextView mTvRecommendCourseName;
        @BindView(R.id.tv_activity_tag)
        TextView mTvActivityTag;
        @BindView(R.id.ll_sellpoint_container)
        LinearLayout mLlSellpointContainer;
        @BindView(R.id.tv_sellpoint1)
        TextView mTvSellpoint1;
        @BindView(R.id.tv_sellpoint2)
        TextView mTvSellpoint2;
        @BindView(R.id.tv_sellpoint3)
        TextView mTvSellpoint3;
        @BindView(R.id.tv_price_new)
        TextView mTvPriceNew;
        @BindView(R.id.tv_price_old)
        TextView mTvPriceOld;
        @BindView(R.id.tv_on_sale_time)
        TextView mTvOnSaleTime;
        @BindView(R.id.divider)
        View mDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
