/*
 * Shows a list of offline lessons in a ListView, or an empty-state LoadingLayout when there are
 * none. The owner hands in the lessons with setLessons and a listener with setEventListener before
 * the view is built, because onCreateView decides only once between the empty view and the list.
 * Tapping a lesson whose status is 0 only shows a toast with its publish date. Any other tap
 * highlights that row through the inner adapter and passes the adapter's whole list and the tapped
 * index to the listener. Each row shows a two-digit number, the title and, for study progress 0 or
 * 1, a rounded label after the title.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AbstractBaseAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.model.DBLesson;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.widgets.RoundedBackgroundSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseFolderFragment extends AppBaseFragment {
    private ListView listView;
    private CourseFolderAdapter adapter;
    private boolean enabled = true;

    private LoadingLayout loadingLayout;
    private EventListener listener;
    private List<DBLesson> lessons;

    private int mPosition;

    /**
     * Factory that only stores the position; the lessons and the listener still have to be set
     * through their setters.
     */
    public static CourseFolderFragment newInstance(int position) {
        CourseFolderFragment courseFolderFragment = new CourseFolderFragment();
        courseFolderFragment.setPosition(position);
        return courseFolderFragment;
    }

    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone, as used for
     * the publish date in the toast. A new formatter is built on each call.
     */
    public static String formatDate(long time) {
        Date d = new Date(time);
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        return ft.format(d);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only stores the reference. It must be called before onCreateView to take effect, because
     * later calls do not refresh the adapter or the empty state.
     */
    public void setLessons(List<DBLesson> lessonsArray) {
        lessons = lessonsArray;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vw = inflater.inflate(R.layout.frg_course_folder, container, false);
        listView = (ListView) vw.findViewById(R.id.inform_listview);
        // The adapter is created even when the list is empty, because the click listener and
        // selectItem read it.
        adapter = new CourseFolderAdapter(getActivity());
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = (LoadingLayout) vw.findViewById(R.id.loading_layout);
        // A null list and an empty list are treated the same: the list view gets no adapter and
        // the loading layout switches to its empty state.
        if (lessons == null || lessons.size() == 0) {
            showEmptyView();
        } else {
            adapter.setData(this.lessons);
            listView.setAdapter(adapter);
        }

        return vw;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
            // Looks up the lesson in the adapter's data by the tapped row position.
            DBLesson lesson = (DBLesson) adapter.getItem(index);
            // status 0: lesson not yet available
            if (lesson.getSafeStatus() == 0) {
                long publishDate = lesson.getSafePublish_date();
                // A publish date of 0 or less counts as unknown, so the toast without a date is
                // shown.
                if (publishDate > 0) {
                    ToastUtils.showLong(getContext(), getResources().getString(R.string.lesson_prepare_notice_params, formatDate(publishDate)));
                } else {
                    ToastUtils.showLong(getContext(), getResources().getString(R.string.lesson_prepare_notice_no_params));
                }
                // The analytics tracking call has to run on both exits, so it is repeated before
                // this early return.
                SensorsDataAutoTrackHelper.trackListView(parent, view, index);
                return;
            }
            // Only available lessons change the selection, so tapping a locked lesson leaves the
            // earlier highlight in place.
            selectItem(index);
            if (listener != null) {
                listener.onLessonSelected(adapter.getDatas(), index);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, index);
        }
    };

    private void showEmptyView() {
        loadingLayout.setEmptyContent(R.mipmap.icon_empty_course, R.string.no_offline_course);
        loadingLayout.setState(LoadingLayout.STATE_EMPTY);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Stores the index and redraws the list, so getView paints that row in the primary color and
     * every other row in the default colors. The adapter is created in onCreateView, so this needs
     * the view to have been built.
     */
    public void selectItem(int position) {
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
    }

    public void applyThemeIf(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEventListener(EventListener eventListener) {
        this.listener = eventListener;
    }

    public interface EventListener {
        void onLessonSelected(List<DBLesson> lessons, int index);
    }

    public class CourseFolderAdapter extends AbstractBaseAdapter<DBLesson> {
        /**
         * The pattern "00" pads to at least two digits: row position 4 shows "05" and position 99
         * shows "100".
         */
        private DecimalFormat indexFormat = new DecimalFormat("00");

        /**
         * -1 matches no row, so nothing is highlighted until a lesson is selected.
         */
        private int selectedIndex = -1;

        private int learningColor;
        private int completedColor;
        {
            learningColor = Color.parseColor("#f28919");
            completedColor = Color.parseColor("#0b86e5");
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        public CourseFolderAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            DBLesson item = (DBLesson) getItem(position);

            // Rows are recycled. A new row is inflated and its two text views are cached in a
            // ViewHolder tag, and a reused row gets its cached holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson, null);
                viewHolder = new ViewHolder();
                viewHolder.indexView = (TextView) convertView.findViewById(R.id.lesson_index);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.lesson_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            //设置数据
            viewHolder.indexView.setText(indexFormat.format(position + 1));
            // The plain title is set first, and bindStatusSpan then replaces it for progress 0 or
            // 1, so other values keep the plain title. The null check protects the title.length()
            // call inside bindStatusSpan.
            viewHolder.nameView.setText(item.getTitle());
            if (item.getTitle() != null) {
                bindStatusSpan(viewHolder.nameView, item.getSafeStudyProgress(), item.getTitle());
            }
            // Colors are set on every bind, in both branches, because a recycled row may still
            // carry the highlight from another position.
            if (selectedIndex == position) {
                viewHolder.indexView.setTextColor(getActivity().getResources().getColor(R.color.primary_color));
                viewHolder.nameView.setTextColor(getActivity().getResources().getColor(R.color.primary_color));
            } else {
                viewHolder.indexView.setTextColor(getActivity().getResources().getColor(R.color.bottom_bar_divider_bg_color));
                viewHolder.nameView.setTextColor(getActivity().getResources().getColor(R.color.common_text_color_222222));
            }

            return convertView;
        }

        /**
         * Builds the title, two spaces and a status label, then puts a rounded background span
         * over only the label, passing the span a 10dp value. For the title "Intro" (5 chars) with
         * status 0, the text becomes "Intro  学习中" and the span covers characters 7 to 10. Status 0
         * uses learningColor, status 1 uses completedColor, and any other value leaves the text
         * unchanged.
         */
        private void bindStatusSpan(TextView tv, int status, String title) {
            switch (status) {
                case 0: {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(title);
                    builder.append("  " + "学习中");
                    builder.setSpan(new RoundedBackgroundSpan(mContext, learningColor, learningColor, DisplayUtils.dip2px(mContext, 10f)), title.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(builder);
                    break;
                }
                case 1: {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(title);
                    builder.append("  " + "已完成");
                    builder.setSpan(new RoundedBackgroundSpan(mContext, completedColor, completedColor, DisplayUtils.dip2px(mContext, 10f)), title.length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(builder);
                    break;
                }
            }
        }

        private class ViewHolder {
            TextView indexView;
            TextView nameView;
        }
    }
}
