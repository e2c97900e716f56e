/*
 * Binds challenge records to list rows, showing each record's time and question count with the
 * count bolded and enlarged. The activity feeds it the shared record list through setRecords and,
 * on the first page, the best count through setTopCount. The first row bound whose count equals
 * that best count gets a crown icon and an accent color.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.BrushRecordList;
import com.lorlanex.android.tiku.utils.DensityUtil;
import com.lorlanex.android.tiku.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BrushQuestionRecordListAdapter extends BaseAdapter {

    private Context context;
    private List<BrushRecordList.BrushRecordDay> records;
    /**
     * Formats create_date, read as milliseconds since the epoch, into a date and a time separated
     * by two spaces, in the device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault());

    /**
     * Best count to crown; it stays -1 until setTopCount is called.
     */
    private int topCount = -1;
    /**
     * topPosition and topMarked remember which row took the crown, so only one row gets it even
     * when several counts tie.
     */
    private int topPosition = -1;
    private boolean topMarked = false;

    /**
     * Keeps the caller's list by reference, so changes to it appear after notifyDataSetChanged.
     */
    public BrushQuestionRecordListAdapter(Context context, List<BrushRecordList.BrushRecordDay> records) {
        this.context = context;
        this.records = records;
    }

    public void setRecords(List<BrushRecordList.BrushRecordDay> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are list positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brush_record_layout, parent, false);
            holder = new ViewHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.item_brush_record_time_view);
            holder.countView = (TextView) convertView.findViewById(R.id.item_brush_record_count_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BrushRecordList.BrushRecordDay brushRecordDay = records.get(position);
        // For example, with topCount 40 and rows 3 and 8 both at 40, whichever row is bound first
        // takes the crown and the other is drawn plain; rebinding the crowned row keeps the crown.
        if (brushRecordDay.num == topCount && (!topMarked || position == topPosition)) {
            topMarked = true;
            topPosition = position;

            holder.countView.setTextColor(context.getResources().getColor(R.color.brush_record_top_one_text_color));
            holder.countView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_brush_record_count_crown, 0, 0, 0);
            holder.countView.setCompoundDrawablePadding(DensityUtil.dip2px(context, 5));
        } else {
            // A recycled row may still carry a crown from earlier use, so the plain branch resets
            // the icon and the color.
            holder.countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.countView.setTextColor(context.getResources().getColor(R.color.brush_record_count_view_color));
        }

        holder.timeView.setText(dateFormat.format(new Date(brushRecordDay.create_date)));
        holder.countView.setText(brushRecordDay.num + "道");
        // Highlighting runs after setText because it restyles the text already in the view.
        highlightNumber(holder.countView, brushRecordDay.num);
        return convertView;
    }

    /**
     * Caches a row's two text views so findViewById runs only when the row is first inflated.
     */
    static class ViewHolder {
        TextView timeView;
        TextView countView;
    }

    /**
     * 当countView的只是头图标红色显示的界限值
     */
    public void setTopCount(int countView) {
        // A new best count clears the remembered crown row, so the next matching row can claim it.
        this.topCount = countView;
        this.topMarked = false;
        this.topPosition = -1;
    }

    /**
     * 高亮brushRecord中连续的数字
     *
     * @param textView 需要处理的TextView
     * @param number   连续的数字
     */
    private void highlightNumber(TextView textView, int number) {
        // Same span logic as the activity's header, but at 20 dp.
        int numberCount = Utils.getCountOfNumber(number);
        SpannableStringBuilder styleBuilder = new SpannableStringBuilder(textView.getText().toString());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
        styleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, numberCount,
                             Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleBuilder.setSpan(absoluteSizeSpan, 0, numberCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(styleBuilder);
    }
}
