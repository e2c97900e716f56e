/*
 * Shows a bottom dialog whose vertical list renders goods-detail rows (service, gift, coupon and
 * divider items) under a title, with a cancel label and a tinted container. Values can be set
 * through the dialog's setters or through Builder, which collects them in DialogParams and copies
 * them onto a new dialog in build(). The title, cancel and background setters store the value and,
 * once onCreate has found the views, also push it to the view at once. setItems and
 * setItemDecoration only store their value, so items and decoration must be set before the dialog
 * is first shown, when onCreate hands them to the RecyclerView.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsCouponInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsGiftInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsServiceInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GrayItemDividerHolder;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsRelatedBottomListDialog<T extends ListItemBean> extends BaseBottomDialog {
    private RecyclerView recyclerView;
    private TextView cancelView;
    private TextView cancelTextView;
    private View containerView;
    private BottomListDialogAdapter adapter;
    private TextView titleView;
    private String title;
    private String cancelText;
    /**
     * Rows handed to the adapter in onCreate; the adapter keeps this same list reference.
     */
    private List<Visitable> items;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Zero means unset: onCreate then paints the container white, so Color.TRANSPARENT, which is
     * also 0, cannot be requested this way.
     */
    private int backgroundColor;

    /**
     * Null until onCreate has run.
     */
    public BottomListDialogAdapter getAdapter() {
        return adapter;
    }

    public GoodsRelatedBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_dialog_goods_related_bottom);

        titleView = (TextView)findViewById(R.id.text_title);
        cancelTextView = (TextView)findViewById(R.id.text_cancel);
        // A null or empty title keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(cancelText)){
            cancelTextView.setText(cancelText);
        }
        containerView = findViewById(R.id.container);
        if(backgroundColor != 0){
            containerView.setBackgroundColor(backgroundColor);
        }else {
            containerView.setBackgroundColor(Color.WHITE);
        }
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The decoration is added only here, once, so a decoration stored after onCreate never
        // reaches the list.
        if(itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }

        adapter = new BottomListDialogAdapter();
        // items may be null, in which case getItemCount reports zero and the list shows nothing.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        // Uses the same view id as cancelTextView, so both fields refer to one TextView.
        cancelView = (TextView) findViewById(R.id.text_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Called after setContentView so the window spans the full width and is only as tall as
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Kept as a String so onCreate can apply it if the views do not exist yet.
        this.title = title.toString();
        if(titleView != null){
            titleView.setText(this.title);
        }
    }

    /**
     * Each Visitable's type() serves both as the view type and as the layout resource to inflate,
     * so a row's type must be one of the four layouts that onCreateViewHolder checks.
     */
    public class BottomListDialogAdapter extends RecyclerView.Adapter {

        private List<Visitable> items;

        public void setItems(List<Visitable> items) {
            this.items = items;
        }

        public List<Visitable> getDatas() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Visitable item = items.get(position);
            int type = item.type();
            return type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            // Every holder must extend BaseViewHolder; binding is handed to the holder together
            // with the row's item.
            baseViewHolder.onBindViewHolder(holder.itemView.getContext(), items.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            // Payloads are ignored, so a partial update rebinds the whole row.
            onBindViewHolder(holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if(viewType == GoodsDetailBottomDialogTypeFactory.serviceInfoLayout){
                // Inflated with a null parent, so layout params on the XML root are not applied;
                // only the service holder also receives the dialog's context.
                viewHolder = new GoodsServiceInfoHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, null), getContext());
            }else if(viewType == GoodsDetailBottomDialogTypeFactory.giftInfoLayout){
                viewHolder = new GoodsGiftInfoHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, null));
            }else if(viewType == GoodsDetailBottomDialogTypeFactory.couponLayout){
                viewHolder = new GoodsCouponInfoHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, null));
            }else if(viewType == CommonItemTypeFactory.dividerLayout){
                viewHolder = new GrayItemDividerHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, null));
            }
            return viewHolder;
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource to text now so it can be applied later by onCreate.
        title = getContext().getString(titleId);
        if(titleView != null){
            titleView.setText(title);
        }
    }

    public void setBackgroundColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
        if(containerView != null){
            containerView.setBackgroundColor(backgroundColor);
        }
    }

    public void setCancelText(String cancelText){
        this.cancelText = cancelText;
        if(cancelTextView != null){
            cancelTextView.setText(cancelText);
        }
    }

    public void setItems(List<Visitable> items) {
        this.items = items;
    }

    /**
     * Private; reached only from DialogParams.apply inside this class.
     */
    private void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public static class Builder{
        /**
         * Builder offers title, items, decoration and background only; cancel text must be set on
         * the built dialog itself.
         */
        private final DialogParams params;

        public Builder(Context context) {
            this.params = new DialogParams(context);
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Raw list stored into List<Visitable>, so every element must be a Visitable for the
         * adapter to use it.
         */
        public Builder setItems(List items) {
            params.items = items;
            return this;
        }

        public Builder setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            params.itemDecoration = itemDecoration;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor){
            params.backgroundColor = backgroundColor;
            return this;
        }

        public GoodsRelatedBottomListDialog build(){
            // Only creates and configures the dialog; the caller still has to show it.
            GoodsRelatedBottomListDialog dialog = new GoodsRelatedBottomListDialog( params.context);
            params.apply(dialog);
            return dialog;
        }
    }

    public static class DialogParams{
        public final Context context;
        public CharSequence title;
        public List<Visitable> items;
        public RecyclerView.ItemDecoration itemDecoration;
        public int backgroundColor;

        public DialogParams(Context context) {
            this.context = context;
        }

        /**
         * Runs before onCreate, so each setter just stores its value. A null or empty title is
         * skipped, and so is a null or empty list, which leaves the dialog's items null and its
         * list empty. Decoration and background are copied unconditionally, so a background left
         * at 0 still ends up white.
         */
        public void apply(GoodsRelatedBottomListDialog dialog){

            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            }
            if (items != null && items.size() > 0) {
                dialog.setItems(items);
            }
            dialog.setItemDecoration(itemDecoration);
            dialog.setBackgroundColor(backgroundColor);
        }
    }

}
