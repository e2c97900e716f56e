/*
 * Renders each CourseRecordDetailBean as one row of a horizontal lesson list. onBindViewHolder
 * builds the row title from an optional badge image, a two-digit number and the video name, then
 * shows a study-status label. It also colours the row whose lessonId equals selectedPosition and
 * reports clicks by adapter position to the registered listener. Items and mContext come from the
 * base adapter, and rows are inflated in onCreateViewHolder and cached in the inner view holder.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.models.CourseRecordDetailBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HorizontalVideosListAdapter extends AbstractBaseRecycleViewAdapter<CourseRecordDetailBean> {

    public OnHorizontalItemVideoClickListener itemVideoClickListener;
    /**
     * Holds a lessonId, not a list index, because onBindViewHolder compares it with each bean's
     * lessonId. The setter does not refresh the list, so the caller must notify the adapter before
     * rows are recoloured.
     */
    public int selectedPosition;

    public HorizontalVideosListAdapter(Context context) {
        super(context);
    }

    public void setOnItemVideoClickListener(OnHorizontalItemVideoClickListener listener) {
        this.itemVideoClickListener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only holders created by onCreateViewHolder are bound, and a null item skips binding
        // entirely.
        if (holder instanceof HorizontalVideosItemViewHolder) {
            HorizontalVideosItemViewHolder viewHolder = (HorizontalVideosItemViewHolder) holder;
            CourseRecordDetailBean videoBean = getItem(position);
            if (videoBean != null) {
                String prefixName;
                // Pads the one-based number to two digits: position 0 gives "01.", 8 gives "09.",
                // and 9 gives "10.".
                if (position < 9) {
                    prefixName = "0" + (position + 1) + ".";
                } else {
                    prefixName = (position + 1) + ".";
                }

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The image span replaces the leading space (range 0 to 1) so the icon sits before
                // the number, and the trailing space separates it from the text. The downloaded
                // and updated badges exclude each other, so that range never holds two spans.
                if (videoBean.downloaded) {
                    ssb.append(" ");
                    ImageSpan imageSpan = new ImageSpan(viewHolder.nameView.getContext(), R.mipmap.pc_videos_already_down_icon, DynamicDrawableSpan.ALIGN_BASELINE);
                    ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" ");
                }
                // 非下载课程 新发布的课程 添加"更新"标志
                if (!videoBean.downloaded
                        && videoBean.updateLesson) {
                    ssb.append(" ");
                    ImageSpan imageSpan = new ImageSpan(viewHolder.nameView.getContext(), R.mipmap.pc_videos_new_lesson_icon, DynamicDrawableSpan.ALIGN_BASELINE);
                    ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" ");
                }
                // A null or empty videoName leaves only the number, for example "03.".
                ssb.append(prefixName).append(TextUtils.isEmpty(videoBean.videoName) ? "" : videoBean.videoName);
                viewHolder.nameView.setText(ssb);
                setStatusText(viewHolder.statusView, videoBean.studyProgress);

                // Both branches set a colour because recycled holders keep whatever colour their
                // last bind gave them.
                if (selectedPosition == videoBean.lessonId) {
                    viewHolder.nameView.setTextColor(mContext.getResources().getColor(R.color.new_tab_selected_text_color));
                } else {
                    viewHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
                }
                // The listener captures the position at bind time, and the click is passed to the
                // Sensors analytics helper after the callback runs.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (itemVideoClickListener != null) {
                            itemVideoClickListener.onItemVideoClick(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    }
                });
            }
        }
    }

    /**
     * 学习状态：-1=隐藏；0=学习中；1=已完成；
     */
    private void setStatusText(TextView textView, int state) {
        // Values other than -1, 0 and 1 leave the label's text and visibility as the previous bind
        // set them.
        switch (state) {
            case 0:
                textView.setText("学习中");
                textView.setVisibility(View.VISIBLE);
                break;
            case 1:
                textView.setText("已完成");
                textView.setVisibility(View.VISIBLE);
                break;
            case -1:
                textView.setText("");
                textView.setVisibility(View.GONE);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new HorizontalVideosItemViewHolder(inflateItemView(viewGroup, R.layout.pc_item_horizontal_videos_list));
    }


    private View inflateItemView(ViewGroup viewGroup, int id) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to add it.
        return LayoutInflater.from(viewGroup.getContext()).inflate(id, viewGroup, false);
    }

    /**
     * Caches the child views so that each bind avoids repeated findViewById lookups.
     */
    private class HorizontalVideosItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView downIcon;
        private TextView nameView;
        private TextView statusView;

        public HorizontalVideosItemViewHolder(View itemView) {
            super(itemView);
            downIcon = itemView.findViewById(R.id.item_horizontal_videos_list_already_down_icon);
            nameView = itemView.findViewById(R.id.item_horizontal_videos_list_name);
            statusView = itemView.findViewById(R.id.item_horizontal_videos_list_status);
        }
    }

    public interface OnHorizontalItemVideoClickListener {
        void onItemVideoClick(int position);
    }

}
