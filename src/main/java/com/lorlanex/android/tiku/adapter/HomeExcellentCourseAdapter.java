/*
 * ListView adapter for recommended course cards. getView recycles rows through a ButterKnife-bound
 * ViewHolder, then fills the name, teacher, tag label, schedule, audience, prices and a marketing
 * line from the Recommend item. The old price appears struck through only during a limited-time
 * discount. The new price is shown as a whole number with a smaller currency sign. The divider is
 * hidden on the last row.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseAdapter;
import com.lorlanex.android.tiku.model.Recommend;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.TimeStringUtil;

public class HomeExcellentCourseAdapter extends AbstractBaseAdapter<Recommend> {

    public HomeExcellentCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // The layout is inflated once per recycled view and its holder is cached in the view's
        // tag.
        if (view == null) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_home_frg_excellent_course, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Recommend data = getItem(position);
        // A null item is returned without any fields bound.
        if (data == null) return view;

        // An empty name shows as blank, and a missing teacher is replaced by a fixed default name.
        viewHolder.homeFrgItemExcellentCourseName.setText(StringUtils.isEmpty(data.lessonName)?"":data.lessonName);
        viewHolder.tvHomeExcellentCourseTeacherName.setText(StringUtils.isEmpty(data.teacher)?"李老师":data.teacher);
        // Without a marketingTag, the label is removed from the layout (GONE).
        if (StringUtils.isEmpty(data.marketingTag)) {
            viewHolder.tvHomeExcellentCourseLable.setVisibility(View.GONE);
        }else {
            viewHolder.tvHomeExcellentCourseLable.setText(data.marketingTag);
            viewHolder.tvHomeExcellentCourseLable.setVisibility(View.VISIBLE);
        }
        bindOldPrice(viewHolder,data);
        bindNewPrice(viewHolder, data);

        if (StringUtils.isEmpty(data.timeArrange)) {
            viewHolder.tvHomeExcellentCourseTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvHomeExcellentCourseTime.setText(data.timeArrange);
            viewHolder.tvHomeExcellentCourseTime.setVisibility(View.VISIBLE);
        }
        // Appending "" turns idoneityPersons into text, whatever its type.
        viewHolder.tvHomeExcellectCourseIdoneityPersons.setText(data.idoneityPersons+"");

        // Priority for the marketing line: a limited discount shows a countdown to endTime.
        // Otherwise marketingOpt 0 hides the line while keeping its space, 1 shows the buyer
        // count, and 2 shows the remaining stock. Other values make no change here.
        if (data.isDiscountedLimit()) {
            viewHolder.on_sale_time.setVisibility(View.VISIBLE);
            viewHolder.on_sale_time.setText(TimeStringUtil.getLessTimeSpannableStringBuilder(mContext, data.endTime));
        } else if (data.marketingOpt != null) {
            if (data.marketingOpt == 0) {
                viewHolder.on_sale_time.setVisibility(View.INVISIBLE);
            } else if (data.marketingOpt == 1) {
                viewHolder.on_sale_time.setVisibility(View.VISIBLE);
                viewHolder.on_sale_time.setText("已有" + data.purchaser + "人购买");
            } else if (data.marketingOpt == 2) {
                viewHolder.on_sale_time.setVisibility(View.VISIBLE);
                viewHolder.on_sale_time.setText("剩余：" + data.stock);
            }
        } else {
            viewHolder.on_sale_time.setVisibility(View.INVISIBLE);
        }

        // The last row hides its divider with INVISIBLE, so the row keeps the same height as the
        // others.
        if (position == (getCount() - 1)) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Hidden when price is null. Otherwise intValue drops the fraction, so 99.9 shows as "￥99".
     */
    private void bindNewPrice(ViewHolder viewHolder, Recommend grouponGoodInfo) {
        if (grouponGoodInfo.price == null) {
            viewHolder.tvHomeExcellentCoursePriceNew.setVisibility(View.GONE);
        } else {
            String human_price = "￥" + (grouponGoodInfo.price != null ? "" + grouponGoodInfo.price.intValue() : "");
            SpannableString ss = new SpannableString(human_price);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.7f);
            // The span covers only index 0, the currency sign, and draws it at 0.7 of the text
            // size.
            ss.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvHomeExcellentCoursePriceNew.setText(ss);
            viewHolder.tvHomeExcellentCoursePriceNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The old price is shown only when the item has a limited discount and oldPrice is non-null;
     * in every other case it is GONE.
     */
    private void bindOldPrice(ViewHolder viewHolder, Recommend grouponGoodInfo) {
        if (grouponGoodInfo.isDiscountedLimit()) {
            if (grouponGoodInfo.oldPrice == null) {
                viewHolder.tvHomeExcellentCoursePriceOld.setVisibility(View.GONE);
            } else {
                TextPaint paint = viewHolder.tvHomeExcellentCoursePriceOld.getPaint();
                paint.setAntiAlias(true);// 抗锯齿
                // The strike-through marks this as the pre-discount price. The paint belongs to
                // the TextView, so the flag stays on that view when it is recycled.
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.tvHomeExcellentCoursePriceOld.setText(
                        "￥" + (grouponGoodInfo.oldPrice != null ? "" + grouponGoodInfo.oldPrice.intValue() : ""));
                viewHolder.tvHomeExcellentCoursePriceOld.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvHomeExcellentCoursePriceOld.setVisibility(View.GONE);
        }
    }

    /**
     * The generated binding class fills these package-private fields when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.home_frg_item_excellent_course_name) TextView homeFrgItemExcellentCourseName;
        @BindView(R.id.tv_home_excellent_course_lable) TextView tvHomeExcellentCourseLable;
        @BindView(R.id.tv_home_excellent_course_time) TextView tvHomeExcellentCourseTime;
        @BindView(R.id.tv_home_excellent_course_teacher_name) TextView tvHomeExcellentCourseTeacherName;
        @BindView(R.id.tv_home_excellent_course_price_new) TextView tvHomeExcellentCoursePriceNew;
        @BindView(R.id.tv_home_excellent_course_price_old) TextView tvHomeExcellentCoursePriceOld;
        @BindView(R.id.tv_home_excellent_idoneityPersons) TextView tvHomeExcellectCourseIdoneityPersons;
        @BindView(R.id.on_sale_time) TextView on_sale_time;
        @BindView(R.id.divider) View divider;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
