/*
 * A small non-dimmed popup that shows the user's submitted answer with a note to wait for the
 * teacher to publish the correct one. It is anchored to the top centre at the portrait top offset
 * in portrait and to the bottom in landscape. Its width comes from the shared question-width
 * dimension. It closes only through its close view, because outside touches do not cancel it.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;

public class MyAnswerDialog extends FineDialog {

    private TextView mainText;
    private TextView minorText;
    private View closeView;

    public MyAnswerDialog(Context context, GroupManager groupManager) {
        super(context);
        setDimEnabled(false);
        setOutsideTouchable(false);
        setCanceledOnTouchOutside(false);
        applyWindowFlags();
        applyWindowLayout();
        attach(groupManager);
        // Uses the same priority as the question, publish and right-answer dialogs in this
        // package.
        setPriority(200);
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    dialog.setYOffset(ViewLayout.portraitTop);
                } else {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setYOffset(0);
                }
            }
        });
        setContentView(R.layout.lc_dlg_answercard_my_answer);

        setWidth(
                getContext().getResources()
                        .getDimensionPixelSize(R.dimen.lc_answer_card_question_width));

        closeView = findViewById(R.id.lc_popup_answer_close);
        closeView.setClickable(true);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mainText = findViewById(R.id.lc_popup_answer_main);
        minorText = findViewById(R.id.lc_popup_answer_minor);
    }

    /**
     * Only sets the texts and shows the close view; the caller must still show the dialog.
     */
    public void showMyAnswer(String answer) {
        mainText.setText("你的答案：" + answer);
        minorText.setText("请等待老师公布正确答案");
        closeView.setVisibility(View.VISIBLE);
    }
}
