package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.DialogTrialCourseBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 首页试听课弹窗: shows one trial course; a tap on it opens the course's goods page.
 */
public class TrialCourseDialog extends Dialog {

    public TrialCourseDialog(@NonNull Context context, final GoodsGroupListBean course) {
        super(context);
        // Must come before setContentView; a window feature requested later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTrialCourseBinding binding = DialogTrialCourseBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Transparent window background so only the card layout shows.
            getWindow().setBackgroundDrawableResource(R.color.zxing_transparent);
        }
        binding.tvCourseName.setText(course.name);
        binding.tvCount.setText(String.valueOf(course.getLessonCount()));
        List<String> sellPoints = course.getSellPoint();
        // With no sell points the view keeps the layout's text; e.g. ["A", "B"] shows "A | B".
        if (sellPoints != null && !sellPoints.isEmpty()) {
            binding.tvClassCountSellPoint.setText(TextUtils.join(" | ", sellPoints));
        }
        // Close only dismisses; the click is then reported to the analytics helper.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // One listener for the card and the sign button: both open this course's goods page with
        // the tapped view's context, then close the dialog.
        View.OnClickListener openCourse = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppRouter.openGoodsCourseDetail(v.getContext(), course.getGoodsId(), "首页", "试听课弹窗");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        binding.content.setOnClickListener(openCourse);
        binding.tvSign.setOnClickListener(openCourse);
    }
}
