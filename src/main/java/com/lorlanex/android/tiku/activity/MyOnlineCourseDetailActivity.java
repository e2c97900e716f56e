package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActMyOnlineCourseDetailBinding;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的直播课详情: the class name and the time of an online course.
 */
public class MyOnlineCourseDetailActivity extends BaseActivity {

    private static final String EXTRA_COURSE = "extra_online_course";

    /**
     * The bean travels in the intent as a Serializable and is read back with getSerializableExtra.
     */
    public static void start(Activity activity, OnlineCoureList.CategoryBean.OnlineCourseBean course) {
        Intent intent = new Intent(activity, MyOnlineCourseDetailActivity.class);
        intent.putExtra(EXTRA_COURSE, course);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActMyOnlineCourseDetailBinding binding = ActMyOnlineCourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headerBinding.tvMiddleTitle.setText("课程详情");
        binding.headerBinding.tvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        final OnlineCoureList.CategoryBean.OnlineCourseBean course =
                (OnlineCoureList.CategoryBean.OnlineCourseBean) getIntent().getSerializableExtra(EXTRA_COURSE);
        // Without the extra there is nothing to show, so the page closes at once.
        if (course == null) {
            finish();
            return;
        }
        binding.className.setText(course.cls_name);
        // Uses the device's default locale and time zone. start_time and end_time are taken as
        // epoch milliseconds by new Date(long).
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        final String time = "上课时间：" + format.format(new Date(course.start_time))
                + " ~ " + format.format(new Date(course.end_time));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A one-row list holding only the time string.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // 15 dp in pixels, truncated. At density 2.0 that is 30 px, at 1.5 it is 22.
                int padding = (int) (15 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(time);
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }
}
