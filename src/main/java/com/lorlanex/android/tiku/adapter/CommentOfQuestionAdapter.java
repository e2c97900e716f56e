package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.databinding.LayoutMyCommentOfQuestionItemBinding;
import com.lorlanex.android.tiku.model.QuestionComment;

/**
 * The user's comments on questions: the comment, the reply to it (unread ones marked) and the
 * question. A row's tag is its position.
 */
public class CommentOfQuestionAdapter extends AbstractBaseRecycleViewAdapter<QuestionComment> {

    private View.OnClickListener onItemClickListener;

    public CommentOfQuestionAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutMyCommentOfQuestionItemBinding binding = LayoutMyCommentOfQuestionItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutMyCommentOfQuestionItemBinding binding = LayoutMyCommentOfQuestionItemBinding.bind(holder.itemView);
        QuestionComment comment = getItem(position);
        binding.textCommentContent.setText(comment.content);
        boolean hasReply = comment.reply_content != null && !comment.reply_content.isEmpty();
        binding.textCommentReply.setVisibility(hasReply ? View.VISIBLE : View.GONE);
        binding.textCommentReply.setText(hasReply ? "回复：" + comment.reply_content : "");
        binding.redPoint.setVisibility(comment.is_read == 0 ? View.VISIBLE : View.GONE);
        if (comment.isHasQuestion()) {
            binding.textQuestionContent.setText(Html.fromHtml(comment.obj_info.topic_list.get(0).content));
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onItemClickListener);
        binding.textCommentBtn.setTag(position);
        binding.textCommentBtn.setOnClickListener(onItemClickListener);
    }
}
