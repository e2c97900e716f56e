/*
 * Base class for two-level expandable lists. Groups sit in a list and are found by position.
 * Children sit in a map whose key a subclass derives from the group position. Subclasses supply
 * that key and the two view factories, while this class answers counts, item lookups and ids. Ids
 * are plain positions, so hasStableIds reports false.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 范型二级ExpandableListAdapter，请继承此类。
 * <p>此adapter实现了{@link #getGroupView(int, boolean, View, ViewGroup)},{@link #getChild(int, int)}等方法</p>
 *
 * @param <G> 一级项数据
 * @param <ID> 一级项ID，key
 * @param <C> 二级项数据
 *
 **/
public abstract class GenericExpandableListAdapter<G , ID, C> extends BaseExpandableListAdapter {

    protected LayoutInflater inflater;
    protected List<G> groups;
    protected Map<ID, List<C>> childrenMap;

    public GenericExpandableListAdapter(Context context, List<G> groups, Map<ID, List<C>> childrenMap) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.childrenMap = childrenMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Lookup in two steps: the subclass's key for the group, then the child's index inside
        // that key's list.
        return childrenMap.get(getGroupKey(groupPosition, groups)).get(childPosition);
    }

    /**
     * The child id is just its index inside the group.
     */
    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
       return createChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose key has no map entry counts as having zero children. getGroupKey is called
        // twice here, so it must return the same key for the same position.
        if(childrenMap.get(getGroupKey(groupPosition, groups))!=null){
            return childrenMap.get(getGroupKey(groupPosition, groups)).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
       return createGroupView(groupPosition, isExpanded, convertView, parent);
    }

    /**
     * The ids are positions and shift whenever the lists change, so they cannot be stable.
     */
    @Override public boolean hasStableIds() {
        return false;
    }

    /**
     * Must map groupPosition to the key used in childrenMap. The groups list is passed in so the
     * key can come from the group's data.
     */
    protected abstract ID getGroupKey(int groupPosition, List<G> groups);

    protected abstract View createGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    protected abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);
}
