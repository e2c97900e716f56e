/*
 * Shows a two-row editor for choosing QuestionBox items: row 0 holds the chosen items and row 1
 * the remaining ones, and each row hosts a nested RecyclerView with a flow layout and its own grid
 * adapter. Tapping a chosen item's close view moves it to the end of remainList, and tapping a
 * remaining item moves it to the end of alreadyChooseList. Each move then calls
 * notifyDataSetChanged, which rebinds both rows from the shared lists. Chosen items can also be
 * reordered by long-press dragging, which swaps entries in alreadyChooseList directly. setData
 * replaces both lists' contents, and the getters return the live lists so callers can read the
 * final selection and its order.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer adapter that always has exactly two rows; the item lists live here and the nested grid
 * adapters are bound to them on every bind.
 */
public class EditSubjectRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ALREADY_CHOOSE = 0x0000;
    private static final int TYPE_REMAIN = 0x0001;

    /**
     * Chosen items in display order; drag reordering and taps in either grid mutate this list in
     * place.
     */
    private List<QuestionBox> alreadyChooseList = new ArrayList<>();
    private List<QuestionBox> remainList = new ArrayList<>();

    private String title;
    private Context context;
    /**
     * Assigned when an AlreadyChooseViewHolder is built and used by that holder's long-press
     * handler to start a drag.
     */
    private ItemTouchHelper itemTouchHelper;

    public EditSubjectRecycleAdapter(Context context) {
        this.context = context;
    }

    public EditSubjectRecycleAdapter(Context context, String title) {
        this(context);
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType reach here, so holder is never left null in
        // practice.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ALREADY_CHOOSE:
                holder = new AlreadyChooseViewHolder(inflateView(parent, R.layout.item_already_choose_category));
                break;
            case TYPE_REMAIN:
                holder = new RemainCategoryListViewHolder(inflateView(parent, R.layout.item_reamin_category_list));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlreadyChooseViewHolder) {
            final AlreadyChooseViewHolder alreadyHolder = (AlreadyChooseViewHolder) holder;
            EditSubjectAlreadyChooseGridAdapter adapter = null;
            // The nested adapter is created once per holder and reused on later binds, so
            // rebinding only refreshes its data and listener.
            if (alreadyHolder.recyclerView.getAdapter() == null) {
                adapter = new EditSubjectAlreadyChooseGridAdapter(context);
                alreadyHolder.recyclerView.setAdapter(adapter);
            }else {
                adapter = (EditSubjectAlreadyChooseGridAdapter)alreadyHolder.recyclerView.getAdapter();
            }
            adapter.setData(alreadyChooseList);

            // The listener is set again on every bind; its position is used as an index into
            // alreadyChooseList, so the grid must show that list in the same order.
            adapter.setOnCloseViewClickListener(new EditSubjectAlreadyChooseGridAdapter.OnCloseViewClickListener() {
                @Override
                public void onCloseViewClick(int position) {
                    QuestionBox questionBox = alreadyChooseList.get(position);
                    alreadyChooseList.remove(position);
                    remainList.add(questionBox);
                    notifyDataSetChanged();
                }
            });
            // With no chosen items, the grid and the drag hint are hidden and the empty text is
            // shown instead; the inner adapter is only refreshed when there is something to show.
            if (alreadyChooseList != null && alreadyChooseList.size() > 0) {
                alreadyHolder.recyclerView.setVisibility(View.VISIBLE);
                alreadyHolder.emptyText.setVisibility(View.GONE);
                alreadyHolder.dragText.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }else {
                alreadyHolder.recyclerView.setVisibility(View.GONE);
                alreadyHolder.emptyText.setVisibility(View.VISIBLE);
                alreadyHolder.dragText.setVisibility(View.GONE);
            }
        }else if (holder instanceof RemainCategoryListViewHolder) {
            RemainCategoryListViewHolder remainHolder = (RemainCategoryListViewHolder) holder;
            EditSubjectRemainListGridAdapter adapter = null;
            if (remainHolder.recyclerView.getAdapter() == null) {
                adapter = new EditSubjectRemainListGridAdapter(context);
                remainHolder.recyclerView.setAdapter(adapter);
            }else {
                adapter = (EditSubjectRemainListGridAdapter)remainHolder.recyclerView.getAdapter();
            }
            // The title may be null if neither the two-argument constructor nor setRemainTitle
            // supplied one.
            remainHolder.titleView.setText(title);
            adapter.setData(remainList);
            // Mirror of the close handler: the tapped item leaves remainList and is appended to
            // alreadyChooseList, then both rows rebind.
            adapter.setOnRemainItemViewClickListener(new EditSubjectRemainListGridAdapter.OnRemainItemViewClickListener() {
                @Override
                public void onRemainItemViewClick(int position) {
                    QuestionBox questionBox = remainList.get(position);
                    remainList.remove(position);
                    alreadyChooseList.add(questionBox);
                    notifyDataSetChanged();
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count: one row for chosen items and one for remaining items, whatever the list
        // sizes.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ALREADY_CHOOSE;
        // Position 0 is the chosen row; every other position, which with two rows means only
        // position 1, is the remaining row.
        if (position == 0) {
            type = TYPE_ALREADY_CHOOSE;
        }else {
            type = TYPE_REMAIN;
        }

        return type;
    }

    private View inflateView(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
    }

    public void setRemainTitle(String title) {
        this.title = title;
    }

    public List<QuestionBox> getRemainList() {
        return remainList;
    }

    public List<QuestionBox> getAlreadyChooseList() {
        return alreadyChooseList;
    }

    /**
     * Copies the given lists into the adapter's own lists rather than keeping the caller's
     * references; a null argument leaves that side empty.
     */
    public void setData(List<QuestionBox> alreadyChoose, List<QuestionBox> remain) {
        if (this.alreadyChooseList != null) {
            this.alreadyChooseList.clear();
        }
        if (this.remainList != null) {
            this.remainList.clear();
        }
        if (alreadyChoose != null) {
            this.alreadyChooseList.addAll(alreadyChoose);
        }
        if (remain != null) {
            this.remainList.addAll(remain);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets up the chosen-items grid once per holder: flow layout, spacing, long-press detection
     * and drag handling.
     */
    public class AlreadyChooseViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public TextView emptyText;
        public TextView dragText;

        public AlreadyChooseViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView)view.findViewById(R.id.already_choose_sub_recycler_view);
            emptyText = (TextView)view.findViewById(R.id.already_choose_empty_text);
            dragText = (TextView)view.findViewById(R.id.drag_text);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            flowLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.addItemDecoration(new GridDividerDecoration(context));
            recyclerView.setLayoutManager(flowLayoutManager);

            // Long press is detected by a gesture listener on the grid rather than by
            // ItemTouchHelper, so the drag starts only through startDrag here; the vibration lasts
            // 70 ms.
            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                    // the first two items are not started for dragging on long press
                    if (vh.getLayoutPosition() != 0 && vh.getLayoutPosition() != 1)
                    {
                        itemTouchHelper.startDrag(vh);
                        Vibrator vib = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vib.vibrate(70);
                    }
                }
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                }
            });


            // Built after the touch listener is registered but before any touch can arrive, so the
            // long-press handler finds itemTouchHelper already set.
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Dragging is allowed in all four directions because the flow layout wraps
                    // items across rows; swipe flags are 0, so no swipe is ever started.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

                // Marks the picked-up item as selected while it is being dragged; clearView resets
                // this when the drag ends.
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.setSelected(true);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setSelected(false);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    // Shifts the dragged item one slot at a time so the others keep their order;
                    // for example, moving from 1 to 4 swaps (1,2), (2,3) and (3,4), which leaves
                    // the former item 1 at index 4 and moves items 2 to 4 down one place each.
                    int fromPosition = srcHolder.getAdapterPosition();
                    int toPosition = targetHolder.getAdapterPosition();
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(alreadyChooseList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(alreadyChooseList, i, i - 1);
                        }
                    }
                    // Notifies the inner grid adapter, not the outer one, so only the dragged cell
                    // animates; returning true tells ItemTouchHelper the move was applied.
                    AlreadyChooseViewHolder.this.recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                }
            });
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Holds the remaining-items grid; its adapter and title are filled in onBindViewHolder.
     */
    public class RemainCategoryListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public TextView titleView;

        public RemainCategoryListViewHolder(View view) {
            super(view);
            titleView = (TextView)view.findViewById(R.id.remain_category_list_title_view);
            recyclerView = (RecyclerView) view.findViewById(R.id.remain_category_list_sub_recycler_view);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
            flowLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.addItemDecoration(new GridDividerDecoration(context));
            recyclerView.setLayoutManager(flowLayoutManager);
        }
    }

    /**
     * Adds 5 dp on every side of each cell, so adjacent cells end up 10 dp apart, because their
     * offsets add.
     */
    private static class GridDividerDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        public GridDividerDecoration(Context context)
        {
            spacing = (int) DisplayUtils.dp2px(context, 5.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
