package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * RecyclerView adapter for the single-choice list. It checks the row whose id equals selectedId
 * and forwards row taps as an id and a position. Text colour and icon are applied once, when a
 * holder is created. setTextStyle must therefore run before rows exist. setSelectedId only stores
 * the id, so callers refresh the list themselves.
 */
public class TitleListAdapter extends AbstractBaseRecycleViewAdapter<SelectListItemBean> {

    /**
     * Compared against each item's id during binding. It defaults to 0 until set.
     */
    private long selectedId;
    /**
     * Set through setOnTitleClickListener. FliterLayout installs a wrapper here.
     */
    public OnTitleClickListener onTitleClickListener;
    private ColorStateList textColorStateList;
    private int checkedIconRes;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public TitleListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        InfoTitleViewHolder infoTitleViewHolder = (InfoTitleViewHolder) viewHolder;
        // The row item comes from the base adapter's data at this position.
        final SelectListItemBean item = getItem(position);
        infoTitleViewHolder.titleView.setText(item.getName());

        // A match checks the text and shows the icon. Otherwise INVISIBLE hides the icon but keeps
        // its space, so row text stays aligned.
        if (item.getId() == selectedId) {
            infoTitleViewHolder.titleView.setChecked(true);
            infoTitleViewHolder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            infoTitleViewHolder.titleView.setChecked(false);
            infoTitleViewHolder.checkedIcon.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so a recycled row reports its current item.
        infoTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onTitleClickListener != null) {
                    // The position captured at bind time is passed along with the item id.
                    onTitleClickListener.onItemClick(item.getId(), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Styles each holder once, using the colour and icon passed to setTextStyle or the defaults.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_faq_group_act_title, viewGroup, false);
        InfoTitleViewHolder holder = new InfoTitleViewHolder(view);
        // A null colour list falls back to the default selector resource.
        if (textColorStateList != null) {
            holder.titleView.setTextColor(textColorStateList);
        } else {
            holder.titleView.setTextColor(mContext.getResources().getColorStateList(R.color.platform_selector_common_title_item_text));
        }
        // Only a positive resource id replaces the default checked icon.
        if (checkedIconRes > 0) {
            holder.checkedIcon.setImageResource(checkedIconRes);
        } else {
            holder.checkedIcon.setImageResource(R.mipmap.platform_ic_title_checked);
        }
        return holder;
    }

    public interface OnTitleClickListener {
        void onItemClick(long id, int position);
    }

    /**
     * Holds the checkable title and the icon from the row layout.
     */
    class InfoTitleViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView titleView;
        ImageView checkedIcon;

        public InfoTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (CheckedTextView) itemView.findViewById(R.id.ctv_faq_group_second_category_title_view);
            checkedIcon = (ImageView) itemView.findViewById(R.id.faq_group_second_category_title_checked_img);

        }
    }

    /**
     * 设置标题样式
     * */
    public void setTextStyle(ColorStateList colorStateList, int checkedIcon) {
        // Only holders created after this call pick up the style.
        this.textColorStateList = colorStateList;
        this.checkedIconRes = checkedIcon;
    }

    /**
     * Does not rebind rows. The caller must notify the adapter to redraw the check marks.
     */
    public void setSelectedId(long id) {
        selectedId = id;
    }


}
