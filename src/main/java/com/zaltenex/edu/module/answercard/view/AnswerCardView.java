/*
 * A sliding answer card panel that adds itself to the given parent. It shows a choice or
 * subjective question, posts the learner's answer on the event bus, then shows the results and a
 * ranking list. Presenter calls drive its state. showQuestion resets sections through
 * setAnswerMode, and submitAnswer locks the input. showRightAnswer marks the result and turns the
 * submit button into a rank list button, and setRankListShown switches to the rank layout once
 * that button was pressed. The panel slides vertically with a ValueAnimator, and expanded,
 * orientation and portraitPage together decide the collapsed offset from getEndY.
 */
package com.zaltenex.edu.module.answercard.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.answercard.message.CommitAnswerEvent;
import com.zaltenex.edu.module.answercard.model.AnswerRanks;
import com.zaltenex.edu.module.answercard.widget.AnswerCardRankListAdapter;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.interactive.AnswerType;
import com.zaltenex.interactive.QuestionType;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Title:解答题界面
 */
public class AnswerCardView extends RelativeLayout implements AnswerCardContract.View, View.OnClickListener {

    private static final String LOG_TAG = "LC:AnswerCardView";

    /**
     * Modes for setAnswerMode. Each one only changes the visibility of some sections, and no mode
     * re-shows what another hid; for example, nothing makes questionView visible again after
     * MODE_RANK.
     */
    private static final int MODE_CHOICE = 0;//选择题
    private static final int MODE_SUBJECTIVE = 1;//主观题
    private static final int MODE_RESULT = 2;//题目的结果
    private static final int MODE_RANK = 3;//排行榜

    private View rootView;
    private View contentView;
    private View choiceContainer;
    private View subjectAnswerView;//主观题答题界面
    private View rankLayout;//排行榜界面
    private View questionView;
    private View myRankItem;//自己排行item
    private View rightAnswerScrollView;
    private View rankEmptyView;//排行榜空界面
    private TextView questionEditTv;
    private TextView answerHintTv;
    private Button submitButton;
    private ImageView closeIv;

    private RecyclerView rankRecycler;//排行榜
    private TextView rankText;
    private TextView nameText;
    private TextView totalCountText;
    private TextView rightCountText;
    private AnswerCardRankListAdapter rankAdapter;//排行榜Adapter
    private TextView rightAnswerTv;//正确答案
    private TextView userAnswerTv;//同学自己公布
    private TextView myAnswerTv;//我的答案

    /**
     * The six option rows in layout order, A to F. In each row, child 0 is the option button and
     * child 1 is the count TextView. Row index i matches answer count key i+1.
     */
    private List<LinearLayout> answerLayouts = new ArrayList<>();
    /**
     * True when the panel is slid fully in (translationY 0). The toggle in initViews flips it to
     * true, so a new card opens expanded.
     */
    private boolean expanded = false;
    private ValueAnimator animator;

    private ScreenOrientation orientation;
    private PortraitPage portraitPage;
    /**
     * Both heights are in dp and are read only by getEndY to compute the collapsed offset.
     */
    private int expandedHeightDp = 224;
    private int headerHeightDp = 54;
    private ViewGroup parentView;

    private AnswerCardContract.Presenter presenter;

    /**
     * Display texts of the chosen options joined by "、". Kept after submitting so that
     * showRightAnswer can repeat the learner's choice.
     */
    private String selectedAnswerText = ""; //已选择答案
    /**
     * Set only by a choice question's correct answer. Afterwards option taps are ignored and the
     * submit button opens the rank list.
     */
    private boolean resultShown = false;//是否已查看结果
    private boolean rankListShown = false;//是否展示排行榜
    /**
     * Set when the rank button is pressed and never cleared. From then on, every setRankListShown
     * call, including ones from rank update events, keeps the card in rank mode.
     */
    private boolean showRankPending = false;//查看排行榜

    private QuestionType questionType;
    private long questionId;

    private Map<String, String> answerCounts;
    private String inputMessage;

    /**
     * parentView must be assigned before initViews, because initViews adds this view to it.
     * nameText is the name field of the user's own rank row. A later setRankListShown overwrites
     * it with the nickname when a user rank is present.
     */
    public AnswerCardView(ViewGroup parent, String title) {
        super(parent.getContext());
        this.parentView = parent;
        initViews(parent.getContext());
        if (!StringUtils.isEmpty(title)) {
            nameText.setText(title);
        }
    }

    /**
     * A subjective answer is the input text as typed. A choice answer joins the tags of the
     * selected buttons with "|", so two selected options give their two tags separated by one "|".
     * An empty answer only shows a toast; nothing is posted and the button stays enabled. After
     * posting, the disabled button also stops onClick from toggling options.
     */
    private void submitAnswer() {
        String answer;
        if (questionType == QuestionType.SUBJECTIVE_QUESTION) {
            answer = questionEditTv.getText().toString();
        } else {
            List<String> answers = new ArrayList<>();
            List<String> selectAnswer = new ArrayList<>();
            for (LinearLayout layout : answerLayouts) {
                Button btn = (Button) layout.getChildAt(0);
                if (btn.isSelected()) {
                    answers.add((String) btn.getTag());
                    selectAnswer.add((String) btn.getText());
                }
            }
            // The order follows the option rows A to F, not the order of clicks.
            answer = TextUtils.join("|", answers);
            selectedAnswerText = TextUtils.join("、", selectAnswer);
        }
        if (!TextUtils.isEmpty(answer)) {
            EventBus.getDefault().post(new CommitAnswerEvent(questionId, questionType, answer));
            if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
                answerHintTv.setText("你的答案：" + selectedAnswerText + "\t\t\t等待老师公布答案...");
            } else {
                answerHintTv.setText("等待老师公布答案…");
                questionEditTv.setEnabled(false);
                myAnswerTv.setText("我的答案：" + answer);
            }
            submitButton.setEnabled(false);
            submitButton.setText("已提交");
        } else {
            Toast.makeText(getContext(), "请填写答案后提交", Toast.LENGTH_SHORT).show();
        }
    }

    private void initRankList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //装载LayoutManager
        rankRecycler.setLayoutManager(linearLayoutManager);
        rankAdapter = new AnswerCardRankListAdapter();
        //装载适配器
        rankRecycler.setAdapter(rankAdapter);
    }

    private void toggle() {
        // Ignored while a slide runs. expanded flips right away, before the animation ends, and
        // finishAnimation reads the new value to pick the icon and whether to hide the content.
        if (isAnimating()) {
            return;
        }
        int endY = getEndY();
        if (expanded) {
            animateTranslation(0, endY);
        } else {
            contentView.setVisibility(VISIBLE);
            animateTranslation(endY, 0);
        }
        expanded = !expanded;
    }

    private void finishAnimation() {
        // Listeners are removed before cancel, because cancel would otherwise fire onAnimationEnd
        // and re-enter this method. Clearing the field lets animateTranslation build a fresh
        // animator next time, since it only builds one when none exists.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }

        if (expanded) {
            closeIv.setImageResource(R.drawable.lc_answer_card_hide);
        } else {
            closeIv.setImageResource(R.drawable.lc_answer_card_show);
            contentView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Collapsed translation in pixels. Landscape and the Notices page use 222dp. The TeacherInfo
     * page uses 224dp minus 107/750 of ViewLayout.shortSide; for example, a shortSide of 750
     * subtracts 107px. Any other page, including a null page, uses 224 - 54 = 170dp.
     */
    private int getEndY() {
        if (orientation == ScreenOrientation.Landscape) {
            return DisplayUtils.dpToPx(getContext(), expandedHeightDp - 2);
        }
        if (portraitPage == PortraitPage.Notices) {
            return DisplayUtils.dpToPx(getContext(), expandedHeightDp - 2);
        } else {
            if (portraitPage == PortraitPage.TeacherInfo) {
                return DisplayUtils.dpToPx(getContext(), expandedHeightDp) - (int) (float) (ViewLayout.shortSide * 107.0 / 750.0);
            } else {
                return DisplayUtils.dpToPx(getContext(), expandedHeightDp - headerHeightDp);
            }
        }
    }

    /**
     * Click handler for the option buttons. Selection toggles only before results are shown and
     * while submitting is still possible. Any number of options may be selected, since no option
     * clears another.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!resultShown && submitButton.isEnabled())
            v.setSelected(!v.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setInputMessage(String message) {
        // Stored so that tapping the input again reopens the text input prefilled with this text.
        inputMessage = message;
        questionEditTv.setText(inputMessage);
    }

    @Override
    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
        if (isAnimating()) {
            finishAnimation();
        }
        if (expanded) {
            setTranslationY(0);
        } else {
            setTranslationY(getEndY());
        }
    }

    @Override
    public void setRankListShown(boolean isShown) {
        // The presenter must already be set, because the JSON comes from it. The JSON is parsed on
        // every call.
        this.rankListShown = isShown;
        if (showRankPending) {
            setAnswerMode(MODE_RANK);
        }

        Gson gson = new Gson();
        AnswerRanks answerRanks = gson.fromJson(presenter.getRankJson(), AnswerRanks.class);

        // Shows the empty view when the list is hidden, when parsing yields null, or when the JSON
        // lacks a list.
        if (isShown && answerRanks != null && answerRanks.questionCardRankLists != null) {
            rankRecycler.setVisibility(View.VISIBLE);
            rankEmptyView.setVisibility(View.GONE);
            myRankItem.setVisibility(View.VISIBLE);
            rankAdapter.setData(answerRanks.questionCardRankLists);
            // The total is wrong plus right; for example, 3 right and 2 wrong show "5". Without a
            // user rank, the counts show "--" and nameText keeps its previous text.
            if (answerRanks.userRank != null) {
                rankText.setText(answerRanks.userRank.index + "");
                nameText.setText(answerRanks.userRank.nickName + "（我）");
                totalCountText.setText(String.valueOf(answerRanks.userRank.wrongCount + answerRanks.userRank.rightCount));
                rightCountText.setText(answerRanks.userRank.rightCount + "");
            } else {
                rankText.setText("--");
                totalCountText.setText("--");
                rightCountText.setText("--");
            }
        } else {
            rankRecycler.setVisibility(View.GONE);
            myRankItem.setVisibility(View.GONE);
            rankEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void setAnswerMode(int type) {
        switch (type) {
            case MODE_CHOICE:
                answerHintTv.setText("选择题，请作答");
                answerHintTv.setVisibility(VISIBLE);
                subjectAnswerView.setVisibility(GONE);
                choiceContainer.setVisibility(VISIBLE);
                break;
            case MODE_SUBJECTIVE:
                answerHintTv.setVisibility(VISIBLE);
                subjectAnswerView.setVisibility(VISIBLE);
                choiceContainer.setVisibility(GONE);
                answerHintTv.setText("主观题，请作答");
                questionEditTv.setText("");
                break;
            case MODE_RESULT:
                //结果
                subjectAnswerView.setVisibility(VISIBLE);
                rightAnswerScrollView.setVisibility(VISIBLE);
                myAnswerTv.setVisibility(VISIBLE);
                questionEditTv.setVisibility(GONE);
                answerHintTv.setVisibility(GONE);
                submitButton.setVisibility(GONE);
                break;
            case MODE_RANK:
                //排行榜
                questionView.setVisibility(GONE);
                rankLayout.setVisibility(VISIBLE);
                break;
            default:
                Log.v(LOG_TAG, "type is " + type);
        }

    }

    /**
     * questionType.value() gives the number of options shown; for example, 4 shows rows A to D and
     * hides E and F. Only the sections, row visibility and selection are reset. resultShown, the
     * submit button and disabled options keep their state.
     */
    public void setQuestion(long questionId, QuestionType questionType) {
        this.questionId = questionId;
        this.questionType = questionType;
        // 问题类型区分
        if (this.questionType != QuestionType.SUBJECTIVE_QUESTION) {
            setAnswerMode(MODE_CHOICE);
            // 选择题
            int count = questionType.value();
            int i = 0;
            for (LinearLayout linearLayout : answerLayouts) {
                linearLayout.setVisibility(i < count ? VISIBLE : GONE);
                ((Button) linearLayout.getChildAt(0)).setSelected(false);
                i++;
            }
        } else {
            setAnswerMode(MODE_SUBJECTIVE);
            // 主观题
        }
    }

    @Override
    public void destroy() {
        if (parentView != null) {
            parentView.removeView(this);
        }
        presenter.detachView();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void setPresenter(AnswerCardContract.Presenter presenter) {
        // Also registers this view with the presenter through attachView.
        this.presenter = presenter;
        presenter.attachView(this);
    }

    private void initViews(Context context) {
        // Inflating with attachToRoot true returns this view itself, so rootView is this.
        rootView = LayoutInflater.from(context).inflate(R.layout.lc_dlg_answercard, this, true);
        contentView = rootView.findViewById(R.id.lc_p_content_view);

        answerHintTv = (TextView) rootView.findViewById(R.id.lc_dlg_saq_msg);
        submitButton = (Button) rootView.findViewById(R.id.lc_dialog_saq_submit);
        submitButton.setClickable(true);
        // The one button submits the answer until results are shown, and after that it opens the
        // rank list.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (resultShown) {
                    showRankPending = true;
                    setRankListShown(rankListShown);
                } else {
                    submitAnswer();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeIv = (ImageView) rootView.findViewById(R.id.lc_close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggle();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        questionEditTv = (TextView) rootView.findViewById(R.id.lc_dlg_question_edit);
        // Opens the portrait text input with the current text. The edited text comes back through
        // the presenter into setInputMessage.
        questionEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.AnswerCard, inputMessage));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        choiceContainer = rootView.findViewById(R.id.lc_dlg_question_answers);

        subjectAnswerView = rootView.findViewById(R.id.lc_p_subject_answer_view);
        rightAnswerScrollView = rootView.findViewById(R.id.lc_p_right_answer_scroll_view);
        questionView = rootView.findViewById(R.id.lc_p_question_view);
        rankLayout = rootView.findViewById(R.id.lc_p_rank_layout);
        rankRecycler = (RecyclerView) rootView.findViewById(R.id.lc_p_rank_recyclerview);
        rankLayout.setVisibility(GONE);

        rightAnswerTv = (TextView) rootView.findViewById(R.id.lc_p_right_answer_tv);
        userAnswerTv = (TextView) rootView.findViewById(R.id.lc_p_user_answer_tv);
        myAnswerTv = (TextView) rootView.findViewById(R.id.lc_p_my_answer_tv);
        myRankItem = rootView.findViewById(R.id.lc_p_my_rank_item);
        // Changes the existing params object in place without calling setLayoutParams.
        ViewGroup.LayoutParams params = myRankItem.getLayoutParams();
        params.height = DisplayUtils.dpToPx(getContext(), 20.0F);
        rankEmptyView = rootView.findViewById(R.id.lc_p_ranking_tv);
        rankText = (TextView) rootView.findViewById(R.id.rankTv);
        nameText = (TextView) rootView.findViewById(R.id.nameTv);
        totalCountText = (TextView) rootView.findViewById(R.id.totalCountTv);
        rightCountText = (TextView) rootView.findViewById(R.id.rightCountTv);

        // Both arrays must have the same length and order, because index i ties a row to its
        // answer type.
        int[] viewIds = new int[]{R.id.lc_dialog_saq_a_layout, R.id.lc_dialog_saq_b_layout,
                R.id.lc_dialog_saq_c_layout, R.id.lc_dialog_saq_d_layout,
                R.id.lc_dialog_saq_e_layout, R.id.lc_dialog_saq_f_layout};
        AnswerType[] answers = new AnswerType[]{AnswerType.A, AnswerType.B, AnswerType.C, AnswerType.D, AnswerType.E, AnswerType.F};
        for (int i = 0; i < viewIds.length; i++) {
            LinearLayout layout = (LinearLayout) rootView.findViewById(viewIds[i]);
            Button button = (Button) layout.getChildAt(0);
            button.setTag(answers[i].value());
            button.setText(answers[i].text());
            button.setOnClickListener(this);
            answerLayouts.add(layout);
        }

        // Must run before getLayoutParams. The parent assigns the params on addView, and the cast
        // needs FrameLayout params from the parent.
        parentView.addView(this);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params2.width = ViewLayout.shortSide;
        rootView.setLayoutParams(params2);
        // Starts the opening slide from getEndY to 0 while orientation and page are still unset.
        toggle();

        initRankList();
    }

    private void animateTranslation(int startY, int endY) {
        // A second slide request while one is running is ignored.
        if (isAnimating()) {
            return;
        }

        // Setting the start translation before starting avoids a frame at the old position. The
        // slide lasts 400 ms, and on end finishAnimation clears the animator.
        if (animator == null) {
            setTranslationY(startY);
            animator = ValueAnimator.ofFloat(startY, endY);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    setTranslationY(value);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finishAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.setTarget(this);
            animator.setDuration(400);
            animator.start();
        }
    }

    @Override
    public void setPortraitPage(PortraitPage event) {
        // Same snapping as setOrientation, because the collapsed offset depends on the portrait
        // page.
        portraitPage = event;
        if (isAnimating()) {
            finishAnimation();
        }
        if (expanded) {
            setTranslationY(0);
        } else {
            setTranslationY(getEndY());
        }
    }

    @Override
    public void showQuestion(long questionId, QuestionType type) {
        setQuestion(questionId, type);
    }

    @Override
    public void closeQuestion(long questionId) {
        destroy();
    }

    @Override
    public void showRightAnswer(long questionId, QuestionType questionType, String answer) {
        // Every option whose button text occurs anywhere in the answer string is disabled. Counts
        // are applied only if setAnswerCounts arrived earlier. All rows are first reset to "0",
        // then each key picks its row; for example, {"2":"5"} sets the second row to "5". A
        // non-numeric or out-of-range key throws, is caught and logged, and leaves the rows
        // updated before it.
        if (questionType != QuestionType.SUBJECTIVE_QUESTION) {
            //答案和答案比例
            answerHintTv.setText("你的答案：" + (StringUtils.isEmpty(selectedAnswerText) ? "无" : selectedAnswerText) + "\t\t\t正确答案：" + answer);
            submitButton.setText("查看排行榜");
            submitButton.setEnabled(true);
            resultShown = true;
            for (LinearLayout l : answerLayouts) {
                Button btB = (Button) l.getChildAt(0);
                if (answer.indexOf(btB.getText().toString()) != -1) {
                    btB.setEnabled(false);
                }
            }
            if (answerCounts == null) {
                return;
            }
            try {
                Set<String> keys = answerCounts.keySet();
                //先清空结果
                for (LinearLayout l : answerLayouts) {
                    TextView tvCount = (TextView) l.getChildAt(1);
                    tvCount.setText("0");
                }
                for (String key : keys) {
                    int i = Integer.valueOf(key);
                    LinearLayout linearLayout = answerLayouts.get(i - 1);
                    TextView tvCount = (TextView) linearLayout.getChildAt(1);
                    tvCount.setText(answerCounts.get(key));
                }
            } catch (Exception e) {
                Log.i(LOG_TAG, "onSelectAnswerCountEvent : " + e.getMessage());
            }
        } else {
            // The subjective branch never sets resultShown, so the submit button is only hidden,
            // not turned into the rank button.
            setAnswerMode(MODE_RESULT);
            rightAnswerTv.setText("正确答案：" + answer);
            rightAnswerTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setAnswerCounts(Map<String, String> answerCounts) {
        this.answerCounts = answerCounts;
    }

    @Override
    public void showUserAnswer(long questionId, long userId, String nickName, String answer) {
        // Also switches to result mode, so a classmate's published answer hides the input and the
        // submit button.
        setAnswerMode(MODE_RESULT);
        userAnswerTv.setText(nickName + "的答案：" + answer);
        userAnswerTv.setVisibility(VISIBLE);
    }
}
