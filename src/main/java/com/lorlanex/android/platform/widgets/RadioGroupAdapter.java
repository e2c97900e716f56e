/*
 * Tracks which items are selected in a multi-type RecyclerView adapter, in either single or multi
 * mode. selectedItems maps each selected item's id to the item and is kept in step with each
 * item's checked flag. Clicks on the view named by getItemViewId, toggleItemAt and every addData
 * overload all go through selectItem, which updates the map, refreshes the whole list and notifies
 * the listener. Items in the all-selected state are selected as soon as they are added and cannot
 * be unselected afterwards.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.BaseSelectItemModel;
import com.lorlanex.android.platform.model.ISelectItem;
import com.lorlanex.android.platform.model.Visitable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class RadioGroupAdapter<V extends Visitable, T extends ISelectItem> extends AbstractMultiRecycleViewAdapter<V> {
    public static final int SINGLE_MODE = 1;
    public static final int MULTI_MODE = 2;
    protected OnCheckedChangeListener checkedChangeListener;
    private OnUnCheckedStableSelectedItemListener unCheckedStableSelectedItemListener;
    protected int selectMode = SINGLE_MODE;
    /**
     * Keyed by getItemId, so two items that share an id count as one selection.
     */
    protected HashMap<Integer, T> selectedItems = new HashMap<>();

    public RadioGroupAdapter(Context context) {
        super(context);
    }

    public boolean isSelected(T item) {
        if (selectedItems.containsKey(item.getItemId())) {
            return true;
        }
        return false;
    }

    /**
     * Unchecks each item before removing it through the iterator, so the map and the checked flags
     * stay in agreement; it does not notify the list or any listener.
     */
    protected void clearSelection() {
        Iterator<Map.Entry<Integer, T>> it = selectedItems.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, T> entry = it.next();
            entry.getValue().setChecked(false);
            it.remove();
        }
    }

    @Override
    public void clearData() {
        // Empties the selection map along with the data but leaves the items' checked flags as
        // they are.
        super.clearData();
        selectedItems.clear();
    }

    public void toggleItemAt(int position) {
        // Positions that do not hold a BaseSelectItemModel are ignored.
        if (getItem(position) instanceof BaseSelectItemModel) {
            T item = (T) ((BaseSelectItemModel) getItem(position)).getItem();
            selectItem(item);
        }
    }

    protected abstract int getItemViewId();

    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItem(position) instanceof BaseSelectItemModel) {
            final T item = (T) ((BaseSelectItemModel) getItem(position)).getItem();
            // The bound item is stored as a tag keyed by the view id and read back in onClick, so
            // a recycled holder acts on the item it was last bound to.
            View itemView = holder.itemView.findViewById(getItemViewId());
            if (itemView != null) {
                itemView.setTag(getItemViewId(), item);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        T selectedItem = (T) v.getTag(getItemViewId());
                        selectItem(selectedItem);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    private void updateSelection(final T item, boolean addSelection) {
        if (addSelection) {
            if (!selectedItems.containsKey(item.getItemId())) {
                selectedItems.put(item.getItemId(), item);
            }
            item.setChecked(true);
        } else {
            // An item in the all-selected state stays checked and stays in the map.
            if (item.isAllSelectedState()) {
                return;
            }
            if (selectedItems.containsKey(item.getItemId())) {
                selectedItems.remove(item.getItemId());
            }
            item.setChecked(false);
        }
    }

    @Override
    public void addData(int position, List<V> list) {
        super.addData(position, list);
        for (V item : list) {
            selectPreselectedItem(item);
        }
    }

    public List<T> getSelectedItems() {
        // Returns a new list, so changes to it do not affect the selection; its order follows the
        // HashMap, not the order of selection.
        List<T> selectedItemList = new ArrayList<>(selectedItems.size());
        Iterator<Map.Entry<Integer, T>> it = selectedItems.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, T> entry = it.next();
            selectedItemList.add(entry.getValue());
        }
        return selectedItemList;
    }

    public void selectItem(T item) {
        boolean refresh = false;
        // In single mode, tapping the item that is already selected changes nothing; tapping any
        // other item replaces the previous selection.
        if (selectMode == SINGLE_MODE) {
            if (!isSelected(item)) {
                clearSelection();
                updateSelection(item, true);
                refresh = true;
            }
        } else {
            if (isSelected(item)) {
                // 全选状态的不允许取消选中
                if (item.isAllSelectedState()) {
                    // The refused unselect is reported to this listener, and neither the refresh
                    // nor the checked listener runs.
                    if (unCheckedStableSelectedItemListener != null) {
                        unCheckedStableSelectedItemListener.onUnCheckedStableSelectedItem(item);
                    }
                    return;
                }
                updateSelection(item, false);
            } else {
                updateSelection(item, true);
            }
            refresh = true;
        }
        if (refresh) {
            // notifyDataSetChanged rebinds every row so checked states redraw; the listener gets
            // the toggled item whether it became checked or unchecked.
            notifyDataSetChanged();
            if (null != checkedChangeListener) {
                checkedChangeListener.onCheckedChanged(item);
            }
        }
    }


    @Override
    public void addData(List<V> list) {
        super.addData(list);
        for (V item : list) {
            selectPreselectedItem(item);
        }
    }

    /**
     * The listener is stored without its type argument, so onCheckedChanged receives the item as
     * selected.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        checkedChangeListener = listener;
    }

    public void setOnUnCheckedStableSelectedItemListener(OnUnCheckedStableSelectedItemListener listener) {
        this.unCheckedStableSelectedItemListener = listener;
    }

    public interface OnCheckedChangeListener<T extends ISelectItem> {
        void onCheckedChanged(T item);
    }

    public interface OnUnCheckedStableSelectedItemListener<T extends ISelectItem> {
        void onUnCheckedStableSelectedItem(T item);
    }

    @Override
    public void addData(List<V> list, int skip) {
        super.addData(list, skip);
        for (V item : list) {
            selectPreselectedItem(item);
        }
    }

    @Override
    public void addData(V data) {
        super.addData(data);
        selectPreselectedItem(data);
    }

    @Override
    public void addData(V[] data) {
        super.addData(data);
        for (V item : data) {
            selectPreselectedItem(item);
        }
    }

    @Override
    public void addData(int position, V data) {
        super.addData(position, data);
        selectPreselectedItem(data);
    }

    /**
     * Runs after every addData overload so preselected items enter selectedItems; in single mode a
     * later preselected item replaces an earlier one.
     */
    private void selectPreselectedItem(V visitable) {
        if (visitable instanceof BaseSelectItemModel) {
            BaseSelectItemModel selectItemModel = (BaseSelectItemModel) visitable;
            if (selectItemModel.getItem().isAllSelectedState()) {
                selectItem((T) selectItemModel.getItem());
            }
        }
    }
}
