/*
 * Footer row showing a fixed two-color hint line whose click is handled by the listener the model
 * supplies. The text and its spans are built once in the constructor; each bind only installs the
 * model's listener.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterBottomItemModel;

public class StudyCenterBottomItemViewHolder extends BaseViewHolder<StudyCenterBottomItemModel> {
    TextView titleView;
    public StudyCenterBottomItemViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.text_title);
        SpannableStringBuilder builder = new SpannableStringBuilder("暂无更多，查看隐藏或过期课程 >");
        // The first five characters, the "no more" part with its comma, use the lighter gray;
        // characters 5 to 16, which run to the end of the text including the arrow, use the darker
        // gray.
        builder.setSpan(new ForegroundColorSpan(0xFFA4A7A9), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF6D6F71), 5, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(builder);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterBottomItemModel model, int position) {
        // The listener is set again on each bind so a recycled footer uses the current model's
        // handler.
        titleView.setOnClickListener(model.getItemClickListener());
    }
}
