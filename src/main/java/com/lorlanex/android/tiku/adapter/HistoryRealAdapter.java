/*
 * Lists past papers in a RecyclerView, building each row with view binding. A row shows the title,
 * a rating from the paper's level, a count of people who have done it, and an exercise button
 * whose type comes from the paper's lock and progress state. A single click listener is shared by
 * every row. Each bind tags both the row root and the button with its PaperInfo, so the listener
 * can read the tapped paper with getTag.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.databinding.ItemHistoryPracticeBinding;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.ui.monthly.ExerciseType;

public class HistoryRealAdapter extends AbstractBaseRecycleViewAdapter<PaperInfo> {

    private long categoryId;
    private boolean editMode;
    private View.OnClickListener clickListener;

    public HistoryRealAdapter(Context context, boolean flag, long categoryId, View.OnClickListener clickListener) {
        super(context);
        this.categoryId = categoryId;
        this.clickListener = clickListener;
    }

    public HistoryRealAdapter(Context context, long categoryId, View.OnClickListener clickListener) {
        super(context);
        this.categoryId = categoryId;
        this.clickListener = clickListener;
    }

    public void setEditMode(boolean flag) {
        editMode = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed over at creation, so it is attached once per holder rather than
        // on every bind.
        return new ViewHolder(ItemHistoryPracticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder is bound; any other holder type is left untouched.
        if(holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(getItem(position));
        }

    }

    /**
     * The id is the adapter position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHistoryPracticeBinding binding;

        ViewHolder(ItemHistoryPracticeBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.exerciseView.setOnClickListener(listener);
        }

        /**
         * The rating is level + 1; for example, level 0 shows 1 star.
         */
        public void bind(final PaperInfo paperInfo) {
            binding.examNameText.setText(paperInfo.title);
            binding.ratingBar.setRating(paperInfo.level+1);

            // The branch order sets priority: a lock beats a saved exercise record, which beats
            // done status. A locked paper with a record still shows activation, and a paper
            // matching none of them gets the plain exercise type.
            if(paperInfo.is_lock == 1){
                binding.exerciseView.setType(ExerciseType.TYPE_ACTIVATION);
            } else if (paperInfo.getExerciseRecord() != null){
                binding.exerciseView.setType(ExerciseType.TYPE_CONTINUE);
            } else if (paperInfo.isDoneStatus()) {
                binding.exerciseView.setType(ExerciseType.TYPE_REDO);
            } else {
                binding.exerciseView.setType(ExerciseType.TYPE_EXERCISE);
            }

            binding.ratingBar.setRating(paperInfo.level + 1);

            // The tags are refreshed on every bind so that a recycled row hands the shared
            // listener its current paper.
            binding.getRoot().setTag(paperInfo);
            binding.exerciseView.setTag(paperInfo);
            binding.countText.setText(paperInfo.getRealPeopleNum() + "人已做");
        }
    }

}
