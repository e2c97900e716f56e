/*
 * Presents filter groups as one RecyclerView list of header and option rows and keeps each
 * option's selected flag. addGroupData flattens each group into mAllData as the group followed by
 * its items. getItem, getItemCount and getPositionInParentGroup map adapter positions back onto
 * that list, skipping hidden items. A shared click listener updates the flags under the current
 * select mode, refreshes every row and then calls the item's own listener. The other selection
 * methods read or set flags group by group.
 */
package com.lorlanex.android.tiku.ui.dayexercise.filter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a flat list where each ListGroup header is followed directly by its items;
 * positions index that flat list with items not shown skipped, so headers and items share one
 * position space.
 */
public abstract class BaseGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_SINGLE_CHOICE = 1;
    public static final int MODE_MULTI_CHOICE = 2;
    /**
     * Groups only, in insertion order; the selection methods walk this list.
     */
    protected List<ListGroup> mGroupList = new ArrayList<>(0);
    /**
     * Each group sits directly before its own items here, which is the order getItem relies on to
     * map positions.
     */
    protected List<Visitable> mAllData = new ArrayList<>();
    protected Context mContext;
    protected int selectMode = MODE_SINGLE_CHOICE;

    /**
     * The row's tag must be the ListGroupItem set in onBindViewHolder, and that item's parent must
     * be set, because single-choice mode walks the parent's items.
     */
    private View.OnClickListener mGroupItemClickListener = v -> {
        ListGroupItem item = (ListGroupItem) v.getTag();
        if (selectMode == MODE_SINGLE_CHOICE) {
            // Clicking the option that is already selected in single-choice mode only records the
            // click: the flags, the refresh and the item's own listener are all skipped.
            if (item.isSelected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);;
                return;
            }
            for (int i = 0; i < item.getParent().getItems().size(); i++) {
                ListGroupItem element = item.getParent().getItems().get(i);
                if (element == item) {
                    element.setSelected(true);
                    // Records the index among all of the parent's items, hidden ones included.
                    item.getParent().setCurrentSelectedIndex(i);
                } else {
                    element.setSelected(false);
                }
            }
            notifyDataSetChanged();
        } else if (selectMode == MODE_MULTI_CHOICE) {
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
        }
        if (item.getItemClickListener() != null) {
            item.getItemClickListener().onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);;
    };

    public BaseGroupRecyclerAdapter(Context Context) {
        this.mContext = Context;
    }

    /**
     * Appends the group, then its items. A null group is ignored, and a null item list adds only
     * the header. Item parents are not set here, and no notify call is made.
     */
    public void addGroupData(ListGroup data) {
        if (data != null) {
            this.mGroupList.add(data);
            mAllData.add(data);
            if (data.getItems() != null) {
                mAllData.addAll(data.getItems());
            }
        }
    }

    public List<Visitable> getAllData() {
        return mAllData;
    }

    /**
     * Scans the list and counts only visible entries; a position past the last visible one throws.
     * For example, with [G, A, B hidden, C], G is 0, A is 1, B is skipped and C is 2, so position
     * 2 returns C.
     */
    public Visitable getItem(int position) {
        int visible = -1;
        for (Visitable visitable : mAllData) {
            if (!(visitable instanceof ListGroupItem) || ((ListGroupItem) visitable).isIsshow()) {
                visible++;
                if (visible == position) {
                    return visitable;
                }
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        // Has to agree with getItem on what counts as visible: groups always count, and items only
        // when shown.
        int count = 0;
        for (Visitable visitable : mAllData) {
            if (visitable instanceof ListGroupItem) {
                if (((ListGroupItem) visitable).isIsshow()) {
                    count++;
                }
            } else {
                count++;
            }
        }
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        return getItem(position).type();
    }

    /**
     * Index of the item in its parent's full item list, hidden items included, so it can differ
     * from the row's order among visible rows. Headers, and items not found in their parent, give
     * 0.
     */
    public int getPositionInParentGroup(int position) {
        Visitable visitable = getItem(position);
        if (visitable.type() == ListGroupItem.ITEM_TYPE) {
            ListGroupItem item = ((ListGroupItem) visitable);
            ListGroup parent = item.getParent();
            int count = 0;
            if (parent.getItems() != null) {
                for (int i = 0; i < parent.getItems().size(); i++) {
                    ListGroupItem element = parent.getItems().get(i);
                    if (item == element) {
                        return i;
                    }
                }
            }
            return count;
        } else {
            return 0;
        }
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setGroupData(List<ListGroup> groupItemList) {
        mGroupList.clear();
        mAllData.clear();
        addGroupData(groupItemList);
    }
    public void setGroupData(ListGroup groupItemList) {
        mGroupList.clear();
        mAllData.clear();
        addGroupData(groupItemList);
    }

    public void addGroupData(List<ListGroup> groupItemList) {
        if (groupItemList != null) {
            for (ListGroup group : groupItemList) {
                addGroupData(group);
            }

        }
    }

    /**
     * Builds new ListGroup objects holding the id, the name and the selected item objects
     * themselves. Each group needs a non-null, non-empty item list, because item 0 is read when
     * nothing is selected.
     */
    public List<ListGroup> getSelectedSet() {
        List<ListGroup> selectedData = new ArrayList<>();
        for (ListGroup group : mGroupList) {
            ListGroup newGroup = new ListGroup();
            newGroup.setId(group.getId());
            newGroup.setName(group.getName());
            List<ListGroupItem> newItem = new ArrayList<>();
            for (ListGroupItem item : group.getItems()) {
                if (item.isSelected()) {
                    newItem.add(item);
                }
            }
            //没选就用默认的第一个
            if (newItem.isEmpty()) {
                newItem.add(group.getItems().get(0));
            }
            newGroup.setItems(newItem);
            selectedData.add(newGroup);
        }
        return selectedData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        Visitable item = getItem(position);
        // Only option rows get the tag and the click listener; header rows are bound without
        // either.
        if (item.type() == ListGroupItem.ITEM_TYPE) {
            ListGroupItem groupItem = (ListGroupItem) item;

            viewHolder.itemView.setTag(groupItem);
            viewHolder.itemView.setOnClickListener(mGroupItemClickListener);
        }
        viewHolder.onBindViewHolder(mContext, item, position);
    }

    /**
     * Selects the first item of every group, clears the rest, then refreshes the whole list.
     */
    public void resetSelected() {
        List<ListGroup> resultData = new ArrayList<ListGroup>();
        for (ListGroup group : mGroupList) {
            for (int i = 0; i < group.getItems().size(); i++) {
                ListGroupItem item = group.getItems().get(i);
                if (i == 0) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches groups by id and items by value, and compares every pair. A match copies the
     * incoming flag, and in single-choice mode a mismatch clears it, so the last incoming item
     * compared decides. No refresh is made here.
     */
    public void selectedItems(List<ListGroup> selectedListGroups) {
        for (ListGroup selectedG : selectedListGroups) {
            for (ListGroup group : mGroupList) {
                if (group.getId() == selectedG.getId()) {
                    for (ListGroupItem groupItem : group.getItems()) {
                        for (ListGroupItem selectedItem : selectedG.getItems()) {
                            if (groupItem.getValue() == selectedItem.getValue()) {
                                groupItem.setSelected(selectedItem.isSelected());
                            } else if (selectMode == MODE_SINGLE_CHOICE) {
                                groupItem.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
    }
}
