/*
 * A full-screen popup that lists second-level categories in a three-column grid and reports the
 * user's choice to a single listener. The host passes the list through setData and the highlighted
 * id through setSelectedId, and the inner adapter checks each item's secondCategoryId against that
 * id when it binds the item. Tapping a different item stores its id and calls onCategorySelected
 * with the item's position and id. Tapping the close view dismisses the popup and then calls
 * onDismiss, and beforeShow forwards onShow.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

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

import com.velrono.data.server.entity.SecondCategoryWindowBean;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 二级分类PopupWindow
 */
public class SelectSecondCategoryWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Kept so initView can inflate the layout and convert dp values for the item spacing.
     */
    private Context context;

    private RecyclerView recyclerView;

    private View closeView;

    /**
     * Created once in initView; setData and setSelectedId pass their values on to it.
     */
    private SelectSecondCategoryAdapter adapter;

    private OnSelectSecondCategoryWindowListener listener;

    public SelectSecondCategoryWindow(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor calls this one with a null attribute set.
     */
    public SelectSecondCategoryWindow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Has to be set before initView, which inflates with this context.
        this.context = context;

        initView();
    }

    private void initView() {
        View view =
                LayoutInflater.from(context).inflate(R.layout.window_select_second_category, null);

        recyclerView = view.findViewById(R.id.select_second_category_recycler_view);
        closeView = view.findViewById(R.id.select_second_category_close_view);

        // The span count of 3 has to match the modulo-3 column checks in the item decoration
        // below, or the left and right spacing lands on the wrong columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 手动设置item的边界距离 使其分布均匀
                int position = parent.getChildAdapterPosition(view);
                // The column comes from the adapter position. Position 3 gives 3 % 3 == 0, the
                // first column, with 15dp on the left. Position 5 gives (5 + 1) % 3 == 0, the
                // third column, with 15dp on the right. Position 4 matches neither test, so it is
                // the middle column with 13dp on each side. Every item gets a 15dp top gap and no
                // bottom gap.
                if (position % 3 == 0) {
                    // 第一列
                    outRect.set(DisplayUtils.dpToPx(context, 15.0F),
                            DisplayUtils.dpToPx(context, 15.0F),
                            0, 0);
                } else if ((position + 1) % 3 == 0) {
                    // 第三列
                    outRect.set(0, DisplayUtils.dpToPx(context, 15.0F),
                            DisplayUtils.dpToPx(context, 15.0F), 0);
                } else {
                    // 第二列
                    outRect.set(DisplayUtils.dpToPx(context, 13.0F),
                            DisplayUtils.dpToPx(context, 15.0F),
                            DisplayUtils.dpToPx(context, 13.0F), 0);
                }
            }
        });

        adapter = new SelectSecondCategoryAdapter(context);
        recyclerView.setAdapter(adapter);

        closeView.setOnClickListener(this);

        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());

        // MATCH_PARENT in both directions makes the popup cover the whole area it is shown over.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setListener(OnSelectSecondCategoryWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Call right before showing the window: the listener refreshes the categories it shows.
     */
    public void beforeShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Replaces the adapter's list and rebinds every item, which also applies the current
     * selectedId again.
     */
    public void setData(List<SecondCategoryWindowBean> beanList) {
        if (adapter != null) {
            adapter.setData(beanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This only stores the id. The highlight changes at the next bind, such as the one setData
     * triggers, so calling this before setData shows both together.
     */
    public void setSelectedId(int selectedId) {
        if (adapter != null) {
            adapter.setSelectedId(selectedId);
        }
    }

    /**
     * Forwards onDismiss to the listener without dismissing the window, while the close-view path
     * does both.
     */
    public void notifyDismissed() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the close view is handled here; the window is dismissed before the listener hears
        // onDismiss.
        if (view.getId() == R.id.select_second_category_close_view) {
            dismiss();

            if (listener != null) {
                listener.onDismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class SelectSecondCategoryAdapter extends
            AbstractBaseRecycleViewAdapter<SecondCategoryWindowBean> {

        /**
         * Starts at 0, so no item is highlighted until it is set, unless an item's id is 0.
         * setSelectedId and item taps both change it.
         */
        private int selectedId;

        public SelectSecondCategoryAdapter(Context context) {
            super(context);
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            SelectSecondCategoryItemViewHolder viewHolder =
                    (SelectSecondCategoryItemViewHolder) holder;

            final SecondCategoryWindowBean bean = getItem(position);
            // Both branches are needed because holders are recycled and can still carry the
            // previous item's selected state.
            if (bean.secondCategoryId == selectedId) {
                viewHolder.nameView.setSelected(true);
            } else {
                viewHolder.nameView.setSelected(false);
            }
            viewHolder.nameView.setText(bean.secondCategoryName);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Tapping the item that is already selected only records the click and does
                    // not call the listener.
                    if (bean.secondCategoryId == selectedId) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    selectedId = bean.secondCategoryId;

                    if (listener != null) {
                        // position is the value captured when this holder was bound. The full
                        // refresh after it rebinds every row, which clears the old highlight and
                        // shows the new one.
                        listener.onCategorySelected(position, bean.secondCategoryId);

                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // inflateItem passes attachToRoot as false, so the RecyclerView adds the item view
            // itself.
            return new SelectSecondCategoryItemViewHolder(
                    inflateItem(parent, R.layout.item_select_second_category_layout));
        }

        private View inflateItem(ViewGroup parent, int layoutResId) {
            return LayoutInflater.from(parent.getContext())
                    .inflate(layoutResId, parent, false);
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
     * Set through setListener; every call site checks for null, so a listener is optional.
     */
    public interface OnSelectSecondCategoryWindowListener {
        /**
         * index is the adapter position of the tapped item in the list last passed to setData.
         */
        void onCategorySelected(int index, int secondCategoryId);

        /**
         * The window is about to show.
         */
        void onShow();

        void onDismiss();
    }
}
