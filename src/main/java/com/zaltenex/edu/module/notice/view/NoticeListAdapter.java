/*
 * Binds Notice items into rows that show a numbered text, a time label, and an expand toggle.
 * Tapping the text posts a ConfirmOpenUrlEvent when the notice has a link. Each bind collapses the
 * text to four lines and registers a one-shot pre-draw listener. That listener shows the toggle
 * only when the last visible line is ellipsized, and the toggle then switches between four lines
 * and unlimited lines. Holders are reused, so bind resets everything the toggle can change.
 */
package com.zaltenex.edu.module.notice.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.ghost.widget.base.BaseAdapter;
import com.zaltenex.liveclass.Notice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Notice 列表适配器
 */
public class NoticeListAdapter extends BaseAdapter<Notice> {
    /**
     * The holder is its own pre-draw listener, so bind can register it and onPreDraw can remove
     * it.
     */
    protected class NoticeItemHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnPreDrawListener {
        private TextView contentView;
        private TextView timeView;
        private TextView expandView;
        /**
         * Holds the notice most recently bound. The click listener reads it at click time, so a
         * reused holder opens the link of its current item.
         */
        private Notice notice;

        public NoticeItemHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.lc_context_view);
            timeView = (TextView) view.findViewById(R.id.lc_time_view);
            expandView = (TextView) view.findViewById(R.id.lc_more_view);
            contentView.setClickable(true);
            contentView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // A null or empty link only records the click for analytics.
                    if (notice != null && !TextUtils.isEmpty(notice.link)) {
                        EventBus.getDefault().post(new ConfirmOpenUrlEvent(notice.link));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            expandView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The current line limit serves as the toggle state: 4 means collapsed, and
                    // any other value means expanded.
                    if (contentView.getMaxLines() == 4) {
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        contentView.setEllipsize(null);
                        expandView.setText("收起");
                    } else {
                        contentView.setMaxLines(4);
                        contentView.setEllipsize(TextUtils.TruncateAt.END);
                        expandView.setText("展开");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * index is the zero-based adapter position, and the text is numbered from 1: position 0
         * shows "1.".
         */
        public void bind(Notice notice, int index) {
            this.notice = notice;
            contentView.setMaxLines(4);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            expandView.setText("展开");
            contentView.setTextColor(0xff3d4044);
            contentView.setText((index + 1) + "." + notice.text);
            // The time label is derived from the notice id through DateUtils.formatDateMinute.
            timeView.setText(DateUtils.formatDateMinute(notice.id));
            // The listener is added on every bind and removed in onPreDraw, so it runs once, on
            // the first draw after the new text is laid out.
            contentView.getViewTreeObserver().addOnPreDrawListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // The listener is removed first, so this check runs only once per bind.
            contentView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Only the last laid-out line is checked. When the text needs more than four lines,
            // that fourth line carries the ellipsis and the toggle is shown.
            if (contentView.getLayout().getEllipsisCount(contentView.getLineCount() - 1) > 0) {
                expandView.setVisibility(View.VISIBLE);
            } else {
                expandView.setVisibility(View.GONE);
            }
            Log.v("onPreDraw", contentView.getHeight() + "===");
            // Returning true lets the current draw proceed.
            return true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = inflater.inflate(R.layout.lc_notice_item_text_msg, parent, false);
        return new NoticeItemHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, Notice item) {
        // The cast holds because onCreateItemViewHolder creates only NoticeItemHolder instances.
        NoticeItemHolder noticeHolder = (NoticeItemHolder) holder;
        noticeHolder.bind(item, position);
    }
}
