package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.databinding.LayoutReplyCommentItemBinding;
import com.lorlanex.android.tiku.model.GoodsComment;

/**
 * Course comments: in reply mode the official replies to the user's comments (unread ones marked),
 * otherwise the courses bought but not yet rated. A row's tag is its position.
 */
public class CommentAdapter extends AbstractBaseRecycleViewAdapter<GoodsComment> {

    private View.OnClickListener onItemClickListener;
    private boolean replyMode;

    public CommentAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setReplyMode(boolean replyMode) {
        this.replyMode = replyMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutReplyCommentItemBinding binding = LayoutReplyCommentItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // bind() looks up the views again on the recycled item view, because the plain ViewHolder
        // keeps no binding.
        LayoutReplyCommentItemBinding binding = LayoutReplyCommentItemBinding.bind(holder.itemView);
        GoodsComment comment = getItem(position);
        binding.textCommentTitle.setText(comment.goodsName);
        if (replyMode) {
            binding.textCommentBtn.setText("查看回复");
            // isRead 0 marks an unread reply; any other value hides the dot.
            binding.iconMsgTip.setVisibility(comment.isRead == 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.textCommentBtn.setText("去评价");
            // The dot is set in both branches, so a recycled row never keeps a stale one.
            binding.iconMsgTip.setVisibility(View.GONE);
        }
        // The row and its button share one listener, which finds the item through this position
        // tag. The tag holds the position at bind time.
        binding.contentView.setTag(position);
        binding.contentView.setOnClickListener(onItemClickListener);
        binding.textCommentBtn.setTag(position);
        binding.textCommentBtn.setOnClickListener(onItemClickListener);
    }
}
