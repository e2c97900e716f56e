/*
 * Adds a placeholder row to a list adapter. When there is no data it reports one row of the empty
 * view type, and that row shows loading, no data or error from a shared EmptyModel. Subclasses
 * route the empty view type through createEmptyViewHolder and bindEmptyViewHolder inside their own
 * create and bind methods. The show methods change the model and call notifyDataSetChanged so the
 * placeholder rebinds.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.databinding.PlatformItemEmptyBinding;
import com.lorlanex.android.platform.model.EmptyModel;
import com.lorlanex.android.platform.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表为空时，列表需要增加一个viewholder显示空白页，有数据时，再把这个页面隐藏
 *
 * 空白页数据绑定，是运行在recycleview的mainThrea上，所以这里没有开启异步线程改状态
 *
 */
public abstract class AbstractEmptyViewholderWrapBaseRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {

    /**
     * One model is shared by every bind of the placeholder row, so a state change shows on the
     * next bind.
     */
    protected EmptyModel emptyModel = new EmptyModel();
    private View.OnClickListener retryListener = null;

    public AbstractEmptyViewholderWrapBaseRecycleViewAdapter(Context mContext) {
        super(mContext);
    }

    public AbstractEmptyViewholderWrapBaseRecycleViewAdapter(Context mContext, ArrayList<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public void setData(List<T> data) {
        // The state is set before the data, so an empty list binds as "no data" and not a stale
        // loading state.
        if (data == null || data.isEmpty()) {
            setNoDataState();
        }
        super.setData(data);
    }

    public void showLoading() {
        setLoadingState();
        notifyDataSetChanged();
    }

    protected void setLoadingState() {
        emptyModel.setEmptyState(EmptyViewHolder.STATE_LOADING);
    }

    protected void setNoDataState() {
        emptyModel.setEmptyState(EmptyViewHolder.STATE_NO_DATA);
    }

    public void showNoData() {
        setNoDataState();
        notifyDataSetChanged();
    }


    /**
     * Must be set before showError, because showError copies the listener that is current at that
     * time into the model.
     */
    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * 点击重试按钮时，recyclerview应当首先变成加载状态
     *
     * @param throwable
     */
    public void showError(Throwable throwable) {
        emptyModel.setEmptyState(EmptyViewHolder.STATE_ERROR);
        emptyModel.setThrowable(throwable);
        emptyModel.setOnRetryClickListener(retryListener);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // While the data is empty the single row is the placeholder, whatever the position.
        if (mDatas == null || mDatas.isEmpty()) {
            return EmptyViewHolder.VIEW_TYPE_EMPTY;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder has a slot. With 3 items it reports 3.
        return Math.max(mDatas.size(), 1);
    }


    /**
     * Returns null for any other type so the subclass can create its own holder.
     */
    public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EmptyViewHolder.VIEW_TYPE_EMPTY) {
            PlatformItemEmptyBinding emptyBinding =
                    PlatformItemEmptyBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return  new EmptyViewHolder(emptyBinding.getRoot());
        }
        return  null;
    }

    /**
     * Returns true when the holder was the placeholder and has been bound, so the caller can skip
     * its own binding.
     */
    public boolean bindEmptyViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof EmptyViewHolder) {
            final EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            if (emptyModel == null) {
                emptyModel = new EmptyModel();
            }
            emptyViewHolder.bind(emptyModel);
            return true;
        }
        return false;
    }
}
