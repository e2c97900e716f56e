package com.lorlanex.android.platform.widgets.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器：每个数据项对应一个标签 View
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as 0 items, so TagFlowLayout adds no tag views.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Called once for each item when the adapter is set on TagFlowLayout.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * @return 该位置的标签能否被选中
     */
    public boolean isSelectable(int position) {
        return true;
    }
}
