/*
 * A RecyclerView adapter base that keeps items in an ArrayList and offers the same add, remove and
 * set helpers as AbstractBaseAdapter, but without any notify call. Callers must call
 * notifyDataSetChanged or a narrower notify method after each change, or the RecyclerView shows
 * stale rows. Creating and binding view holders is left to subclasses.
 */
package com.lorlanex.android.tiku.common.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * inflater行为需要实现
 */
public abstract class AbstractBaseRecycleViewAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;

    protected ArrayList<T> datas = new ArrayList<>();

    public AbstractBaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加数据
     */
    public void addData(List<T> dates) {
        // Null or empty lists are ignored, and nothing is notified either way.
        if (null != dates && dates.size() > 0) {
            datas.addAll(dates);
        }
    }

    /**
     * 添加数据
     */
    public void addData(T date) {
        if (null != date) {
            datas.add(date);
        }
    }

    /**
     * 添加数据
     */
    public void addData(int index, T date) {
        // An index equal to the size appends; any other out-of-range index, or a null item, is
        // silently ignored.
        if (index >= 0 && index <= datas.size() && date != null) {
            datas.add(index, date);
        }
    }

    public void addData(int index, List<T> list) {
        if (index >= 0 && index <= datas.size() && null != list
                && list.size() > 0) {
            datas.addAll(index, list);
        }
    }

    public void clearData() {
        datas.clear();
    }

    /**
     * The live list is returned, not a copy.
     */
    public ArrayList<T> getDatas() {
        return datas;
    }

    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position)
                : null;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void removeData(T item) {
        if (item != null) {
            datas.remove(item);
        }
    }

    public void setData(List<T> list) {
        datas.clear();
        if (null != list) {
            datas.addAll(list);
        }
    }

    public void removeData(int index) {
        if (index >= 0 && index < datas.size()) {
            datas.remove(index);
        }
    }

    public void addData(T[] t) {
        if (null != t && t.length > 0) {
            for (T info : t) {
                datas.add(info);
            }
        }
    }

    /**
     * Null array elements are kept, unlike addData(T), which skips null.
     */
    public void setData(T[] t) {
        datas.clear();
        if (null != t) {
            for (T info : t) {
                datas.add(info);
            }
        }
    }
}
