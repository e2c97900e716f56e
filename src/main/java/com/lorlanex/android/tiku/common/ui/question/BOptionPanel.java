/*
 * Lays out one topic's options as a horizontal row of BOptionView letters, in either an answering
 * mode or an analysis mode. setData keeps the answer, turns its saved option answers into an index
 * list, builds or rebinds one clickable view per option, then re-checks the saved picks. onClick
 * edits that list by question type and writes it back through ExerciseDataConverter. For single
 * choice and judging it may also call the show-answer listener or advance the outer ViewPager.
 * setModel with showAnalysis instead builds views without click handlers, marked against the
 * correct letters and the user's TopicAnswer. Views are built only while mChildren is empty and
 * are otherwise rebound by index.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.TopicAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.ui.exercise.SettingManager;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BOptionPanel extends LinearLayout implements IThemable, View.OnClickListener {

    public static final String TAG = "OptionPanel";
    /**
     * The user's recorded answer for analysis mode; when it is null, only the correct letters are
     * marked.
     */
    private TopicAnswer mTopicAnswer;
    /**
     * Option views in position order; index i matches option i and carries the tag i.
     */
    private List<BOptionView> mChildren;
    private QuestionWrapper.Answer answer;
    private OnShowAnswerListener mOnShowAnswerListener;

    //记录选项的答案，做答案回显使用
    private List<Integer> answerArray;
    /**
     * Copied from answer.qtype and used by onClick, while the option wrappers take topic.qtype.
     */
    private int qtype;
    private ViewPager viewPager;
    private Question.Topic topic;

    public BOptionPanel(Context context) {
        this(context, null);
    }

    public BOptionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BOptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void analysisAnswerAndShow(){
        List<Question.Option> options = topic.option_list;
        // Split on commas with no trimming, so "A,C" gives A and C.
        String[] s = topic.answer_option.split(",");
        List<String> userAnswerArray = null;
        if(mTopicAnswer != null){
            userAnswerArray = mTopicAnswer.answer;
        }
        List<String> topicAnswerArray = Arrays.asList(s);
        int optionMarginRight = DisplayUtils.dip2px(getContext(), 32.0F);
        // Rebinding reuses views by index and assumes the option list is no longer than when the
        // views were built.
        if (mChildren.size() == 0) {
            for (int i = 0; i < options.size(); i++) {
                BOptionView optionView = new BOptionView(getContext());
                MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,optionMarginRight,0);
                OptionWrapper optionWrapper = getAnalysisOptionWrapper(i,userAnswerArray,topicAnswerArray);
                optionView.setTag(i);
                optionView.setModel(optionWrapper, true);
                // Clearing the click handler keeps taps in analysis mode from editing answerArray.
                optionView.setOnClickListener(null);
                mChildren.add(optionView);
                this.addView(optionView);
            }

        } else {
            for (int i = 0; i < options.size(); i++) {
                BOptionView optionView = mChildren.get(i);
                OptionWrapper optionWrapper = getAnalysisOptionWrapper(i,userAnswerArray,topicAnswerArray);
                optionView.setModel(optionWrapper, true);
                optionView.setOnClickListener(null);
            }
        }
    }

    /**
     * isRight codes are 2 for a correct letter, 1 for a correct letter the user chose when
     * is_right is 0 or 1, 0 for a wrong letter the user chose, and -1 otherwise. With answer A,C,
     * user picks A,B and is_right 0, the marks are A 1, B 0, C 2 and D -1.
     */
    private OptionWrapper getAnalysisOptionWrapper(int index,List<String> userAnswerArray,List<String> answerArray){
        OptionWrapper optionWrapper = new OptionWrapper();
        optionWrapper.qtype = topic.qtype;
        optionWrapper.index = index;
        // Index 0 maps to A and 2 to C, matching the letters in answer_option.
        String s = String.valueOf((char) ('A'+index));
        if(userAnswerArray == null || userAnswerArray.size() == 0){
            if(answerArray.contains(s)){
                optionWrapper.isRight = 2;
            }else{
                optionWrapper.isRight = -1;
            }
        }else {
            if (answerArray.contains(s)) {
                //标准答案
                optionWrapper.isRight = 2;
                if (userAnswerArray.contains(s)) {
                    optionWrapper.setUserAnswer(true);
                }
                // For other is_right values, a chosen correct letter stays at 2 with only the user
                // flag set.
                if(mTopicAnswer.is_right == 0 || mTopicAnswer.is_right == 1){
                    if(userAnswerArray.contains(s)) {
                        optionWrapper.isRight = 1;
                        optionWrapper.setUserAnswer(true);
                    }
                }
            }else{
                if(userAnswerArray.contains(s)) {
                    optionWrapper.isRight = 0;
                    optionWrapper.setUserAnswer(true);
                }else{
                    optionWrapper.isRight = -1;
                }

            }
        }
        optionWrapper.option = topic.option_list.get(index);
        return optionWrapper;
    }

    /**
     * Plain answering-mode wrapper with no right or wrong marking.
     */
    private OptionWrapper getOptionWrapper(int index) {
        OptionWrapper optionWrapper = new OptionWrapper();
        optionWrapper.qtype = topic.qtype;
        optionWrapper.index = index;
        optionWrapper.isRight = -1;
        optionWrapper.option = topic.option_list.get(index);
        return optionWrapper;
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        mChildren = new ArrayList<>();
        applyTheme();
    }

    private void initView() {
        if (mChildren.size() == 0) {
            int optionMarginRight = DisplayUtils.dip2px(getContext(), 32.0F);
            for (int i = 0; i < topic.option_list.size(); i++) {
                BOptionView optionView = new BOptionView(getContext());
                MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,optionMarginRight,0);
                OptionWrapper optionWrapper = getOptionWrapper(i);
                optionView.setTag(i);
                optionView.setOnClickListener(this);
                optionView.setModel(optionWrapper, false);
                optionView.setChecked(false);
                mChildren.add(optionView);
                this.addView(optionView, i, params);
            }

        } else {
            for (int i = 0; i < topic.option_list.size(); i++) {
                BOptionView optionView = mChildren.get(i);
                OptionWrapper optionWrapper = getOptionWrapper(i);
                optionView.setOnClickListener(this);
                optionView.setModel(optionWrapper, false);
            }
        }
        // On N and later the saved selection is applied 300 ms later through the view's message
        // queue; earlier versions apply it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setOptionState(true);
                }
            }, 300);
        } else {
            setOptionState(true);
        }
    }

    /**
     * Unchecks every view, then sets the saved indexes to isChecked, so passing false just clears
     * them all. Each index in answerArray must be below mChildren.size().
     */
    private void setOptionState(boolean isChecked) {
        //进行全部设置状态为未选中
        for (int i = 0; i < this.mChildren.size(); i++) {
            this.mChildren.get(i).setChecked(false);
        }

        if (this.answerArray != null && this.answerArray.size() > 0) {
            for (int i = 0; i < this.answerArray.size(); i++) {
                this.mChildren.get(this.answerArray.get(i)).setChecked(isChecked);
            }
        }
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * Runs only for views built by initView, since analysis views get no click handler.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Log.i(TAG, "onClick: OptionPanel");
        switch (v.getId()) {
            default:
                break;
        }
        // The tag holds the option's position, set when the row is built; a view without that tag
        // would fail the int cast.
        BOptionView selectOption = (BOptionView) v;
        boolean isChecked;
        int position;

        position = (int) selectOption.getTag();
        isChecked = selectOption.isChecked();
        switch (this.qtype) {
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
                if (isChecked) {
                    selectOption.setChecked(false);
                    // Removes by value, not by list position: tapping option 2 with [0, 2] leaves
                    // [0].
                    answerArray.remove(Integer.valueOf(position));
                } else {
                    selectOption.setChecked(true);
                    answerArray.add(Integer.valueOf(position));
                }
                ExerciseDataConverter.setOptionAnswers(this.answer, answerArray);
                break;
            case QType.TYPE_JUDGING:
            case QType.TYPE_SINGLE_CHOICE:
                // Tapping the option already chosen keeps it; tapping another option first clears
                // the row and the list, so at most one index remains.
                if (!selectOption.isChecked()) {
                    setOptionState(false);
                    answerArray.clear();
                    selectOption.setChecked(true);
                    answerArray.add(Integer.valueOf(position));
                }
                ExerciseDataConverter.setOptionAnswers(this.answer, answerArray);
                // Compares the tapped letter with the whole answer_option string. With answer B,
                // tapping A fires the listener and the break skips auto-advance, while a correct
                // tap falls through to it.
                if (SettingManager.getInstance().isShowAnswerImmediately() && mOnShowAnswerListener != null && !topic.answer_option.equals(String.valueOf((char) ('A' + position)))) {
                    mOnShowAnswerListener.onShowAnswer();
                    break;
                }
                if (viewPager != null && SettingManager.getInstance().isAutoNextQuestion()) {
                    int currentItem = viewPager.getCurrentItem();
                    int nextItem = currentItem + 1;
                    int count = viewPager.getAdapter().getCount();
                    // Stops at the last page: with 5 pages on item 4, nextItem 5 equals count and
                    // nothing moves.
                    if (nextItem < count) {
                        viewPager.setCurrentItem(nextItem);
                    }
                }
            // Single choice and judging fall through to here, where the case only breaks.
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(Question.Topic topic, QuestionWrapper.Answer answer, ViewPager viewPager) {
        // Returns early on a null topic or answer or an empty option list, leaving the previous
        // state in place.
        if (topic == null || answer == null || topic.option_list.size() == 0) {
            LogUtils.d(TAG, "options or answer is null");
            return;
        }
        this.topic = topic;
        this.answer = answer;
        this.qtype = answer.qtype;
        // Holds option positions; onClick adds and removes tag positions and hands the list back
        // to setOptionAnswers.
        this.answerArray = ExerciseDataConverter.parseAnswerToIndex(answer.optionAnswers);
        this.viewPager = viewPager;
        initView();
    }

    public void setModel(Question.Topic topic, TopicAnswer topicAnswer, boolean showAnalysis, ViewPager viewPager) {
        this.topic = topic;
        this.mTopicAnswer = topicAnswer;
        this.viewPager = viewPager;
        if(this.topic == null){
            return;
        }
        // Without showAnalysis, only the fields are stored and no views are built or changed.
        if(showAnalysis){
            analysisAnswerAndShow();
        }
    }

    public void setOnShowAnswerListener(OnShowAnswerListener onShowAnswerListener) {
        mOnShowAnswerListener = onShowAnswerListener;
    }

    public interface OnShowAnswerListener {
        void onShowAnswer();
    }
}
