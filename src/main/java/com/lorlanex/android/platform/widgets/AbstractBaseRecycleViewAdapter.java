package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.NoMoreViewHolder;
import com.lorlanex.android.platform.viewholder.model.NoMoreModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base RecyclerView adapter over an ArrayList with add, set and remove helpers that ignore null
 * input and invalid positions. None of the helpers notify the RecyclerView, so callers call the
 * notify methods after changing the data. It also creates and recognises the shared "no more"
 * footer holder for subclasses.
 */
public abstract class AbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Stored for subclasses to call. This class never calls it.
	 */
	protected BaseOnItemClickListener<T> mOnItemClickListener;
	protected ArrayList<T> mDatas = new ArrayList<>();
	protected Context mContext;

	public AbstractBaseRecycleViewAdapter(Context mContext) {
		this.mContext = mContext;
	}

	public AbstractBaseRecycleViewAdapter(Context mContext, ArrayList<T> mDatas) {
		this.mContext = mContext;
		// Keeps the given list itself, so the caller and adapter share one list.
		this.mDatas = mDatas;
	}

	public void addData(int position, @NonNull T t) {
		// position may equal the size, which appends, and anything outside 0 to size is ignored.
		if (position >= 0 && position <= mDatas.size() && t != null) {
			mDatas.add(position, t);
		}
	}

	public void addData(@NonNull T t) {
		if (t != null)
			mDatas.add(t);
	}

	public void addData(@NonNull T[] data) {
		if (data != null && data.length > 0) {
			mDatas.addAll(Arrays.asList(data));
		}
	}

	public void addData(@NonNull List<T> data) {
		if (data != null && data.size() > 0)
			mDatas.addAll(data);
	}

	public void addData(int position, @NonNull List<T> data) {
		if (position >= 0 && position <= mDatas.size() && data != null && data.size() > 0)
			mDatas.addAll(position, data);
	}

	public void addData(List<T> data, int position) {
		// This variant does not check position, so an out-of-range value makes ArrayList.addAll
		// throw IndexOutOfBoundsException.
		if (data != null && data.size() > 0)
			mDatas.addAll(position, data);
	}

	/**
	 * 清除列表
	 */
	public void clearData() {
		mDatas.clear();
	}

	public int getChildAdapterPosition(Visitable visitable) {
		// Finds the row by equals and returns -1 when it is absent.
		return mDatas.indexOf(visitable);
	}

	public ArrayList<T> getDatas() {
		// Returns the live list, so changes made through it skip every guard here.
		return mDatas;
	}

	@Nullable
	@CheckResult
	public T getItem(int position) {
		return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
	}

	@Override
	public int getItemCount() {
		return null != mDatas ? mDatas.size() : 0;
	}

	public void setData(@NonNull T[] data) {
		mDatas.clear();
		if (data != null)
			mDatas.addAll(Arrays.asList(data));
	}

	public void setData(@NonNull List<T> data) {
		mDatas.clear();
		if (data != null)
			mDatas.addAll(data);
	}

	public void removeData(T t) {
		if (null != t) {
			mDatas.remove(t);
		}
	}

	public void removeData(int position) {
		if (position >= 0 && position < mDatas.size()) {
			mDatas.remove(position);
		}
	}

	/**
	 * 离开时资源释放
	 */
	public void onDestroy() {

	}

	public void setBaseOnItemClickListener(BaseOnItemClickListener<T> listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * to is exclusive. from 2 and to 5 removes indices 2, 3 and 4. Bad ranges are ignored, and
	 * from equal to to removes nothing.
	 */
	public void removeRangeData(int from, int to) {
		if (from < 0 || to < 0 || from > to || from > mDatas.size() || to > mDatas.size()) return;
		mDatas.subList(from, to).clear();
	}

	public RecyclerView.ViewHolder getNoMoreViewHolderByType(ViewGroup parent, int viewType) {
		// The view type is the layout resource id, so it is passed straight to inflate. Other
		// types return null so the caller can try its own holders.
		if (viewType == NoMoreModel.LAYOUT_NO_MORE) {
			View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
			return new NoMoreViewHolder(view);
		}
		return null;
	}

	public boolean handleNoMoreViewHolder(RecyclerView.ViewHolder holder) {
		return holder instanceof NoMoreViewHolder;
	}

	public interface BaseOnItemClickListener<T> {
		void onItemClick(T model, int position);
	}

	public boolean isEmpty() {
		return mDatas == null || mDatas.size() == 0;
	}
}
