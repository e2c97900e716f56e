package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 树形列表的 Adapter：点击有子节点的行展开或收起，子类给出每一行的视图
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ListView mTree;
    /** 所有节点（已排序） */
    protected List<Node> mAllNodes;
    /** 当前显示的节点 */
    protected List<Node> mNodes;

    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * @param defaultExpandLevel 默认展开到第几层
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        this.mContext = context;
        this.mTree = mTree;
        this.mInflater = LayoutInflater.from(context);
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        // The visible list is derived from mAllNodes and must be rebuilt after every expand
        // change.
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The corrected position is used for both expanding and the callback. Subclasses
                // with header rows shift it.
                position = correctPosition(position);
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    // Toggling only changes the rows after the clicked node, so this position
                    // still holds the clicked node.
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * Maps a ListView position to an index of the visible nodes (subclasses shift it for header rows).
     */
    public int correctPosition(int position) {
        return position;
    }

    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        // Clicking a leaf changes nothing, but the listener is still told.
        if (n != null && !n.isLeaf()) {
            n.setExpand(!n.isExpand());
            // Rebuilt from the full list instead of inserting or removing rows.
            mNodes = TreeHelper.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the node id, so it changes when rows expand or collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, convertView, parent);
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
