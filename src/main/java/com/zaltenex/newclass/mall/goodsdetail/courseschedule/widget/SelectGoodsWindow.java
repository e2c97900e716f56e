/*
 * A full-screen popup that lists selectable items in a three-column grid and reports the user's
 * choice. initView builds the content once, in the constructor: the grid, its spacing, the inner
 * adapter and the close button. Callers supply items with updateData or move the highlight with
 * setSelectedId. Both write the adapter's selected id and rebind every row. A tap on a different
 * item updates that id and is sent to the registered OnEventListener, and the close button
 * dismisses the popup before calling onClose.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectGoodsWindow<T extends SelectListItemBean> extends PopupWindow implements View.OnClickListener {

    private RecyclerView recyclerView;
    private View closeView;
    private OnEventListener listener;
    private Context context;
    private SelectAdapter adapter;

    public SelectGoodsWindow(Context context) {
        this(context, null);
    }

    public SelectGoodsWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    /**
     * selectedPosition must be a valid index into a non-null data list, because the selected id is
     * read from that element. An out-of-range position throws before the list is rebound.
     */
    public void updateData(List<T> data, int selectedPosition) {
        if (adapter != null) {
            adapter.setData(data);
            adapter.setSelectedId(data.get(selectedPosition).getId());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The int id is widened to the adapter's long field. Rows whose item id matches it are drawn
     * as selected.
     */
    public void setSelectedId(int selectedId) {
        if (adapter != null) {
            adapter.setSelectedId(selectedId);
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.goods_detail_select_goods_layout, null);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        closeView = rootView.findViewById(R.id.close_view);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                // Spacing depends on the column of the 3-wide grid. Column 0 gets 15dp on the
                // left, column 2 gets 15dp on the right, and the middle column gets 13dp on both
                // sides; every row gets 15dp on top. Position 4 gives 4 % 3 = 1 and 5 % 3 = 2, so
                // it takes the middle branch. Position 5 gives 6 % 3 = 0, so it is treated as the
                // right column.
                if (position % 3 == 0) {
                    outRect.set(DisplayUtils.dpToPx(context, 15.0F), DisplayUtils.dpToPx(context, 15.0F), 0, 0);
                } else if ((position + 1) % 3 == 0) {
                    outRect.set(0, DisplayUtils.dpToPx(context, 15.0F), DisplayUtils.dpToPx(context, 15.0F), 0);
                } else {
                    outRect.set(DisplayUtils.dpToPx(context, 13.0F), DisplayUtils.dpToPx(context, 15.0F), DisplayUtils.dpToPx(context, 13.0F), 0);
                }
            }
        });
        adapter = new SelectAdapter(context);
        recyclerView.setAdapter(adapter);

        closeView.setOnClickListener(this);
        setContentView(rootView);
        setBackgroundDrawable(new BitmapDrawable());
        // Match-parent width and height make the popup fill the area it is shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close view closes the popup, but the click is tracked for every view after
        // handling.
        if (v.getId() == R.id.close_view) {
            dismiss();

            if (listener != null) {
                listener.onClose();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The selected id is held apart from the items, so the highlight follows the id rather than a
     * position. It therefore survives a new data list that contains the same id.
     */
    class SelectAdapter extends AbstractBaseRecycleViewAdapter<T> {

        private long selectedId;

        public SelectAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectSecondCategoryItemViewHolder(
                    inflateView(parent, R.layout.goods_detail_course_schedule_goods_tag));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectSecondCategoryItemViewHolder viewHolder = (SelectSecondCategoryItemViewHolder) holder;
            T item = getItem(position);

            // The row and its label both get the selected state, so their state-based drawables
            // and text colors can change together.
            if (item.getId() == selectedId) {
                viewHolder.itemView.setSelected(true);
                viewHolder.nameView.setSelected(true);
            } else {
                viewHolder.itemView.setSelected(false);
                viewHolder.nameView.setSelected(false);
            }

            viewHolder.nameView.setText(item.getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tapping the item that is already selected does nothing beyond tracking the
                    // click.
                    if (item.getId() == selectedId) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The new id is stored first. The listener then receives the item and the
                    // position it had when it was bound, and with a listener set, the list is
                    // rebound so the highlight moves.
                    selectedId = item.getId();
                    if (listener != null) {
                        listener.onItemSelected(item, position);
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void setSelectedId(long selectedId) {
            this.selectedId = selectedId;
        }

        private View inflateView(ViewGroup parent, int layoutId){
            return LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
        }

        class SelectSecondCategoryItemViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public SelectSecondCategoryItemViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.item_second_category_name_view);
            }
        }
    }

    /**
     * onClose follows dismissal by the close button, and onItemSelected fires only when a
     * different item is tapped.
     */
    public interface OnEventListener<T extends SelectListItemBean> {
        void onClose();
        void onItemSelected(T bean, int position);
    }
}
