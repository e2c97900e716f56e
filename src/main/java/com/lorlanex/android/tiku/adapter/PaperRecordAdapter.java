/*
 * Lists exercise paper records, each shown as a row with the record name and its update date as a
 * date string. setRecords swaps in the list that getCount, getItem and getView read. getView
 * inflates or reuses a row, then sets margins and hides the rating, question count, correct count,
 * difficulty and bottom panel views.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;
import com.lorlanex.android.tiku.utils.DateUtils;
import com.lorlanex.android.tiku.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperRecordAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so the adapter shows no rows before setRecords. setRecords keeps
     * the caller's list itself, and must not be given null, since getCount calls size on it.
     */
    private List<PaperRecordItem> records = new ArrayList<>();
    private LayoutInflater inflater;

    public PaperRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setRecords(List<PaperRecordItem> list) {
        records = list;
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
        return position;
    }

    class ViewHolder {

        @BindView(R.id.tv_exercise_name)
        TextView tv_exercise_name;
        @BindView(R.id.tv_exercise_date)
        TextView tv_exercise_date;


        @BindView(R.id.rb_difficult)
        RatingBar rb_difficult;

        @BindView(R.id.tv_quenum)
        TextView tv_quenum;
        @BindView(R.id.tv_right)
        TextView tv_right;
        @BindView(R.id.tv_difficult)
        TextView tv_difficult;
        @BindView(R.id.bottom_panel)
        View container;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_exercise_record, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PaperRecordItem item = records.get(position);
        // The cast requires the name view to sit inside a LinearLayout in the row layout. The
        // margins, converted from 16 and 19 dp with the row's resources, change the existing
        // params object in place.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.tv_exercise_name.getLayoutParams();
        int topMargin = (int) DpUtils.dp2px(holder.container.getResources(), 16);
        int buttonMargin = (int) DpUtils.dp2px(holder.container.getResources(), 19);
        lp.setMargins(0, topMargin, 0, buttonMargin);
        holder.tv_exercise_name.setText(item.getName());
        holder.tv_exercise_date.setText(DateUtils.getYYYYMMDDStingDate(item.getUpdateTime()));
        // Hidden on every bind, so the row shows only the name and date whether it is new or
        // recycled.
        holder.rb_difficult.setVisibility(View.GONE);
        holder.tv_quenum.setVisibility(View.GONE);
        holder.tv_right.setVisibility(View.GONE);
        holder.tv_difficult.setVisibility(View.GONE);
        holder.container.setVisibility(View.GONE);
        if (getCount() > 0) {
            int size = getCount();
        }
        return view;
    }
}
