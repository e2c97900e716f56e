/*
 * Dialog telling the user they have not checked in today and inviting them to practise in daily
 * exercise. onCreate inflates the layout, colours part of the tip text and wires two clicks. The
 * bottom text dismisses the dialog and then runs the optional confirm listener, while the close
 * image only dismisses. Both clicks are reported to the Sensors Data auto-track helper.
 */
package com.lorlanex.android.tiku.ui.dayexercise;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.DialogDayExerciseBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DayExerciseDialog extends Dialog {
    public DialogDayExerciseBinding binding;
    View.OnClickListener confirmListener;

    public DayExerciseDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * Returns this for chaining. The click handler reads the field at click time, so a listener
     * set after the dialog is shown still takes effect.
     */
    public DayExerciseDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDayExerciseBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.bottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is dismissed before the confirm listener runs, so it is already
                // closing when that listener acts, for example when it opens another screen.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder("今日还未打卡哦，来每日一练做题吧");
        // Positions 9 to 13, end exclusive, are the four characters 每日一练 right after 来, which are
        // coloured #366DE8. Editing the text means recounting these indexes.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#366DE8")), 9, 13,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tipsTextView.setText(builder);
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
