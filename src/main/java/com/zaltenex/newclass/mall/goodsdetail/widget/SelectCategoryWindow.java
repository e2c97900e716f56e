/*
 * Shows a full-screen popup listing categories as selectable tags. setTags builds the tag adapter
 * and the click handling, and tapping a tag reports its position to the OnSelectListener and then
 * dismisses the popup. The close view dismisses it with no selection, and showAt places the window
 * at the bottom of the anchor's window.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectCategoryWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View closeView;
    private TagFlowLayout flowLayout;
    private OnSelectListener onSelectListener;

    public SelectCategoryWindow(Context context) {
        this(context, null);
    }

    public SelectCategoryWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.mall_select_category_layout, null);
        closeView = contentView.findViewById(R.id.select_second_category_close_view);
        closeView.setOnClickListener(this);
        flowLayout = (TagFlowLayout) contentView.findViewById(R.id.flow_layout);
        setContentView(contentView);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds a new adapter on every call, replacing earlier tags; selectedIndex is applied after
     * setAdapter so that the position already exists.
     */
    public void setTags(List<ListItemBean> tags, int selectedIndex){
        TagAdapter tagAdapter = new TagAdapter<ListItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, ListItemBean tag) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.mall_tag_schedule_goods_alias, null);
                textView.setText(tag.getName());
                return textView;
            }

            @Override
            public boolean isSelectable(int position) {
                return true;
            }
        };
        // The listener field is read at click time, so setOnSelectListener may be called before or
        // after setTags.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // With no listener set, tapping a tag only dismisses the popup.
                if (onSelectListener != null){
                    onSelectListener.onSelect(position);
                }
                dismiss();
                return true;
            }
        });
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setSelectedPosition(selectedIndex, false);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_second_category_close_view){
            dismiss();
        }
        // Tracking runs for every click routed here, after any dismissal.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showAt(View anchor){
        // Gravity.BOTTOM with zero offsets; with width and height both matching the parent, the
        // popup fills the anchor's window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelect(int position);
    }
}
