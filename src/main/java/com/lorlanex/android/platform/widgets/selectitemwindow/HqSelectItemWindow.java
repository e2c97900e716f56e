/*
 * Full-screen popup that shows id/name items in a three-column grid and reports the pick. initView
 * builds the content, grid, spacing decoration and adapter once. setItems hands over the data and
 * redraws, and setSelectedId sets which id is highlighted. Tapping a different item stores its id
 * and, if a listener is set, calls onItemSelected and dismisses; the close view dismisses and
 * calls onDismiss. Clicks are also passed to the analytics auto-track helper.
 */
package com.lorlanex.android.platform.widgets.selectitemwindow;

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

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 二级分类选择window
 */
public class HqSelectItemWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used for inflation, the grid layout manager and dp-to-pixel conversion.
     */
    private Context context;
    // 分类列表
    private RecyclerView recyclerView;
    // 关闭按钮
    private View closeView;
    // 分类列表adapter
    private SelectItemAdapter adapter;

    /**
     * Optional; without it, tapping an item only updates the stored selection and the window stays
     * open.
     */
    private OnSelectItemWindowListener listener;

    public HqSelectItemWindow(Context context) {
        this(context, null);
    }

    /**
     * initView reads the context field, so it runs after the field is assigned.
     */
    public HqSelectItemWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setOnSelectItemWindowListener(OnSelectItemWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the list to the adapter and calls notifyDataSetChanged so every cell is rebound with
     * the current selected id.
     */
    public void setItems(List<SelectItemBean> list) {
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stores the id without notifying, so visible cells show it when they are next bound.
     */
    public void setSelectedId(long selectedId) {
        if (adapter != null) {
            adapter.setSelectedId(selectedId);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_second_category_close_view) {
            this.dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initView() {
        View parentView = LayoutInflater.from(context).inflate(R.layout.platform_window_select_item, null);
        recyclerView = parentView.findViewById(R.id.select_second_category_recycler_view);
        closeView = parentView.findViewById(R.id.select_second_category_close_view);

        // Three columns, matching the modulo 3 in the decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Example: positions 0, 3 and 6 get 15 dp left and top; 2, 5 and 8 get 15 dp top
                // and right; 1, 4 and 7 get 13 dp on each side and 15 dp top. A position of -1
                // gives -1 % 3 == -1 in Java and then (0 % 3) == 0, so it takes the right-column
                // branch.
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect.set(DisplayUtils.dip2px(context, 15.0F), DisplayUtils.dip2px(context, 15.0F), 0, 0);
                } else if (((position + 1) % 3) == 0) {
                    outRect.set(0, DisplayUtils.dip2px(context, 15.0F), DisplayUtils.dip2px(context, 15.0F), 0);
                } else {
                    outRect.set(DisplayUtils.dip2px(context, 13.0F), DisplayUtils.dip2px(context, 15.0F), DisplayUtils.dip2px(context, 13.0F), 0);
                }
            }
        });

        adapter = new SelectItemAdapter(context);
        recyclerView.setAdapter(adapter);

        closeView.setOnClickListener(this);

        setContentView(parentView);
        setBackgroundDrawable(new BitmapDrawable());
        // Together with the height, the popup fills the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Keeps the selected id itself and binds each cell's name, selected state and click handling.
     */
    class SelectItemAdapter extends AbstractBaseRecycleViewAdapter<SelectItemBean> {

        /**
         * Starts at 0, so an item whose id is 0 shows as selected until setSelectedId is called.
         */
        private long selectedId;

        public SelectItemAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectItemViewHolder selectItemViewHolder = (SelectItemViewHolder) holder;
            SelectItemBean data = getItem(position);
            // A null item returns early and leaves the cell's earlier text and click listener in
            // place.
            if (data == null) {
                return;
            }
            // The selected state lets the text view's state-based styling mark the current item.
            if (data.id == selectedId) {
                selectItemViewHolder.nameView.setSelected(true);
            } else {
                selectItemViewHolder.nameView.setSelected(false);
            }
            selectItemViewHolder.nameView.setText(data.name);
            // The lambda captures position and data at bind time; that position is what
            // onItemSelected receives.
            selectItemViewHolder.itemView.setOnClickListener(v -> {
                // Tapping the item that is already selected only tracks the click.
                if (data.id == selectedId) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Stored before the listener call. No notify follows, so highlights change only on
                // a later rebind.
                selectedId = data.id;
                if (listener != null) {
                    listener.onItemSelected(position, data.id);
                    // Dismisses the outer popup; onDismiss is not called on this path.
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, so the item's layout parameters from
            // the XML take effect.
            return new SelectItemViewHolder(inflateItem(parent, R.layout.platform_item_select_item_layout));
        }

        public void setSelectedId(long selectedId) {
            this.selectedId = selectedId;
        }

        private View inflateItem(ViewGroup parent, int layoutId) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        class SelectItemViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public SelectItemViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.item_second_category_name_view);
            }
        }


    }

    /**
     * Simple id and name holder; the adapter reads the fields directly instead of through the
     * getters.
     */
    public static class SelectItemBean {
        private long id;
        private String name;

        public SelectItemBean(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * onDismiss follows the close button, and onItemSelected follows a tap on a new item with its
     * bound position and id.
     */
    public interface OnSelectItemWindowListener {
        void onDismiss();
        void onItemSelected(int position, long id);
        void onCloseClicked();
    }
}
