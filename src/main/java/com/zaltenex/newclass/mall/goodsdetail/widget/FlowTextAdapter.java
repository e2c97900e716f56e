/*
 * RecyclerView adapter base for wrapping text tags whose selection is a set of positions, limited
 * by optional minimum and maximum counts. setData resets the selection and preselects the first
 * minSelectCount positions. A tap on an item runs toggleItem, which reports disabled items through
 * onItemDisabled; for enabled items it applies the limits, refreshes all views and reports through
 * onItemSelected.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.FlowListItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 可换行的文本列表Adapter
 * 可设置的单选多选上限
 *
 */
public abstract class FlowTextAdapter<T extends FlowListItemBean> extends AbstractBaseRecycleViewAdapter<T> {

    /**
     * -1 or any value of zero or less means no limit; set the limits before setData, since setData
     * reads the minimum.
     */
    private int maxSelectCount = -1;
    private int minSelectCount = -1;

    /**
     * Stores positions, not items, so it is cleared whenever the data is replaced or cleared.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    private OnSelectListener listener;

    public FlowTextAdapter(Context context) {
        super(context);
    }

    /**
     * Built fresh from the position set, so its order follows HashSet iteration rather than list
     * order.
     */
    public List<T> getSelectedItems() {
        List<T> selectedItems = new ArrayList<>(selectedPositions.size());
        for (Integer selectedPosition : selectedPositions) {
            selectedItems.add(getItem(selectedPosition));
        }
        return selectedItems;
    }

    /**
     * Adds without checking limits or enabled state and does not refresh the views.
     */
    public void selectPosition(int position) {
        selectedPositions.add(position);
    }

    @Override
    public void clearData() {
        super.clearData();
        selectedPositions.clear();
    }

    public boolean isItemEnabled(int position) {
        return getItem(position).isEnable();
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setMinSelectCount(int minSelectCount) {
        this.minSelectCount = minSelectCount;
    }

    /**
     * Subclasses call this first so the click handling and selected state are in place before they
     * bind their text.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position captured at bind time is used, which stays correct because every
                // change refreshes the whole list.
                toggleItem(holder.itemView, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (selectedPositions.contains(position)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

    @Override
    public void setData(T[] data) {
        super.setData(data);
        selectedPositions.clear();
        // The first minSelectCount positions that exist are pre-selected, without checking that
        // they are enabled.
        if (minSelectCount > 0) {
            for (int i = 0; i < minSelectCount && data != null && i < data.length; i++) {
                selectedPositions.add(i);
            }
        }
    }

    /**
     * Returns the live set, so callers see later changes and any change they make alters the
     * selection.
     */
    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public void setData(List<T> data) {
        super.setData(data);
        selectedPositions.clear();
        // Example: minSelectCount 1 with three items selects {0}; with an empty list or null
        // nothing is selected.
        if (minSelectCount > 0) {
            for (int i = 0; i < minSelectCount && data != null && i < data.size(); i++) {
                selectedPositions.add(i);
            }
        }
    }

    private void toggleItem(View view, int position) {
        // Disabled items never change the selection; only onItemDisabled is called.
        if (!getItem(position).isEnable()) {
            if (listener != null) {
                listener.onItemDisabled(position);
            }
            return;
        }
        // Deselection is decided by the view's selected state, which onBindViewHolder keeps in
        // step with the position set.
        if (view.isSelected()) {
            // Example: with a minimum of 1 and only this item selected, the tap is ignored and no
            // callback fires.
            if (minSelectCount > 0 && selectedPositions.size() <= minSelectCount) {
                if (selectedPositions.contains(position)) {
                    return;
                }
            }
            selectedPositions.remove(position);
        } else {
            if (maxSelectCount > 0) {
                // In single-choice mode the current item is swapped for the tapped one instead of
                // blocking the tap.
                if (maxSelectCount == 1 && selectedPositions.size() == 1) {
                    // 单选情况
                    Integer position1 = selectedPositions.iterator().next();
                    selectedPositions.remove(position1);
                } else {
                    // Otherwise a full selection ignores the tap without any callback.
                    if (selectedPositions.size() >= maxSelectCount) {
                        return;
                    }
                }
            }
            selectedPositions.add(position);
        }
        // The whole list is refreshed so every item's selected state matches the set; the listener
        // gets the tapped position after both selecting and deselecting.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    public interface OnSelectListener {
        void onItemSelected(int position);
        void onItemDisabled(int position);
    }
}
