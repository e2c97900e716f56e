/*
 * Shows a list of ListItemBean items in a dialog, optionally with a title and message, and reports
 * which item was tapped. Data, title and message are stored before showing. onCreate, run on the
 * first show, inflates the layout, applies title and message, and hands the list, or else the
 * array, to an inner RecyclerView adapter. Each row stores its position as a view tag when bound,
 * and a row tap dismisses the dialog and passes that item and position to the OnItemClickListener.
 * Subclasses can change the dialog and row layouts and the row text colouring through the
 * protected hooks.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CommonListDialog<T extends ListItemBean> extends Dialog {
    protected RecyclerView mRecyclerView;
    protected TextView dialog_title;
    protected TextView dialog_message;
    protected CharSequence mTitle;
    protected CharSequence mMessage;
    protected CommonListDialog<T>.MyAdapter mAdapter;
    /**
     * Preferred source when non-empty; mDataArray is used only when this list is null or empty.
     */
    protected List<T> mDataList;
    protected T[] mDataArray;
    protected ViewGroup mRootView;
    private OnItemClickListener mOnItemClickListener;

    public CommonListDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
    }

    protected int getItemLayout() {
        return R.layout.platform_layout_dialog_common_list_item;
    }

    protected int getLayoutResId() {
        return R.layout.platform_dialog_common_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must contain dialog_message, since handleMessage uses it without the null
        // check the title gets.
        setContentView(getLayoutResId());
        mRootView = findViewById(R.id.root_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        dialog_title = findViewById(R.id.dialog_title);
        dialog_message = findViewById(R.id.dialog_message);
        handleTitle();
        handleMessage();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter(getContext());

        // Data is read only here, so setData after the first show is stored but not displayed.
        if (mDataList != null && mDataList.size() > 0) {
            mAdapter.setData(mDataList);
        } else if (mDataArray != null && mDataArray.length > 0) {
            mAdapter.setData(mDataArray);
        }
        mRecyclerView.setAdapter(mAdapter);
        // Wrap-content width and height make the window size itself to its content.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void handleMessage() {
        if (TextUtils.isEmpty(mMessage)) {
            dialog_message.setVisibility(View.GONE);
        } else {
            dialog_message.setText(mMessage);
        }
    }

    protected void handleTitle() {
        if (dialog_title != null) {
            if (TextUtils.isEmpty(mTitle)) {
                dialog_title.setVisibility(View.GONE);
            } else {
                dialog_title.setText(mTitle);
            }
        }
    }

    public CommonListDialog<T> setData(T[] dataArray) {
        this.mDataArray = dataArray;
        return this;
    }

    public CommonListDialog<T> setData(List<T> dataList) {
        this.mDataList = dataList;
        return this;
    }

    /**
     * Goes through setTitle so the title is stored and, once the views exist, made visible.
     */
    public CommonListDialog<T> setDialogTitle(CharSequence mTitle) {
        setTitle(mTitle);
        return this;
    }

    /**
     * Before creation the message is only stored; handleMessage hides the view if it is still
     * empty at that time.
     */
    public CommonListDialog<T> setMessage(CharSequence mMessage) {
        this.mMessage = mMessage;
        if (dialog_message != null) {
            dialog_message.setText(this.mMessage);
            dialog_message.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonListDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title;
        if (dialog_title != null) {
            dialog_title.setText(title);
            dialog_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gravity is set before show() so the window opens at the bottom; showAtCenter sets it after
     * show(), changing a window already on screen.
     */
    public CommonListDialog<T> showAtBottom() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(params);
        show();
        return this;
    }

    public CommonListDialog<T> showAtCenter() {
        show();
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        mWindow.setAttributes(params);
        return this;
    }

    private class MyAdapter extends AbstractBaseRecycleViewAdapter<T> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.nameView.setText(getItem(position).getName());
            // The position is stored as a tag under the text_item_name key; the click handler in
            // ItemViewHolder reads it back, so a recycled row reports the item it was last bound
            // to.
            viewHolder.itemView.setTag(R.id.text_item_name, position);
            TextPaint tp = viewHolder.nameView.getPaint();
            handleTextColor(viewHolder.nameView, viewHolder.lineView, getItem(position), position);
            tp.setFakeBoldText(getItem(position).isBoldText());
            tp.setFakeBoldText(false);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(getItemLayout(), null);
            ItemViewHolder viewHolder = new ItemViewHolder(itemView);
            return viewHolder;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public View lineView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.text_item_name);
                lineView = itemView.findViewById(R.id.line_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The unboxing needs the row to have been bound first; a row bound at
                        // position 3 carries tag 3, and the listener receives getItem(3) and 3.
                        int position = (int) v.getTag(R.id.text_item_name);
                        // Dismisses before notifying, so the listener runs with the dialog closed.
                        dismiss();
                        // The dialog's listener, not the adapter's own field of the same name.
                        if (CommonListDialog.this.mOnItemClickListener != null) {
                            CommonListDialog.this.mOnItemClickListener.onItemClick(getItem(position), position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

    }

    /**
     * Subclasses override this to style a row by position or its divider line; by default it only
     * delegates to the two-argument form and ignores lineView and position.
     */
    protected void handleTextColor(TextView textView, View lineView, ListItemBean item, int position){
        handleTextColor(textView, item);
    }

    @Deprecated
    protected void handleTextColor(TextView textView, ListItemBean item) {
        // Any exception while reading the item's button type or its colour is printed, and the row
        // keeps the colour from its layout.
        try {
            if (textView != null && item.getButtonType() != null) {
                textView.setTextColor(item.getButtonType().getColorResId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is the adapter position stored on the row when it was bound.
     */
    public interface OnItemClickListener<T extends ListItemBean> {
        void onItemClick(T bean, int position);
    }
}
