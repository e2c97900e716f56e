/*
 * A list-backed BaseAdapter that keeps its items in mDatas. Every mutator calls
 * notifyDataSetChanged even when nothing changed, so callers never notify themselves. Invalid
 * indexes, null lists and a null item passed to addData(T) are ignored instead of throwing.
 */
package com.lorlanex.android.tiku.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * AbstractBaseAdapter
 * <p>抽象BaseAdapter的封装类，实现了常用方法的封装，可以减少以后要写adapter需要重复实现
 */
public abstract class AbstractBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected ArrayList<T> mDatas = new ArrayList<T>();
    protected Context mContext;

    public AbstractBaseAdapter(Context context) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    public AbstractBaseAdapter(Context context, List<T> list) {
        this(context);
        setData(list);
    }

    /**
     * This constructor leaves mInflater and mContext null, so subclasses built from an array
     * cannot use them.
     */
    public AbstractBaseAdapter(T[] tArray) {
        setData(tArray);
    }

    /**
     * 添加数据
     */
    public void addData(List<T> list) {
        if (null != list && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加单个数据
     */
    public void addData(T item) {
        if (item != null) {
            mDatas.add(item);
        }
        notifyDataSetChanged();
    }

    public void addData(int index, T item) {
        // An index equal to the size appends at the end.
        if (index >= 0 && index <= mDatas.size() && item != null) {
            mDatas.add(index, item);
        }
        notifyDataSetChanged();
    }

    public void addData(int index, List<T> list) {
        if (index >= 0 && index <= mDatas.size() && null != list
                && list.size() > 0) {
            mDatas.addAll(index, list);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Returns the live list, and changes made through it are not shown until notifyDataSetChanged
     * is called.
     */
    public ArrayList<T> getDatas() {
        return mDatas;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item when the list changes.
        return position;
    }

    public void removeData(T item) {
        if (item != null) {
            // Removes only the first element equal to item, as ArrayList.remove(Object) does.
            mDatas.remove(item);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        mDatas.clear();
        if (null != list) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeData(int index) {
        if (index >= 0 && index < mDatas.size()) {
            mDatas.remove(index);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike addData(T), null elements in the array are added as they are.
     */
    public void addData(T[] t) {
        if (null != t && t.length > 0) {
            for (T info : t) {
                mDatas.add(info);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(T[] t) {
        mDatas.clear();
        if (null != t) {
            for (T info : t) {
                mDatas.add(info);
            }
        }
        notifyDataSetChanged();
    }

}
