/*
 * A question dialog that works like AnswerCardDialog but has no slide animation. setQuestion
 * switches between a text field for subjective questions and up to six toggle buttons for the
 * other types. Submit joins the selected option tags with "|" (or takes the typed text), posts a
 * CommitAnswerEvent on the EventBus and dismisses. The text watcher and the option click handler
 * only decide whether submit is enabled. It is placed at the top centre in portrait and at the
 * bottom in landscape.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionDialog extends FineDialog implements
        TextWatcher, View.OnClickListener {
    private final static String TAG = "QuestionDialog";

    private TextView titleText;

    private View answersLayout;
    private EditText answerEdit;
    /**
     * Holds the option buttons in A-to-F order; setQuestion shows or hides them by index.
     */
    private List<View> answerViews = new ArrayList<>();
    private Button submitButton;

    private long questionId;
    private QuestionType questionType;

    public QuestionDialog(Context context, GroupManager manager) {
        super(context);
        setDimEnabled(false);
        setOutsideTouchable(false);
        // Back presses do not close the dialog, so it closes only after a successful submit or an
        // external dismiss.
        setCancelable(false);
        applyWindowFlags();
        applyWindowLayout();
        attach(manager);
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
        setContentView(R.layout.lc_dlg_answercard_question);

        setWidth(
                getContext().getResources()
                        .getDimensionPixelSize(R.dimen.lc_answer_card_question_width));

        titleText = findViewById(R.id.lc_dlg_saq_msg);
        submitButton = findViewById(R.id.lc_dialog_saq_submit);
        submitButton.setClickable(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswer();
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
        // Each button's tag holds its answer value, and submitAnswer collects those tags from the
        // selected buttons.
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
        // Typed text is sent untrimmed; the watcher only checks that some non-space character
        // exists before enabling submit.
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
            // Joined in button order, not click order: selecting the third option and then the
            // first still yields "tag1|tag3".
            answer = TextUtils.join("|", tempAnswers);
        }
        // An empty answer, such as no selection, shows a toast and leaves the dialog open.
        if (!TextUtils.isEmpty(answer)) {
            EventBus.getDefault().post(new CommitAnswerEvent(questionId, questionType, answer));
            dismiss();
        } else {
            Toast.makeText(getContext(), "请输入有效答案", Toast.LENGTH_SHORT).show();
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
        submitButton.setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void onClick(View v) {
        boolean checked = v.isSelected();
        // Each click flips only the clicked button, which allows more than one selection.
        v.setSelected(!checked);

        boolean hasSelected = false;
        for (View view : answerViews) {
            checked = view.isSelected();
            if (checked) {
                hasSelected = true;
                break;
            }
        }
        // Submit follows whether any button is still selected after the flip.
        submitButton.setEnabled(hasSelected);
    }

    public void setQuestion(long questionId, QuestionType questionType) {
        this.questionId = questionId;
        this.questionType = questionType;
        if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
            titleText.setText("单选题，请作答");
            answerEdit.setVisibility(View.GONE);
            answersLayout.setVisibility(View.VISIBLE);
            // The question type's value gives the option count; for 3, A to C are visible.
            int size = questionType.value();
            int i = 0;
            for (View view : answerViews) {
                // Unlike AnswerCardDialog, unused options become INVISIBLE and keep their space,
                // so the visible buttons do not move between questions.
                view.setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
                view.setSelected(false);
                i++;
            }
        } else {
            titleText.setText("填空题");
            answerEdit.setVisibility(View.VISIBLE);
            answersLayout.setVisibility(View.GONE);
            answerEdit.setText("");
        }
        // Each new question starts with submit disabled and no leftover selection or text.
        submitButton.setEnabled(false);
    }
}
