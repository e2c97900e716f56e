/*
 * Shows the answer card for an exercise in progress: a title bar, a grid built from header and
 * item layouts, and a submit button. newInstance packs the question list and display settings into
 * arguments, and onCreate reads them back. onCreate also splits the list into grouped entries and
 * single questions, tagging each single with the index of the group before it. onCreateView binds
 * the views, then setupViews, setupListeners and applyTheme run in that order, and setupListeners
 * builds the grid adapter from the two lists. Pressing submit checks the single questions with
 * isAllAnswered and posts the result on the EventBus.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.QuestionAnswerCardHeadersGridViewAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerCardFragment extends AppBaseFragment {

    private RelativeLayout rl_container;
    TextView tv_arrow_title;
    TextView tv_middle_title;
    private RelativeLayout rl_title_container;
    private TextView tv_exercise_name;
    private View v_cushion;

    private StickyGridHeadersGridView sghgv_answer_card;
    private Button btn_commit;
    private View header;

    public QuestionAnswerCardHeadersGridViewAdapter adapter;


    /**
     * Full list from the arguments; it stays null when the arguments or the key are missing, and
     * then both split lists below stay empty.
     */
    private List<QuestionWrapper> questionWrappers;
    /**
     * Filled once in onCreate: entries with a group go to groupQuestions and the rest go here,
     * each list keeping the original order. Both lists feed the adapter, and this one is also what
     * submit checks.
     */
    private List<QuestionWrapper> singleQuestions = new ArrayList<>();
    private List<QuestionWrapper> groupQuestions = new ArrayList<>();

    private boolean hideHeader;
    private int type;
    private boolean themeEnabled = true;
    private String exerciseTitle;

    /**
     * Mode 3 hides the submit button in onCreateView; any other value shows it.
     */
    private int exerciseMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            hideHeader = b.getBoolean("isHideHeader");
            type = b.getInt("type");
            questionWrappers = b.getParcelableArrayList("questionWrappers");
            exerciseTitle = b.getString("exerciseTitle");
            exerciseMode = b.getInt("exerciseMode");
            // Starts at -1 so that singles seen before any grouped entry get -1; each grouped
            // entry then raises it by one.
            int groupIndex = -1;
            if(questionWrappers != null && questionWrappers.size() > 0) {
                for (int i = 0; i< questionWrappers.size(); i++) {
                    QuestionWrapper questionWrapper = questionWrappers.get(i);
                    // An entry counts as grouped only by having a non-null group.
                    if(questionWrapper.group != null) {
                        groupQuestions.add(questionWrapper);
                        groupIndex++;
                    }else{
                        // Each single takes the index of the last grouped entry before it, counted
                        // from 0. For the order G, S, S, G, S the singles get 0, 0 and 1; a list
                        // starting S, G gives that first single -1.
                        questionWrapper.groupIndex = groupIndex;
                        singleQuestions.add(questionWrapper);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_question_answer_card, container, false);
        rl_container = (RelativeLayout) root.findViewById(R.id.rl_container);
        tv_arrow_title = (TextView) root.findViewById(R.id.tv_arrow_title);
        tv_middle_title = (TextView) root.findViewById(R.id.tv_middle_title);
        rl_title_container = (RelativeLayout) root.findViewById(R.id.rl_title_container);
        tv_exercise_name = (TextView) root.findViewById(R.id.tv_exercise_name);
        v_cushion = root.findViewById(R.id.v_cushion);

        // The title divider is always hidden on this card.
        View v_title_divider = root.findViewById(R.id.title_divider);
        v_title_divider.setVisibility(View.GONE);
        btn_commit = (Button) root.findViewById(R.id.btn_commit);
        header = root.findViewById(R.id.header);
        sghgv_answer_card = (StickyGridHeadersGridView) root.findViewById(R.id.sghgv_answer_card);
        // Headers scroll with the grid instead of sticking, and they ignore the grid's padding.
        sghgv_answer_card.setAreHeadersSticky(false);
        sghgv_answer_card.setHeadersIgnorePadding(true);
        sghgv_answer_card.requestFocus();
        if (exerciseMode == 3) {
            btn_commit.setVisibility(View.GONE);
        } else {
            btn_commit.setVisibility(View.VISIBLE);
        }
        // Order matters: setupViews and setupListeners use the views found above and the lists
        // split in onCreate, and applyTheme needs every view field bound.
        setupViews();
        setupListeners();
        applyTheme();
        return root;
    }

    private void setupListeners() {
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "submit");
                HiidoUtil.onEvent(getActivity(), "submit");

                MobclickAgent.onEvent(getActivity(), "ZT_Submit");
                HiidoUtil.onEvent(getActivity(), "ZT_Submit");
                // No event is posted when there are no single questions, so a card holding only
                // grouped entries sends only the analytics events on submit.
                if(singleQuestions != null && singleQuestions.size() > 0) {
                    boolean isAllDone = isAllAnswered(singleQuestions);
                    // Listeners receive a SUBMIT_HOMEWORK message whose isAllDone extra carries
                    // the check result.
                    EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.SUBMIT_HOMEWORK).putExtra("isAllDone", isAllDone));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The adapter is built here, after the click listener is set, from the two lists split in
        // onCreate. Its public field lets other code reach it.
        adapter = new QuestionAnswerCardHeadersGridViewAdapter(getActivity(), singleQuestions, groupQuestions, type, R.layout.header_question_answer_card, R.layout.item_question_answer_card);
        sghgv_answer_card.setAdapter(adapter);
    }

    /**
     * 是否全部答完
     */
    public static boolean isAllAnswered(List<QuestionWrapper> singleQuestions) {
        // Starts true, and once an answer leaves it false it stays false, because the if(status)
        // guards skip every later wrapper and answer. Wrappers with a group are passed over, and
        // an empty list returns true. A wrapper with no answers, or with a null first answer,
        // counts as unanswered.
        boolean status = true;
        for (QuestionWrapper wrapper : singleQuestions) {
            if(status) {
                if (wrapper.group == null) {
                    // Two or more answers: each answer is checked in turn, and the answers after
                    // the first unanswered one are skipped.
                    if(wrapper.answers != null && wrapper.answers.size() > 1) {
                        for (QuestionWrapper.Answer answer : wrapper.answers) {
                            if(status) {
                                switch (answer.qtype) {
                                    // answered by choosing options
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        // Option types 0 to 3 need at least one chosen option;
                                        // qtype values not listed leave status unchanged.
                                        if (answer.optionAnswers == null || answer.optionAnswers.isEmpty()) {
                                            status = false;
                                        }
                                        break;
                                    // answered by filling blanks; one filled blank is enough
                                    case 4:
                                    case 5:
                                        // Trace for blanks {"", "x"}: the first entry sets status
                                        // false, the second sets it back to true and breaks, so
                                        // the answer counts as done. For {"", ""} or an empty
                                        // array it stays false.
                                        if (answer.blankAnswers != null && answer.blankAnswers.length > 0) {
                                            for (int i = 0; i < answer.blankAnswers.length; i++) {
                                                if (!TextUtils.isEmpty(answer.blankAnswers[i])) {
                                                    status = true;
                                                    break;
                                                } else {
                                                    status = false;
                                                }
                                            }
                                        } else {
                                            status = false;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }else{
                        // Zero or one answer: only the first answer is checked, by the same rules
                        // as above.
                        if(wrapper.answers != null && wrapper.answers.size() > 0 && wrapper.answers.get(0) != null) {
                            QuestionWrapper.Answer answer = wrapper.answers.get(0);
                            switch (answer.qtype) {
                                // answered by choosing options
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    if (answer.optionAnswers == null || answer.optionAnswers.size() <= 0) {
                                        status = false;
                                    }
                                    break;
                                // answered by filling blanks; one filled blank is enough
                                case 4:
                                case 5:
                                    if (answer.blankAnswers != null && answer.blankAnswers.length > 0) {
                                        for (int i = 0; i < answer.blankAnswers.length; i++) {
                                            // Same one-filled-blank rule as the multi-answer
                                            // branch, using a null-or-empty test in place of
                                            // TextUtils.isEmpty.
                                            if (answer.blankAnswers[i] != null && !answer.blankAnswers[i].isEmpty()) {
                                                status = true;
                                                break;
                                            } else {
                                                status = false;
                                            }
                                        }
                                    } else {
                                        status = false;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            status = false;
                        }
                    }
                }
            }
        }
        return status;
    }




    private void setupViews() {

        // With hideHeader the whole header bar is hidden, and the back arrow gets no click
        // listener.
        if (hideHeader) {
            header.setVisibility(View.GONE);
        } else {
            tv_middle_title.setText("答题卡");
            tv_arrow_title.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    closeCard();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Any grouped entry marks the exercise as a paper: the title gets a fixed prefix and the
        // cushion view is hidden.
        if (groupQuestions != null && groupQuestions.size() > 0) {
            tv_exercise_name.setText("试卷·" + exerciseTitle);
            v_cushion.setVisibility(View.GONE);
        } else {
            tv_exercise_name.setText(exerciseTitle);
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        // Relies on onCreateView having bound every view field, which is why it runs last there.
        ThemePlugin.getInstance().applyBackgroundColor(rl_title_container, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().applyTextColor(tv_exercise_name, R.color.question_answer_card_title_text_color);
        // The exercise name gets both a text color and a background color.
        ThemePlugin.getInstance().applyBackgroundColor((View) tv_exercise_name, R.color.common_bg_color);
        ThemePlugin.getInstance().applyBackgroundColor(v_cushion, R.color.question_answer_card_bg_color);
        getThemePlugin().applyBackgroundColor(rl_container, R.color.question_answer_card_bg_color);
        getThemePlugin().applyBackgroundColor(header, R.color.practice_header_bg_color);
        getThemePlugin().applyTextColor(tv_middle_title, R.color.practice_header_text_color);
        getThemePlugin().applyDrawable(tv_arrow_title, R.drawable.selector_common_back);
    }


    public void applyThemeIf(boolean flag) {
        themeEnabled = flag;
    }

    public void setCommitEnabled(boolean enabled) {
        // Needs onCreateView to have run, since btn_commit is only bound there.
        btn_commit.setEnabled(enabled);
    }

    public void closeCard() {
        // Clears the stored answer-card-shown flag before the card leaves the back stack.
        EduPrefStore.getInstance().setAnswerCardShown(getActivity(), false);
        // A failure such as the fragment no longer being attached is logged rather than thrown.
        try {
            getParentFragmentManager().popBackStack();
        } catch (Exception e) {
            YLog.error(this, "finish: ", e);
        }
    }

    public static QuestionAnswerCardFragment newInstance(ArrayList<QuestionWrapper> questionWrappers, String exerciseTitle, int type, boolean isHideHeader, int exerciseMode) {
        QuestionAnswerCardFragment frg = new QuestionAnswerCardFragment();
        Bundle b = new Bundle();
        // Keys must match those read in onCreate.
        b.putParcelableArrayList("questionWrappers", questionWrappers);
        b.putBoolean("isHideHeader", isHideHeader);
        b.putInt("type", type);
        b.putString("exerciseTitle", exerciseTitle);
        b.putInt("exerciseMode", exerciseMode);
        frg.setArguments(b);
        return frg;
    }
}
