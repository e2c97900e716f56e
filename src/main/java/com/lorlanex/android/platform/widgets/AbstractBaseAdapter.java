/*
 * ListView-style adapter kept in an ArrayList, with guarded add, insert and remove helpers. Nulls
 * and out-of-range positions are ignored instead of thrown. Only removeItemsAt notifies the view,
 * so callers of the other mutators must call notifyDataSetChanged themselves.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseAdapter<T> extends BaseAdapter {
	/**
	 * Each setter copies elements into this list, so later changes to the caller's list are not
	 * seen.
	 */
	protected ArrayList<T> items = new ArrayList<T>();
	protected Context context;
	
	public ArrayList<T> getItems() {
		return items;
	}

	/**
	 * The array and list constructors leave context null.
	 */
	public AbstractBaseAdapter(Context conext) {
		this.context = conext;
	}
	
	public AbstractBaseAdapter(Context conext, List<T> data) {
		this(conext);
		setItems(data);
	}
	
	public AbstractBaseAdapter(T[] data) {
		replaceItems(data);
	}
	
	public AbstractBaseAdapter(List<T> data) {
		setItems(data);
	}

	public void addItem(T item) {
		// Null items are skipped, but the bulk add methods add null elements as they are.
		if (item != null) items.add(item);
	}

	public void clearItems() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across inserts or removals.
		return position;
	}
	
	public void addItems(T[] data) {
		if (data != null && data.length > 0) {
			for (T t : data) {
				items.add(t);
			}
		}
	}
	
	public void addItems(List<T> data) {
		if (data != null && data.size() > 0) {
			items.addAll(data);
		}
	}
	
	public void setItems(List<T> data) {
		items.clear();
		if (data != null) {
			items.addAll(data);
		}
	}
	
	public void replaceItems(T[] data) {
		items.clear();
		if (data != null) {
			for (T t : data) {
				items.add(t);
			}
		}
	}

	public void removeItem(T item) {
		if (null != item) {
			items.remove(item);
		}
	}

	public T removeItemAt(int position) {
		if (position >= 0 && position < items.size()) {
			return items.remove(position);
		} else {
                return null;
            }
	}

	public void removeItemsAt(List<Integer> positions) {
		ArrayList<T> removeItems = new ArrayList<>();
		// Items are collected first, because removing by index during the loop would shift later
		// positions. removeAll removes every equal element, so [a, b, a] with positions [0]
		// becomes [b].
		for (int pos : positions) {
			if (pos >= 0 && pos < items.size()) {
				removeItems.add(items.get(pos));
			}
		}
		items.removeAll(removeItems);
		notifyDataSetChanged();
	}

	public void insertItem(int pos, T item)  {
		// pos may equal the size, which appends.
		if (pos >= 0 && pos <= items.size() && item != null)
			items.add(pos, item);
	}

	public void insertItems(int pos, List<T> data)  {
		if (pos >= 0 && pos <= items.size() && data != null && data.size() > 0)
			items.addAll(pos, data);
	}
}
