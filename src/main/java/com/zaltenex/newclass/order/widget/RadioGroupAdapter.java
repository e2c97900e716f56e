/*
 * A RecyclerView adapter whose BaseSelectItemModel rows become selectable by tapping the view that
 * the subclass names in getItemViewId. The current selection lives in selectedItems, keyed by each
 * item's getType, and setItemSelected keeps each item's own selected flag in step with it. Single
 * mode replaces the selection on a new pick; any other mode toggles items. Each change rebinds the
 * whole list and informs the checked-change listener.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.order.entity.ISelectItem;
import com.zaltenex.newclass.order.model.BaseSelectItemModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 支持单选或多选的选择适配器
 */
public abstract class RadioGroupAdapter<V extends Visitable, T extends ISelectItem> extends AbstractMultiRecycleViewAdapter<V> {

    /**
     * selectItem only compares against SINGLE_SELECT, so any other value, including MULTI_SELECT,
     * behaves as multi-select.
     */
    public static final int SINGLE_SELECT = 1;
    public static final int MULTI_SELECT = 1 << 1;

    // 选择的属性
    protected int selectMode = SINGLE_SELECT;

    // 在部分需要快速查用Map
    protected HashMap<Integer, T> selectedItems = new HashMap<>();

    public RadioGroupAdapter(Context context) {
        super(context);
    }

    public boolean isItemSelected(T selectItem) {
        // Selection is keyed by getType, so two items that share an id count as one selection.
        if (selectedItems.containsKey(selectItem.getType())) {
            return true;
        }
        return false;
    }

    /**
     * Removing through the iterator drops entries during the loop without a
     * ConcurrentModificationException, and each removed item's flag is unset.
     */
    protected void clearSelection() {
        Iterator<Map.Entry<Integer, T>> iterator = selectedItems.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, T> entry = iterator.next();
            T item = entry.getValue();
            item.setSelected(false);
            iterator.remove();
        }
    }

    @Override
    public void clearData() {
        // The map is emptied here, but the items' own selected flags are left as they were.
        super.clearData();
        selectedItems.clear();
    }

    /**
     * Positions whose item is not a BaseSelectItemModel are ignored.
     */
    public void selectItemAt(int pos) {
        if (getItem(pos) instanceof BaseSelectItemModel) {
            selectItem((T) ((BaseSelectItemModel) getItem(pos)).getSelectItem());
        }
    }

    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItem(position) instanceof BaseSelectItemModel) {
            final ISelectItem selectItem = ((BaseSelectItemModel) getItem(position)).getSelectItem();
            View itemView = holder.itemView.findViewById(getItemViewId());
            if (itemView != null) {
                // The tag, keyed by the same view id, carries the bound item to the click handler.
                itemView.setTag(getItemViewId(), selectItem);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        T clickedItem = (T) (v.getTag(getItemViewId()));
                        selectItem(clickedItem);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    protected void setItemSelected(T item, boolean selected) {
        // If another item with the same type is already stored, it is not replaced, yet this
        // item's flag is still set.
        if (selected) {
            // 加入已选列表
            if (!selectedItems.containsKey(item.getType())) {
                selectedItems.put(item.getType(), item);
            }
            // 更新条目选中状态
            item.setSelected(true);
        } else {
            if (selectedItems.containsKey(item.getType())) {
                selectedItems.remove(item.getType());
            }
            item.setSelected(false);
        }
    }

    /**
     * Order follows HashMap iteration, not the adapter's list order.
     */
    public List<T> getSelectedItems() {
        List<T> ts = new ArrayList<>(selectedItems.size());
        for (Map.Entry<Integer, T> en : selectedItems.entrySet()) {
            ts.add(en.getValue());
        }
        return ts;
    }

    public void selectItem(T item) {
        boolean selectChanged = false;
        if (selectMode == SINGLE_SELECT) { // 如果是单选
            // 如果是新选中则先清空以前的列表
            if (!isItemSelected(item)) {
                clearSelection();
                selectChanged = true;
                setItemSelected(item, true);
            }
        } else {
            if (isItemSelected(item)) {
                setItemSelected(item, false);
            } else {
                setItemSelected(item, true);
            }
            // In multi mode every tap toggles and notifies.
            selectChanged = true;
        }
        if (selectChanged) {
            notifyDataSetChanged();
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(item);
            }
        }
    }

    protected OnCheckedChangeListener checkedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        this.checkedChangeListener = listener;
    }

    protected abstract int getItemViewId();

    public interface OnCheckedChangeListener<T extends ISelectItem> {
        void onCheckedChanged(T item);
    }

}
