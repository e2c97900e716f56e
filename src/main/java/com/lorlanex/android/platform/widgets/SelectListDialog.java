/*
 * A bottom-anchored dialog that lists items of a ListItemBean subtype in a vertical RecyclerView
 * and reports which one the user taps. The constructor inflates the layout, builds the inner
 * adapter and makes the cancel text dismiss the dialog. setItems hands the list to the adapter and
 * rebinds every row. Each bound row records its position as a view tag, and the row's click
 * handler reads that tag back to fetch the item, notify the listener and, if cancelOnItemClick is
 * set, dismiss. The show methods set the window gravity to bottom before calling show().
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectListDialog<T extends ListItemBean> extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private TextView cancelView;

    private boolean cancelOnItemClick = true;
    private OnItemClickListener onItemClickListener;

    public SelectListDialog(@NonNull Context context) {
        // The layout must be set before any findViewById call, or those lookups return null.
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.platform_dialog_list_select);

        this.context = context;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // MyAdapter is a non-static inner class, so its rows can reach this dialog's
        // createItemView, listener and cancelOnItemClick flag.
        adapter = new MyAdapter<>(context);
        recyclerView.setAdapter(adapter);

        cancelView = (TextView) findViewById(R.id.text_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // The analytics call runs after dismiss, so the click is recorded even though the
                // dialog is already closing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Full width with content height; showFullWidthAtBottom later replaces the width with the
        // screen width in pixels.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isCancelOnItemClick() {
        return cancelOnItemClick;
    }

    public void showAtBottom() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        show();
    }

    public void showFullWidthAtBottom() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = DisplayUtils.getScreenWidth(this.context);
        win.setAttributes(params);
        show();
    }

    public MyAdapter getAdapter() {
        return adapter;
    }

    /**
     * Subclasses can override this to supply a different row view. Inflating with a null parent
     * drops the root layout params from the XML.
     */
    protected View createItemView() {
        return LayoutInflater.from(context).inflate(R.layout.platform_dialog_item_select, null);
    }

    public interface OnItemClickListener<T extends ListItemBean> {
        void onItemClick(T item, int position);
    }

    public void setCancelOnItemClick(boolean cancelOnItemClick) {
        this.cancelOnItemClick = cancelOnItemClick;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also refreshes the position tags that
     * clicks rely on.
     */
    public void setItems(List<T> items) {
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public void showDialog() {
        showAtBottom();
    }

    /**
     * The listener is stored untyped, and it receives whatever getItem returns for the tapped
     * position.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class MyAdapter<T extends ListItemBean> extends AbstractBaseRecycleViewAdapter<T> {

        public MyAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemView = createItemView();
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // The text and the position tag are set only when the row contains the text_item_name
            // TextView.
            if (itemViewHolder.textView != null) {
                itemViewHolder.textView.setText(getItem(position).getName());
                // The position is stored under the text_item_name id as the key, so a recycled
                // holder reports its latest binding: a row first bound at 3 and then rebound at 7
                // reports 7.
                itemViewHolder.itemView.setTag(R.id.text_item_name, position);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.text_item_name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int position = (int) v.getTag(R.id.text_item_name);
                        if (onItemClickListener != null) {
                            // The listener runs before the optional dismiss, so it sees the dialog
                            // still showing.
                            onItemClickListener.onItemClick(getItem(position), position);
                        }
                        if (cancelOnItemClick) {
                            dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
