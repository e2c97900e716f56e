/*
 * Drives a sticky-header grid of question numbers grouped under chapter headers. Each
 * ReportQuestionItem becomes one cell: its groupIndex serves as the header id and its groupName as
 * the header text, while childIndex and isCorrect set the cell's label and colours. Tapping a cell
 * posts a QUESTION_ANSWER_CARD_ITEM_JUMP message on the default EventBus carrying that cell's
 * position. Header and cell views are reused through holder objects stored as view tags.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 答题卡的headers
 */
public class SolutionAnswerCardHeadersGridViewAdapter extends BaseAdapter implements
        StickyGridHeadersSimpleAdapter {

    protected static final String TAG = SolutionAnswerCardHeadersGridViewAdapter.class
            .getSimpleName();
    private List<ReportQuestionItem> items;
    private int unitIndex;
    private LayoutInflater inflater;
    private int columnCount;
    private Context context;
    private int mode;
    private boolean flag;

    /**
     * mode is stored apart from setup(), and getHeaderView() shows the header background only when
     * mode equals 5.
     */
    public SolutionAnswerCardHeadersGridViewAdapter(Context context,
            List<ReportQuestionItem> rptList, int mode
            , int unitIndex, int columnCount) {
        this.mode = mode;
        setup(context, rptList, unitIndex, columnCount);
    }

    private void setup(Context context, List<ReportQuestionItem> rptList, int unitIndex,
            int columnCount) {
        this.items = rptList;
        this.unitIndex = unitIndex;
        this.columnCount = columnCount;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ReportQuestionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the grid ask isEnabled(position) for each item rather than treat
        // all items as enabled.
        return false;
    }

    @Override
    public long getHeaderId(int position) {
        // Header grouping follows the item's groupIndex rather than its position in the list.
        return items.get(position).groupIndex;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.header_question_answer_card, parent, false);

            holder = new HeaderViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_chapter);
            holder.divider = (View) convertView.findViewById(R.id.bottom_divider);
            holder.background = (RelativeLayout) convertView
                    .findViewById(R.id.ll_answer_card_gv_header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        ReportQuestionItem item = getItem(position);
        holder.title.setText(item.groupName);
        // Only mode 5 shows the header container; any other mode collapses it with GONE, so it
        // takes no space.
        if (mode == 5) {
            holder.background.setVisibility(View.VISIBLE);
        } else {
            holder.background.setVisibility(View.GONE);
        }
        // Theme colours are applied again on every bind, so reused headers pick up the current
        // theme. The title's own background is set after the container's.
        ThemePlugin.getInstance().applyBackgroundColor(holder.background, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().applyTextColor(holder.title, R.color.question_answer_card_title_text_color);

        ThemePlugin.getInstance().applyBackgroundColor((View) holder.title, R.color.question_answer_card_bg_color);

        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_question_answer_card, parent, false);

            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.btn_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReportQuestionItem item = getItem(position);
        holder.text.setText(String.valueOf(item.childIndex));

        // isCorrect 2 gets the right-answer style, and any other non-negative value, such as 0 or
        // 1, gets the wrong-answer style. A negative value such as -1 gets the grey not-answered
        // style.
        int isCorrect = item.isCorrect;
        if (isCorrect == 2) {
            holder.text.setBackgroundResource(R.drawable.selector_report_grid_item_right);
            holder.text.setTextColor(Color.WHITE);
        } else if (isCorrect >= 0) {
            holder.text.setBackgroundResource(R.drawable.selector_report_grid_item_wrong);
            holder.text.setTextColor(Color.WHITE);
        } else {
            holder.text.setBackgroundResource(R.drawable.selector_answer_card_item_not_answered);
            holder.text.setTextColor(0xFF9B989C);
        }

        // A new listener is set on each bind and captures this call's final position, so a reused
        // cell reports the position it currently shows.
        holder.text.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The extra carries the adapter position rather than the displayed childIndex.
                EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.QUESTION_ANSWER_CARD_ITEM_JUMP)
                        .putExtra("position", position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    protected class ViewHolder {

        public TextView text;

    }

    protected class HeaderViewHolder {

        public TextView title;
        public RelativeLayout background;
        public View divider;
    }

}
