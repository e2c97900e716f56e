/*
 * Abstract base for a practice question panel. It binds the shared question layout, wires the
 * rectify and share buttons to an IQuestionEventListener, and receives show-answer messages from
 * EventBus. setModel supplies the model, which the buttons and getQuestionId read. Subclasses fill
 * in onBottomShowAnswer and onMoreAutoShowAnswer, which do nothing here. The panel registers with
 * EventBus at construction and unregisters when it is detached from the window.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.QuestionMessage;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.theme.IThemable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public abstract class BrushBasePanel extends QuestionCommentPanel implements IThemable {

    @BindView(R.id.header_question_index) QuestionIndex headerQuestionIndex;
    @BindView(R.id.divider_statistic) View divider_statistic;
    @BindView(R.id.divider_answer) View divider_answer;

    @BindView(R.id.display_list_rectify) TextView tvRectify;
    @BindView(R.id.share_to_friend) TextView tvShareToFriend;
    @BindView(R.id.index_divider) View indexDivider;
    @BindView(R.id.index_divider_1) View indexDivider1;

    @BindView(R.id.itv_statement) ImageTextView itvStatement;

    @BindView(R.id.llyt_option_panel) public BrushOptionPanel llytOptionPanel;
    @BindView(R.id.llyt_blank_panel) BlankPanel llytBlankPanel;

    @BindView(R.id.rlyt_answer_analysis_layout) LinearLayout rlytAnswerAnalysisLayout;
    @BindView(R.id.llyt_statistic) SolutionParagraphTextView llytStatistic;
    @BindView(R.id.llyt_Analysis) SolutionAnalysisLayout llytAnalysis;
    @BindView(R.id.llyt_solution_choice_answer) SolutionChoiceAnswerView llytSolutionChoiceAnswer;
    @BindView(R.id.llyt_short_right_answer) SolutionShortAnswerTextView llytShortRightAnswer;
    @BindView(R.id.llyt_short_user_answer) SolutionShortAnswerTextView llytShortUserAnswer;
    @BindView(R.id.llyt_case_view) CaseView llytCaseView;
    @BindView(R.id.text_ok) TextView text_ok;



    /**
     * Set only by a non-null setModel call and null until then.
     */
    QuestionWrapper mModel;
    Question mQuestion;
    private IQuestionEventListener mQuestionEventListener;
    LayoutInflater mLayoutInflater;

    public final static int TYPE_SINGLE_CHOICE              = 0;            //单选题
    public final static int TYPE_MULT_CHOICE                = 1;            //多选题
    public final static int TYPE_INDEFINITE_TERM_CHOICE     = 2;            //不定项选择题
    public final static int TYPE_JUDGING                    = 3;            //判断题
    public final static int TYPE_COMPLETION                 = 4;            //填空题
    public final static int TYPE_SHORT_ANSWER               = 5;            //简答题
    public final static int TYPE_CASE                       = 6;            //案例分析题

    /**
     * Both shorter constructors chain to the three-argument one, so init runs once per
     * construction.
     */
    public BrushBasePanel(Context context){
         this(context, null);
    }

    public BrushBasePanel(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public BrushBasePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fields are bound against getQuestionPanelView() rather than this, so the ids are looked
        // up inside that view.
        ButterKnife.bind(this, getQuestionPanelView());
        // Runs after binding because applyTheme uses the bound divider views.
        applyTheme();
        // This registration pairs with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        tvRectify.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read once into a local, so the same value is both checked and
                // used.
                IQuestionEventListener listener = mQuestionEventListener;
                if (listener != null && mModel != null) {
                    // Both buttons read mModel.questionId, so a tap before setModel is ignored.
                    listener.onQuestionUpdated(mModel.questionId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvShareToFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                IQuestionEventListener listener = mQuestionEventListener;
                if (listener != null && mModel != null) {
                    listener.onQuestionSwitched(mModel.questionId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llytStatistic.setIcon(R.mipmap.icon_question_stat);
        headerQuestionIndex.showRightTimeTextView();
    }

    public void setModel(QuestionWrapper model, ViewPager viewPager) {
        if (model == null) {
            Log.w(getClass().getSimpleName(), "question panel model is null");
            return;
        }
        // mQuestion mirrors model.question, and both are replaced together on each non-null call.
        mModel = model;
        mQuestion = model.question;
    }

    public QuestionIndex getHeaderQuestionIndex() {
        return headerQuestionIndex;
    }

    @Override
    public void applyTheme(){
        // The superclass theme is applied first, then both dividers take the common background
        // colour.
        super.applyTheme();
        getThemePlugin().apply(divider_statistic,R.color.common_bg_color);
        getThemePlugin().apply(divider_answer,R.color.common_bg_color);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach, so later QuestionMessages stop reaching this
        // panel.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();

    }

    @Override
    protected long getQuestionId() {
        // Returns 0 until setModel has supplied a model.
        return mModel != null ? mModel.questionId : 0;
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.brush_view_question_panel;
    }

    /**
     * EventBus finds this method by its name and calls it on the main thread for each posted
     * QuestionMessage. Types other than the two handled below are ignored.
     */
    public void onEventMainThread(QuestionMessage message) {
        switch (message.type) {
            case bottom_show_answer:
                // The "qId" extra is cast to Long and then unboxed, so the poster must put a Long
                // under that key.
                onBottomShowAnswer((Long)message.getExtra("qId"));
                break;
            case more_auto_show_answer:
                onMoreAutoShowAnswer();
                break;
        }
    }

    /**
     * Empty hook for subclasses. Each registered panel gets this call for every bottom_show_answer
     * message, together with the question id it carried.
     */
    public void onBottomShowAnswer(long qId){
    }

    public void onMoreAutoShowAnswer() {}

    public void setQuestionEventListener(IQuestionEventListener questionEventListener){
        mQuestionEventListener = questionEventListener;
    }


}
