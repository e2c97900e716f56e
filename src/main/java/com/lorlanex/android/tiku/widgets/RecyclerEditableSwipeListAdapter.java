/*
 * Abstract base for swipeable RecyclerView adapters that adds an edit-mode flag and a set of
 * selected positions. Selection lives in mSelectArray, keyed by adapter position. selectAll and
 * unSelectAll rewrite that array and then push the same instance through mLiveData, so observers
 * are told after every bulk change.
 */
package com.lorlanex.android.tiku.widgets;

import android.util.SparseIntArray;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public abstract class RecyclerEditableSwipeListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerSwipeAdapter<VH> {

    //是否处于编辑状态
    protected boolean mEditMode;
    /**
     * 选择的列表item索引,注意当item被删除后，该数组必须同步修改,防止索引错乱
     */
    protected SparseIntArray mSelectArray = new SparseIntArray(0);

    /**
     * Only ever set to mSelectArray itself, so observers receive the live array; setValue requires
     * the main thread.
     */
    protected MutableLiveData<SparseIntArray> mLiveData = new MutableLiveData<>();

    /**
     * 编辑模式
     * @return
     */
    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * 设置编辑模式
     * @param editMode
     */
    public void setEditMode(boolean editMode) {
        this.mEditMode = editMode;
    }

    /**
     * 获取可编辑的item数目
     * @return 默认全部可编辑
     */
    public int getEditCount() {
        return getItemCount();
    }

    /**
     * 是否被选中
     * @param pos 索引
     * @return
     */
    public boolean isSelected(int pos) {
        // Each selected position is stored as both key and value, so only the presence of the key
        // counts here.
        return mSelectArray.indexOfKey(pos) > -1;
    }

    /**
     * 全选or 取消
     */
    public void toggleSelectAll() {
        // Chooses by comparing the selected count with getEditCount: 5 of 5 selected clears
        // everything, while 4 of 5 selects all.
        if (mSelectArray.size() == getEditCount()) {
            unSelectAll();
        } else {
            selectAll();
        }
    }

    public void selectAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            mSelectArray.put(i, i);
        }
        mLiveData.setValue(mSelectArray);
    }

    public void unSelectAll() {
        mSelectArray.clear();
        mLiveData.setValue(mSelectArray);
    }

    public MutableLiveData<SparseIntArray> getLiveData() {
        return mLiveData;
    }

    public Object getItem(int pos) {
        return null;
    }

}
