/*
 * Shows a fixed array of option labels as a checkbox list and keeps the checked rows as a list of
 * 1-based numbers. getView restores each recycled checkbox from that list, onCheckedChanged
 * updates it when the user taps, and the whole list goes to an OnCheckListener if one is set.
 * getSelectedPositions hands the list back in ascending order.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

public class CommitQBugAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    private String[] items;
    /**
     * Rows are stored as position + 1, so the first option is stored as 1. The same list object is
     * given to the listener and to callers of getSelectedPositions.
     */
    private ArrayList<Integer> selectedPositions;

    OnCheckListener onCheckListener;

    public CommitQBugAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        selectedPositions = new ArrayList<>();
    }

    /**
     * Sorts the live list in place before returning it, so the listener also sees the sorted order
     * from then on.
     */
    public ArrayList<Integer> getSelectedPositions() {
        Collections.sort(selectedPositions);
        return selectedPositions;
    }

    public boolean isSelectionEmpty(){
        return selectedPositions == null || selectedPositions.size() == 0;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_commit_q_bug, viewGroup, false);
            holder = new ViewHolder();
            holder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.chtv_option);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.checkBox.setText(getItem(position));
        // The listener is detached before setChecked so that restoring a recycled row's state does
        // not fire onCheckedChanged and add or remove an entry.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedPositions.contains(position + 1));
        holder.checkBox.setOnCheckedChangeListener(this);
        holder.position = position;
        return view;
    }

    static class ViewHolder {
        AppCompatCheckBox checkBox;
        int position;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ViewHolder holder = (ViewHolder) compoundButton.getTag();
        if (checked) {
            selectedPositions.add(holder.position+1);
        } else {
            // The Integer cast picks remove(Object), which removes the value. Without it,
            // unchecking position 2 would call remove(int) and drop whatever sits at index 3.
            selectedPositions.remove((Integer)(holder.position+1));
        }
        if (onCheckListener != null){
            onCheckListener.onSelectionChanged(selectedPositions);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick( compoundButton);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onSelectionChanged(ArrayList<Integer> selectedPositions);
    }
}
