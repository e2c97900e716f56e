/*
 * A bottom-anchored answer card for one question at a time. setQuestion picks either a free-text
 * field (subjective questions) or up to six toggle buttons (other types). Submit builds an answer
 * string, posts it on the EventBus as a CommitAnswerEvent and dismisses. The toggle icon slides
 * the window between its shown offset 0 and minus one screen height by animating the y offset. The
 * shared fields slideAnimator and expanded coordinate toggleCard, showCard and onSlideEnd.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TextWatcher for the subjective field and as the click listener for every option
 * button, so each of those callbacks only updates the submit button's enabled state.
 */
public class AnswerCardDialog extends FineDialog implements
        TextWatcher, View.OnClickListener {
    private final static String TAG = "AnswerCardDialog";

    private TextView titleText;

    private View answersLayout;
    private EditText answerEdit;
    /**
     * Kept in option order A to F, so setQuestion can show the first N entries by index.
     */
    private List<View> answerViews = new ArrayList<>();
    private Button submitButton;

    /**
     * Non-null from the start of a slide until onSlideEnd or destroy clears it; isAnimating and
     * animateWindowOffset both depend on this.
     */
    private ValueAnimator slideAnimator;
    private ImageView toggleIcon;

    private long questionId;
    private QuestionType questionType;
    /**
     * True while the card is meant to be in view; it flips as soon as a slide is requested, before
     * the slide finishes.
     */
    private boolean expanded;

    public AnswerCardDialog(Context context, GroupManager manager) {
        super(context);
        setDimEnabled(false);
        setOutsideTouchable(false);
        setCancelable(false);
        applyWindowFlags();
        applyWindowLayout();
        attach(manager);
        // A far higher priority than the 200 set on the other answer-card dialogs.
        setPriority(10000);
        setContentView(R.layout.lc_dlg_answercard);
        // Both orientations pin the card to the bottom edge with no offset, so only the slide
        // animation moves it vertically.
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation) {
                if (orientation == ScreenOrientation.Portrait) {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setYOffset(0);
                } else {
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.setYOffset(0);
                }
            }
        });
        setWidth(ViewLayout.shortSide);

        titleText = findViewById(R.id.lc_dlg_saq_msg);
        submitButton = findViewById(R.id.lc_dialog_saq_submit);
        submitButton.setClickable(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswer();
            }
        });
        toggleIcon = findViewById(R.id.lc_close_iv);
        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCard();
            }
        });

        answerEdit = findViewById(R.id.lc_dlg_question_edit);
        answerEdit.addTextChangedListener(this);
        answersLayout = findViewById(R.id.lc_dlg_question_answers);
        int[] answerViewIds = new int[]{R.id.lc_dialog_saq_a, R.id.lc_dialog_saq_b,
                R.id.lc_dialog_saq_c, R.id.lc_dialog_saq_d, R.id.lc_dialog_saq_e,
                R.id.lc_dialog_saq_f};
        AnswerType[] answerTypes = new AnswerType[]{AnswerType.A, AnswerType.B,
                AnswerType.C, AnswerType.D, AnswerType.E, AnswerType.F};
        // Each button stores its answer value as its tag, which submitAnswer reads back when it
        // builds the answer.
        for (int i = 0; i < answerViewIds.length; i++) {
            Button button = findViewById(answerViewIds[i]);
            button.setTag(answerTypes[i].value());
            button.setText(answerTypes[i].text());
            button.setOnClickListener(this);
            answerViews.add(button);
        }
    }

    private void submitAnswer() {
        String answer;
        // Subjective answers are sent as typed, including any leading or trailing spaces.
        if (questionType == QuestionType.SUBJECTIVE_QUESTION) {
            answer = answerEdit.getText().toString();
        } else {
            List<String> tempAnswers = new ArrayList<>();
            for (View view : answerViews) {
                boolean checked = view.isSelected();
                if (checked) {
                    String value = (String) view.getTag();
                    tempAnswers.add(value);
                }
            }
            // Selected tags are joined in A-to-F order; with the first and third buttons selected
            // and tags v1 and v3, the answer is "v1|v3".
            answer = TextUtils.join("|", tempAnswers);
        }
        // An empty result keeps the card open and shows a short toast instead of posting the
        // event.
        if (!TextUtils.isEmpty(answer)) {
            EventBus.getDefault().post(new CommitAnswerEvent(questionId, questionType, answer));
            dismiss();
        } else {
            Toast.makeText(getContext(), "请输入有效答案", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Skips the request while a slide is running, and also while any earlier animator has not yet
     * been cleared by onSlideEnd.
     */
    private void animateWindowOffset(int start, int finish) {
        if (isAnimating()) {
            return;
        }
        if (slideAnimator == null) {
            // Sets the start offset before the animation begins, so the first frame does not jump
            // from a stale y.
            setYOffset(start);
            slideAnimator = ValueAnimator.ofFloat(start, finish);
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    Log.v(TAG, value + "====");
                    setYOffset((int) value);
                }
            });
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    onSlideEnd();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            slideAnimator.setTarget(this);
            // Each slide takes 500 ms; onSlideEnd runs when it ends.
            slideAnimator.setDuration(500);
            slideAnimator.start();
        }
    }

    private int getWindowY() {
        return getWindow().getAttributes().y;
    }

    /**
     * Collapsing shifts the window down by one screen height; expanding slides it back to 0.
     * Taps while a slide is running are ignored, so expanded only flips when a slide starts.
     */
    private void toggleCard() {
        Log.v(TAG, getWindowY() + "====");
        if (isAnimating()) {
            return;
        }
        if (expanded) {
            // Collapse always starts from 0 and ends at minus the full screen height; for example,
            // a 1920 px screen slides from 0 to -1920.
            animateWindowOffset(0, 0 - DisplayUtils.getScreenHeight(getContext()));
        } else {
            // Expanding starts from the window's current y, so a partly moved card returns
            // smoothly to 0.
            animateWindowOffset(getWindowY(), 0);
        }
        expanded = !expanded;
    }

    /**
     * Discards the finished animator so the next slide can build a new one, then shows the icon
     * that matches expanded.
     */
    private void onSlideEnd() {
        if (slideAnimator != null) {
            slideAnimator.removeAllUpdateListeners();
            slideAnimator.removeAllListeners();
            // Listeners are removed before cancel, so cancelling cannot call onAnimationEnd and
            // re-enter this method.
            slideAnimator.cancel();
            slideAnimator = null;
        }

        // When expanded the icon offers hiding; when collapsed it offers showing.
        if (expanded) {
            toggleIcon.setImageResource(R.drawable.lc_answer_card_hide);
        } else {
            toggleIcon.setImageResource(R.drawable.lc_answer_card_show);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the animator and its listeners so a slide in progress stops updating a
        // destroyed dialog.
        if (slideAnimator != null) {
            slideAnimator.removeAllUpdateListeners();
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text made only of whitespace keeps submit disabled.
        submitButton.setEnabled(s.toString().trim().length() > 0);
    }

    public boolean isAnimating() {
        return slideAnimator != null && slideAnimator.isRunning();
    }

    /**
     * Shows the card if it is hidden and resets expanded to true. A call while it is showing
     * slides a collapsed card back into view and sets expanded to true.
     */
    public void showCard(int questionId) {
        if (!isShowing()) {
            show();
            // 重置展开状态
            expanded = true;
        } else if (!expanded) {
            // Set before onSlideEnd so the icon switches to the hide image; onSlideEnd also drops
            // any leftover animator, which would otherwise block animateWindowOffset.
            expanded = true;
            onSlideEnd();
            animateWindowOffset(getWindowY(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons toggle on their own, so several options can be selected at once.
        boolean checked = v.isSelected();
        v.setSelected(!checked);

        boolean hasSelected = false;
        for (View view : answerViews) {
            checked = view.isSelected();
            if (checked) {
                hasSelected = true;
                break;
            }
        }
        // Submit is enabled while at least one option remains selected.
        submitButton.setEnabled(hasSelected);
    }

    public void setQuestion(long questionId, QuestionType questionType) {
        this.questionId = questionId;
        this.questionType = questionType;
        // Non-subjective types reuse questionType.value() as the number of options to show.
        if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
            titleText.setText("选择题");
            answerEdit.setVisibility(View.GONE);
            answersLayout.setVisibility(View.VISIBLE);
            int size = questionType.value();
            int i = 0;
            for (View view : answerViews) {
                // With a value of 4, A to D are shown and E and F are removed from the layout
                // (GONE); every selection is cleared.
                view.setVisibility(i < size ? View.VISIBLE : View.GONE);
                view.setSelected(false);
                i++;
            }
        } else {
            titleText.setText("填空题");
            answerEdit.setVisibility(View.VISIBLE);
            answersLayout.setVisibility(View.GONE);
            answerEdit.setText("");
        }
        // Submit stays disabled until the user types text or selects an option.
        submitButton.setEnabled(false);
    }
}
