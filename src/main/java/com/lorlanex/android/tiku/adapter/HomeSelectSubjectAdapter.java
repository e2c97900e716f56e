/*
 * Lists selectable subjects (QuestionBox) for a single choice. setItems copies the caller's
 * entries into an internal list. getView shows each name in the primary color when it is selected
 * and in the common text color otherwise. selectItem clears every flag, sets the one at the given
 * position, and refreshes the list. The selection is stored on the QuestionBox objects themselves,
 * so callers that hold the same objects see it too.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectSubjectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Created empty, so getCount is 0 until setItems runs.
     */
    private List<QuestionBox> subjects = new ArrayList<>();

    public HomeSelectSubjectAdapter(Context  context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries, so later changes to the caller's list do not alter the rows. It does not
     * call notifyDataSetChanged, so the new items show only after a refresh.
     */
    public void setItems(List<QuestionBox> list) {
        subjects.clear();
        subjects.addAll(list);
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_filter_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QuestionBox bean = getItem(position);
        if (bean == null) {
            return convertView;
        }
        holder.tvItemSelectSubject.setText(bean.getName());
        // The text color is set in both branches so a recycled row loses the color of its previous
        // item.
        if (bean.getIsSelected()) {
            holder.tvItemSelectSubject.setTextColor(context.getResources().getColor(R.color.primary_color));
        } else {
            holder.tvItemSelectSubject.setTextColor(context.getResources().getColor(R.color.common_text_color_333333));
        }
        return convertView;
    }

    @Override
    public QuestionBox getItem(int position) {
        return subjects.get(position);
    }

    /**
     * Returns the internal list itself, so changes made through it change what the adapter shows.
     */
    public List<QuestionBox> getItems() {
        return subjects;
    }

    /**
     * An empty list does nothing. An out-of-range position throws only after every flag has
     * already been cleared.
     */
    public void selectItem(int postion) {
        if (getCount() > 0)
        {
            for (QuestionBox each: subjects) {
                each.setIsSelected(false);
            }
            QuestionBox bean = getItem(postion);
            bean.setIsSelected(true);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_select_subject)
        TextView tvItemSelectSubject;
        @BindView(R.id.iv_item_bottom)
        ImageView ivItemBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
