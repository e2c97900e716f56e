package com.lorlanex.android.tiku.common.ui.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 分组的网格数据：相邻且 header id 相同的项为一组，每组前显示一个标题
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    /**
     * Adjacent positions with the same id form one group.
     */
    long getHeaderId(int position);

    /**
     * position is the first item of the group.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);
}
