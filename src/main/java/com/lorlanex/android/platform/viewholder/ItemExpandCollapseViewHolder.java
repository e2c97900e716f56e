/*
 * Shows an expand or collapse label with a matching icon on its right side and turns a tap into a
 * state change. onBindViewHolder stores the model as the text view's tag, and the shared click
 * listener reads it back, flips the expanded flag and tells the model's listener. The label is not
 * redrawn here. It changes on the next bind, for example after the listener calls
 * notifyDataSetChanged.
 */
package com.lorlanex.android.platform.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ItemExpandCollapseViewHolder extends BaseViewHolder<ItemExpandCollapseModel> {

    /**
     * The tappable label. Both the text and the trailing icon depend on the expanded state.
     */
    TextView expandTextView;

    /**
     * The model is read from the tag set in onBindViewHolder, so a click before the first bind
     * would find a null tag.
     */
    private View.OnClickListener toggleListener = v -> {
        ItemExpandCollapseModel model = (ItemExpandCollapseModel) v.getTag();
        model.setExpanded(!model.isExpanded());
        if (model.getStateChangeListener() != null) {
            model.getStateChangeListener().onStateChanged(model);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    public ItemExpandCollapseViewHolder(View itemView) {
        super(itemView);
        expandTextView = itemView.findViewById(R.id.text_expand);
        expandTextView.setOnClickListener(toggleListener);
    }

    /**
     * Custom text and icons are used when set, and built-in defaults otherwise. An icon value of 0
     * or less means "not set".
     */
    @Override
    public void onBindViewHolder(Context context, ItemExpandCollapseModel model, int position) {
        if (model.isExpanded()) {
            expandTextView.setText(TextUtils.isEmpty(model.getCollapseText()) ? "收起近期直播" : model.getCollapseText());
            if (model.getCollapseIcon() > 0) {
                expandTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getCollapseIcon(), 0);
            } else {
                expandTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.platform_ic_item_collapse, 0);
            }
        } else {
            expandTextView.setText(TextUtils.isEmpty(model.getExpandText()) ? "展开近期直播" : model.getExpandText());
            if (model.getExpandIcon() > 0) {
                expandTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getExpandIcon(), 0);
            } else {
                expandTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.platform_ic_item_expand, 0);
            }
        }
        // The tag is refreshed on each bind, so a recycled holder acts on the model it is
        // currently showing.
        expandTextView.setTag(model);
    }

    /**
     * Receives the model after its expanded flag has already been flipped.
     */
    public interface OnStateChangeListener {
        void onStateChanged(ItemExpandCollapseModel model);
    }
}
