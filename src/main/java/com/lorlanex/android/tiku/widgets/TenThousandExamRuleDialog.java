/*
 * Dialog that shows two exam rule texts, the explanation and the bonus, from a
 * TenThousandExamModel and closes from its close button. The constructor sets the content and
 * texts at once. showDialog styles the window, lets outside taps cancel it and shows it.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TenThousandExamRuleDialog extends Dialog {

    private final int STANDARD_WIDTH = 480;
    private final int STANDARD_HEIGHT = 580;

    private int bannerWidth, bannerHeight;

    public TextView introduce_1, introduce_2;

    /**
     * model must be non-null; a null or empty explanation or bonus shows as an empty string.
     */
    public TenThousandExamRuleDialog(@NonNull Context context, TenThousandExamModel model) {
        super(context);
        setContentView(R.layout.layout_dialog_exam_rule);

        introduce_1 = findViewById(R.id.introduce_1);
        introduce_2 = findViewById(R.id.introduce_2);

        introduce_1.setText(TextUtils.isEmpty(model.explanation) ? "" : model.explanation);
        introduce_2.setText(TextUtils.isEmpty(model.bonus) ? "" : model.bonus);

        // The close button dismisses the dialog first, then records the click for analytics.
        findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void showDialog(){
        // Window styling runs before show so that the animation and transparent background apply
        // to this showing.
        windowDeploy();
        //设置触摸对话框意外的地方取消对话框
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * Sets the animation style, a transparent window background and centred gravity. It does
     * nothing when getWindow returns null.
     */
    public void windowDeploy(){

        Window window = this.getWindow();

        if (null != window) {
            window.setWindowAnimations(R.style.banner_dialog_anim);
            window.setBackgroundDrawableResource(R.color.zxing_transparent);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;

            window.setAttributes(wlp);
        }
    }
}
