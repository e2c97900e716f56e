package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteEmptyViewHolder;
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder;
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionViewHolder;
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentEmptyBinding;
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentItemV2Binding;
import com.lorlanex.android.tiku.model.QuestionComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 题目下方的笔记列表：第一项是题目本身，之后是笔记；显示笔记但还没有时显示一个空项（可添加笔记）
 */
public class QuestionNoteAdapter extends AbstractBaseRecycleViewAdapter<QuestionComment> {

    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_NOTE = 1;
    private static final int TYPE_EMPTY = 2;

    private final View mQuestionView;
    private final QuestionNoteViewHolder.OnNoteItemEventListener mListener;
    private boolean mShowNote;

    public QuestionNoteAdapter(Context context, View questionView, QuestionNoteViewHolder.OnNoteItemEventListener listener) {
        super(context);
        mQuestionView = questionView;
        mListener = listener;
    }

    /**
     * Does not notify the adapter. The caller has to refresh the list after changing this.
     */
    public void setShowNote(boolean showNote) {
        mShowNote = showNote;
    }

    @Override
    public int getItemCount() {
        if (!mShowNote) {
            // With notes hidden, only the question row is shown.
            return 1;
        }
        // Position 0 is always the question. With no notes, one empty row takes their place: 0
        // notes gives 2 rows, 5 notes gives 6.
        return 1 + Math.max(1, getDatas().size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_QUESTION;
        }
        // With an empty list, the only row after the question is the empty row.
        return getDatas().isEmpty() ? TYPE_EMPTY : TYPE_NOTE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_QUESTION) {
            return new QuestionViewHolder(mQuestionView);
        } else if (viewType == TYPE_EMPTY) {
            return new QuestionNoteEmptyViewHolder(LayoutQuestionCommentEmptyBinding.inflate(inflater, parent, false),
                    new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            // Assumes a listener was given. It is called without a null check.
                            mListener.onAddClicked(view);
                            return Unit.INSTANCE;
                        }
                    });
        }
        return new QuestionNoteViewHolder(LayoutQuestionCommentItemV2Binding.inflate(inflater, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The question and empty rows need no binding here.
        if (holder instanceof QuestionNoteViewHolder) {
            // Shifts past the question row. The first and last flags count only notes: with 3
            // notes, position 1 is first and position 3 is last.
            int index = position - 1;
            ((QuestionNoteViewHolder) holder).bindData(getDatas().get(index), position,
                    index == 0, index == getDatas().size() - 1);
        }
    }
}
