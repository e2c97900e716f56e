/*
 * Multi-type RecyclerView adapter for the daily-exercise screen. Each view type is a layout
 * resource id. onCreateViewHolder maps it to a holder for a note comment, the calendar, an
 * empty-notes placeholder, the rank list or an empty-rank placeholder. The note listener and
 * calendar listener given to the constructor are shared by every holder of those types, and the
 * exam id goes to each calendar holder.
 */
package com.lorlanex.android.tiku.ui.dayexercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.QuestionCommentViewHolder;
import com.lorlanex.android.tiku.common.ui.question.viewholder.QuestionNoteViewHolder;
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseCalendarBinding;
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseCommentEmptyBinding;
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseRankBinding;
import com.lorlanex.android.tiku.databinding.LayoutDayExerciseRankEmptyBinding;
import com.lorlanex.android.tiku.databinding.LayoutQuestionCommentItemV2Binding;
import com.lorlanex.android.tiku.ui.dayexercise.viewholder.DayExerciseCalendarViewHolder;
import com.lorlanex.android.tiku.ui.dayexercise.viewholder.DayExerciseNoteEmptyViewHolder;
import com.lorlanex.android.tiku.ui.dayexercise.viewholder.DayExerciseRankEmptyViewHolder;
import com.lorlanex.android.tiku.ui.dayexercise.viewholder.DayExerciseRankViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DayExerciseAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {
    private QuestionNoteViewHolder.OnNoteItemEventListener noteListener;
    private DayExerciseCalendarViewHolder.DayExerciseCalendarListener calendarListener;
    /**
     * Fixed for the adapter's lifetime; each calendar holder is created with this same exam id.
     */
    private final long examId;

    /**
     * Either listener may be null. Only the empty-notes click checks noteListener for null; the
     * comment and calendar holders receive the listeners exactly as given.
     */
    public DayExerciseAdapter(Context context, long examId, QuestionNoteViewHolder.OnNoteItemEventListener noteListener, DayExerciseCalendarViewHolder.DayExerciseCalendarListener calendarListener) {
        super(context);
        this.examId = examId;
        this.noteListener = noteListener;
        this.calendarListener = calendarListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.layout_question_comment_item_v2:
                // Comment rows reuse the shared question-comment holder, wired to the note
                // listener and built with the flag set to true.
                return new QuestionCommentViewHolder(LayoutQuestionCommentItemV2Binding.inflate(LayoutInflater.from(mContext), parent, false), noteListener, true);
            case R.layout.layout_day_exercise_calendar:
                return new DayExerciseCalendarViewHolder(calendarListener, LayoutDayExerciseCalendarBinding.inflate(LayoutInflater.from(mContext), parent, false), examId);
            case R.layout.layout_day_exercise_comment_empty:
                // A tap on the empty-notes placeholder is routed to the note listener's add
                // action. invoke returns null in place of a Unit value.
                return new DayExerciseNoteEmptyViewHolder(LayoutDayExerciseCommentEmptyBinding.inflate(LayoutInflater.from(mContext), parent, false), new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        if (noteListener != null) {
                            noteListener.onAddClicked(view);
                        }
                        return null;
                    }
                });
            case R.layout.layout_day_exercise_rank:
                return new DayExerciseRankViewHolder(LayoutDayExerciseRankBinding.inflate(LayoutInflater.from(mContext), parent, false));
            case R.layout.layout_day_exercise_rank_empty:
                return new DayExerciseRankEmptyViewHolder(LayoutDayExerciseRankEmptyBinding.inflate(LayoutInflater.from(mContext), parent, false));
            default:
                // Only these five layout ids produce a holder; any other view type returns null.
                return null;
        }
    }
}
