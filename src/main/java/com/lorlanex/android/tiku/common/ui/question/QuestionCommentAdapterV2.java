/*
 * Binds question comments to a RecyclerView using view-binding rows. onCreateViewHolder inflates
 * the item layout and gives the new QuestionCommentViewHolder the listener current at that moment.
 * onBindViewHolder hands the item, context and position to the holder's own bind method. Call
 * setItemEventListener before rows are created: holders made earlier keep the listener they were
 * built with.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentItemV2Binding;
import com.lorlanex.android.tiku.model.QuestionComment;

import java.util.ArrayList;

/**
 * 评论区 adapter
 */
public class QuestionCommentAdapterV2 extends AbstractBaseRecycleViewAdapter<QuestionComment> {

    /**
     * Read only when holders are created, so a later change affects only rows created afterwards.
     */
    QuestionCommentViewHolder.ItemEventListener mItemEventListener;

    public QuestionCommentAdapterV2(Context context) {
        super(context);
    }

    public QuestionCommentAdapterV2(Context context, ArrayList<QuestionComment> datas) {
        super(context, datas);
    }

    public QuestionCommentViewHolder.ItemEventListener getItemEventListener() {
        return mItemEventListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only BaseViewHolder instances are bound; any other holder type is left as it is.
        if(holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = ((BaseViewHolder) holder);
            viewHolder.onBindViewHolder(mContext, getItem(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        LayoutQuestionCommentItemV2Binding binding = LayoutQuestionCommentItemV2Binding.inflate(LayoutInflater.from(mContext),
                parent, false);
        QuestionCommentViewHolder holder = new QuestionCommentViewHolder(binding, mItemEventListener);
        return holder;
    }

    public void setItemEventListener(QuestionCommentViewHolder.ItemEventListener itemEventListener) {
        this.mItemEventListener = itemEventListener;
    }
}
