/*
 * Lists mock exams in a RecyclerView. Position 0 is a title row showing the exam model's name, and
 * each later position shows one MockExam from datas, offset by one. The title row and the sign-up
 * click read examModel, so setModel() has to run before binding; it also passes the exam list to
 * setData(). Each paper row takes its status button text, style and enabled state from the exam's
 * end time, apply status and start time, compared with the current clock. Clicks read the MockExam
 * and status back from view tags and forward them to the EventListener.
 */
package com.lorlanex.android.tiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsato.common.util.TimeUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TanThousandSimExamAdapter extends AbstractBaseRecycleViewAdapter<TenThousandExamModel.MockExam> {

    /**
     * These view-type codes link getItemViewType() with onCreateViewHolder(); any code other than
     * TYPE_TITLE or TYPE_INTRODUCE builds a paper row.
     */
    public static final int TYPE_TITLE = 1, TYPE_PAPER = 2, TYPE_INTRODUCE = 3;
    /**
     * Five minutes in milliseconds (300 × 1000 = 300000): a booked exam becomes enterable this
     * long before its start time.
     */
    private final int timeWindow = 300 * 1000;

    private TenThousandExamModel examModel;

    private EventListener listener;

    /**
     * onApply receives the exam model id and the exam to book, and onEnter receives the exam to
     * start. onTabClick receives the exam and its adapter position, from either the intro text or
     * the buy button.
     */
    public interface EventListener {
        void onApply(long id, TenThousandExamModel.MockExam mockExam);

        void onEnter(TenThousandExamModel.MockExam mockExam);

        void onTabClick(TenThousandExamModel.MockExam mockExam, int position);
    }

    public TanThousandSimExamAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the title row at position 0; an empty list shows nothing at all, not
        // even the title.
        return datas.size() > 0 ? (datas.size() + 1) : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.title.setText(examModel.mock_name);
        } else if (holder instanceof IntroduceViewHolder) {
            IntroduceViewHolder viewHolder = (IntroduceViewHolder) holder;
            viewHolder.explanation.setText(TextUtils.isEmpty(examModel.explanation) ? "" : examModel.explanation);
            viewHolder.bonus.setText(TextUtils.isEmpty(examModel.bonus) ? "" : examModel.bonus);
        } else {
            PaperViewHolder viewHolder = (PaperViewHolder) holder;
            // Paper rows start at position 1, so position - 1 indexes datas; position 1 shows
            // datas.get(0).
            TenThousandExamModel.MockExam sim = datas.get(position - 1);
            viewHolder.date.setText(formatTimeRange(sim.mock_start_time, sim.mock_end_time));
            String displayName = Categories.getShortName(sim.category_name, sim.alias);
            viewHolder.category.setText(displayName);

            viewHolder.introduce.setText(sim.intro);

            // All status checks compare against this one clock reading, so a row is judged at a
            // single instant.
            long time = System.currentTimeMillis();
            // Tags are rewritten on every bind, so reused rows hand the current exam and position
            // to the click listeners.
            viewHolder.statusButton.setTag(sim);

            viewHolder.introduce.setTag(sim);
            viewHolder.introduce.setTag(R.id.tab_position, position);
            viewHolder.buyButton.setTag(sim);
            viewHolder.buyButton.setTag(R.id.tab_position, position);

            // An exam whose end time has passed shows as finished with a disabled button, whatever
            // its apply status. haveBook still reflects apply_status, and the early return skips
            // the checks below.
            if (sim.mock_end_time < time) {
                if (sim.apply_status == 0) {
                    viewHolder.haveBook.setVisibility(View.GONE);
                } else {
                    viewHolder.haveBook.setVisibility(View.VISIBLE);
                }
                viewHolder.statusButton.setEnabled(false);
                viewHolder.statusButton.setText("考试结束");
                viewHolder.statusButton.setBackgroundResource(R.drawable.btn_bg_enter_status_3);
                viewHolder.statusButton.setTextColor(0xffc9c9c9);
                return;
            }

            // With apply_status 0 the button offers sign-up and is tagged status 1. Any other
            // value shows haveBook and goes on to the start-time check.
            if (sim.apply_status == 0) {
                viewHolder.haveBook.setVisibility(View.GONE);
                viewHolder.statusButton.setEnabled(true);
                viewHolder.statusButton.setText("我要报名");
                viewHolder.statusButton.setTag(R.id.btn_status, 1);
                viewHolder.statusButton.setBackgroundResource(R.drawable.btn_bg_enter_status);
                viewHolder.statusButton.setTextColor(Color.WHITE);
            } else {
                viewHolder.haveBook.setVisibility(View.VISIBLE);
                // An exam starting at 10:00 becomes enterable from 09:55 and is tagged status 2.
                // Before then the button stays disabled with a waiting label.
                if (sim.mock_start_time - timeWindow <= time) {
                    viewHolder.statusButton.setEnabled(true);
                    viewHolder.statusButton.setText("进入考场");
                    viewHolder.statusButton.setTag(R.id.btn_status, 2);
                    viewHolder.statusButton.setBackgroundResource(R.drawable.btn_bg_enter_status_1);
                    viewHolder.statusButton.setTextColor(Color.WHITE);
                } else {
                    viewHolder.statusButton.setEnabled(false);
                    viewHolder.statusButton.setText("等待考试");
                    viewHolder.statusButton.setBackgroundResource(R.drawable.btn_bg_enter_status_2);
                    viewHolder.statusButton.setTextColor(context.getResources().getColor(R.color.tree_item_horizontal_progressbar_progress_start_color));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_title_item, parent, false));
        } else if (viewType == TYPE_INTRODUCE) {
            return new IntroduceViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_ten_thousand_exam_introduce, parent, false));
        } else {
            return new PaperViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_ten_thousand_exam_item, parent, false));
        }
    }

    public void setModel(TenThousandExamModel examModel) {
        this.examModel = examModel;
        setData(examModel.mock_subject_list);
    }

    /**
     * Uses the default locale for the weekday. When TimeUtils.isSameDay reports one day, the end
     * shows only HH:mm after a hyphen, so a 09:00 to 11:00 exam ends in "09:00-11:00". Otherwise
     * both ends get the full date pattern, joined by a full-width tilde.
     */
    public static String formatTimeRange(long mock_start_time, long mock_end_time) {
        String result;
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd日（E） HH:mm", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        if (TimeUtils.isSameDay(mock_start_time, mock_end_time)) {
            result = dateFormat.format(new Date(mock_start_time)) + "-" + timeFormat.format(new Date(mock_end_time));
        } else {
            result = dateFormat.format(new Date(mock_start_time)) + "～" + dateFormat.format(new Date(mock_end_time));
        }
        return result;
    }

    public void setEventListener(EventListener mEventListener) {
        this.listener = mEventListener;
    }

    /**
     * Click listeners are attached once, at creation; what they act on comes from the tags set in
     * onBindViewHolder().
     */
    class PaperViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView statusButton;
        TextView category;
        TextView introduce;
        TextView buyButton;
        TextView haveBook;

        public PaperViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.text_date);
            statusButton = itemView.findViewById(R.id.btn_status);
            category = itemView.findViewById(R.id.text_second_category_name);
            introduce = itemView.findViewById(R.id.text_course_introduce);
            buyButton = itemView.findViewById(R.id.btn_buy);
            haveBook = itemView.findViewById(R.id.text_have_book);

            statusButton.setOnClickListener(statusClickListener);
            introduce.setOnClickListener(tabClickListener);
            buyButton.setOnClickListener(tabClickListener);
        }
    }


    class IntroduceViewHolder extends RecyclerView.ViewHolder {
        public TextView explanation;
        public TextView bonus;

        public IntroduceViewHolder(View itemView) {
            super(itemView);
            explanation = itemView.findViewById(R.id.introduce_1);
            bonus = itemView.findViewById(R.id.introduce_2);
        }
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.exam_title);
        }
    }

    private View.OnClickListener statusClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // The status tag is set only on the enabled branches (1 for sign-up, 2 for enter).
            // Ended and waiting rows disable the button, so their clicks are not performed.
            int status = (int) v.getTag(R.id.btn_status);
            if (status == 1) { //报名
                if (listener != null) {
                    listener.onApply(examModel.id, (TenThousandExamModel.MockExam) v.getTag());
                }
            } else if (status == 2) { //进入考场
                if (listener != null) {
                    listener.onEnter((TenThousandExamModel.MockExam) v.getTag());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The intro text and the buy button share this listener, and both carry the same
                // exam and adapter-position tags.
                int position = (int) v.getTag(R.id.tab_position);
                listener.onTabClick((TenThousandExamModel.MockExam) v.getTag(), position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Only position 0 maps to the title type; every other position is a paper row.
        if (position == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_PAPER;
        }
    }
}
