/*
 * Shows the correct answer next to the user's answer and dismisses itself after 5 seconds using an
 * RxJava timer on the main thread. For non-subjective questions a face icon shows whether the two
 * strings match, ignoring case. showResult restarts the timer on each call, and dismiss cancels
 * any timer still pending.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.interactive.QuestionType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RightAnswerDialog extends FineDialog {

    /**
     * Holds the pending auto-dismiss timer; it is null when none is scheduled.
     */
    private Subscription dismissSubscription;

    private TextView mainText;
    private TextView minorText;
    private ImageView faceIcon;

    public RightAnswerDialog(Context context, GroupManager groupManager) {
        super(context);
        setDimEnabled(false);
        setOutsideTouchable(false);
        setCanceledOnTouchOutside(false);
        applyWindowFlags();
        applyWindowLayout();
        attach(groupManager);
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
        setContentView(R.layout.lc_dlg_answercard_right_answer);

        mainText = findViewById(R.id.lc_popup_answer_main);
        minorText = findViewById(R.id.lc_popup_answer_minor);
        faceIcon = findViewById(R.id.lc_popup_answer_face);
    }

    private void cancelDismissTimer() {
        if (dismissSubscription != null) {
            dismissSubscription.unsubscribe();
            dismissSubscription = null;
        }
    }

    private void scheduleDismiss() {
        cancelDismissTimer();
        // Observes on the main thread because dismiss changes the dialog's window.
        dismissSubscription = Observable
                .timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                dismiss();
                            }
                        });
    }

    public void showResult(QuestionType questionType, String answer, String rightAnswer) {
        // Stops any running timer first, so results shown back to back each stay for a full 5
        // seconds.
        cancelDismissTimer();

        mainText.setText("正确答案：" + rightAnswer);
        minorText.setText("你的答案：" + answer);
        if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
            faceIcon.setVisibility(View.VISIBLE);
            // The comparison ignores case, so a right answer "a|c" matches "A|C" and shows the
            // smile icon; any other difference, such as option order, shows the cry icon.
            boolean isRightAnswer = rightAnswer.equalsIgnoreCase(answer);
            if (isRightAnswer) {
                faceIcon.setImageResource(R.drawable.lc_icon_face_smile);
            } else {
                faceIcon.setImageResource(R.drawable.lc_icon_face_cry);
            }
        } else {
            // Subjective answers get no verdict icon, only the two texts.
            faceIcon.setVisibility(View.GONE);
        }

        scheduleDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the timer so an early manual dismiss leaves no pending callback.
        cancelDismissTimer();
    }
}
