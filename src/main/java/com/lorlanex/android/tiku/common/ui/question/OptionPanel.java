/*
 * Shows a choice question's options as a vertical list of OptionView rows, in either answering
 * mode (setData) or read-only result mode (setModel with readonly true). In answering mode the
 * saved answer is parsed into zero-based indices, rows are built or rebound, and the saved
 * selection is checked again. Each click updates answerArray and writes it back into the shared
 * Answer. Single-choice and judging clicks may also post a finish event, call the listener and
 * page the ViewPager forward. Read-only mode builds each row's model by comparing option letters
 * with the correct letters and the user's letters.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.QuestionMessage;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPanel extends LinearLayout implements IThemable, View.OnClickListener {

	public static final String TAG = "OptionPanel";

    protected Question.Topic topic;
    
    protected TopicAnswer mTopicAnswer;

	/**
	 * When true, a single-choice or judging click posts QUESTION_FINISH and may call the listener;
	 * only the four-argument setData sets it.
	 */
	private boolean isAutoShowAnswer;
	
	/**
	 * Lets a caller stop clicks from paging forward even when the auto-next setting is on;
	 * defaults to true.
	 */
	private boolean isAutoSwitch = true;
	
	/**
	 * Answer object shared with the caller; every click rewrites its optionAnswers through
	 * ExerciseDataConverter.setOptionAnswers.
	 */
	protected QuestionWrapper.Answer answer;
	/**
	 * Zero-based indices of the selected options, parsed from answer.optionAnswers; setOptionState
	 * uses them as positions in mChildren.
	 */
	protected List<Integer> answerArray;
    protected int qtype;
    protected LayoutInflater mLayoutInflater;
    
    /**
     * Rows in display order, created once and reused by later setData or setModel calls, so row i
     * shows option i of the current topic.
     */
    protected List<OptionView> mChildren;
    protected ViewPager viewPager;
    
    private OnShowAnswerListener mOnShowAnswerListener;
    
    public interface OnShowAnswerListener {
    	public void onShowAnswer();
    }
    
    public OptionPanel(Context context) {
        this(context, null);
    }

    public OptionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    protected void init(Context context) {
        setOrientation(VERTICAL);
        mLayoutInflater = LayoutInflater.from(context);
        mChildren = new ArrayList<>();
        applyTheme();
    }
    
    /**
     * A null topic or answer, or an empty option list, leaves the panel unchanged. This overload
     * does not touch isAutoShowAnswer, so that field keeps its previous value.
     */
    public void setData(Question.Topic topic, QuestionWrapper.Answer answer, ViewPager viewPager) {
        if(topic == null || answer == null || topic.option_list.size() == 0) {
        	LogUtils.d(TAG, "options or answer is null");
            return;
        }

        this.topic = topic;
        this.answer = answer;
        qtype = answer.qtype;
        answerArray = ExerciseDataConverter.parseAnswerToIndex(answer.optionAnswers);
        this.viewPager = viewPager;
        
        initView();
    }
    
    /**
     * 显示已做过的答案（只读状态）
     */
    public void setModel(Question.Topic topic, TopicAnswer topicAnswer, boolean readonly, ViewPager viewPager) {
    	// Fields are stored before the null check, so mTopicAnswer and viewPager are replaced even
    	// when topic is null.
    	this.topic = topic;
    	mTopicAnswer = topicAnswer;
    	this.viewPager = viewPager;
    	if (topic == null) {
    		return;
    	}
    	if (readonly) {
    		analysisAnswerAndShow();
    		return;
    	}
    }
    
    public void setData(Question.Topic topic, QuestionWrapper.Answer answer, ViewPager viewPager, boolean isAutoShowAnswer) {
        if(topic == null || answer == null || topic.option_list.size() == 0) {
        	LogUtils.d(TAG, "options or answer is null");
            return;
        }

        this.isAutoShowAnswer = isAutoShowAnswer;
        this.topic = topic;
        this.answer = answer;
        qtype = answer.qtype;
        answerArray = ExerciseDataConverter.parseAnswerToIndex(answer.optionAnswers);
        this.viewPager = viewPager;
        
        initView();
    }
    
	/**
	 * The first call creates one row per option and tags it with its index, and onClick reads that
	 * tag as the position. Later calls rebind the existing rows and keep their tags. They also
	 * attach the click listener again, because read-only mode removes it. The reuse path reads
	 * mChildren.get(i) for every option, so it expects at least as many rows as options.
	 */
	protected void initView() {
		if (mChildren.size() == 0) {
            for(int i = 0; i < topic.option_list.size(); ++i) {
                OptionView view = (OptionView) mLayoutInflater.inflate(R.layout.view_option_view, null);
                OptionWrapper wrapper = getOptionWrapper(i);
                view.setTag(i);
                view.setOnClickListener(this);
                view.setModel(wrapper, false);
                view.setChecked(false);
                mChildren.add(view);
                // Inserting at i keeps child order equal to option order.
                addView(view, i);
            }
        } else {
            for(int i = 0; i < topic.option_list.size(); ++i) {
            	OptionView view = mChildren.get(i);
                OptionWrapper wrapper = getOptionWrapper(i);
                view.setOnClickListener(this);
                view.setModel(wrapper, false);
            }
        }
        // On API 24+ the selection is restored after a short delay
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

	public void setAutoSwitch(boolean isAutoSwitch) {
		this.isAutoSwitch = isAutoSwitch;
	}

	/**
	 * Unchecks every row, then gives each index in answerArray the given state. initView passes
	 * true to restore the saved choice; onClick passes false to clear the previous single choice.
	 */
	protected void setOptionState(boolean state) {
		for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).setChecked(false);
        }
		
		if ((answerArray != null) && (answerArray.size() > 0)) {
            for(int i = 0; i < answerArray.size(); ++i) {
            	mChildren.get(answerArray.get(i)).setChecked(state);
            }
		}
	}

	/**
	 * Answering-mode model: the result stays ISRIGHT_UNCHECK, so the row shows no verdict.
	 */
	private OptionWrapper getOptionWrapper(int i) {
        OptionWrapper wrapper = new OptionWrapper();
        wrapper.qtype = topic.qtype;
        wrapper.index = i;
        wrapper.isRight = OptionView.ISRIGHT_UNCHECK;
        wrapper.option = topic.option_list.get(i);

        return wrapper;
    }
	
	/**
	 * With no user answers, correct letters become ISRIGHT_TRUE and all others ISRIGHT_UNCHECK.
	 * Otherwise a correct letter the user picked is ISRIGHT_TRUE and flagged as a user answer. It
	 * becomes ISRIGHT_HALF_TRUE instead when mTopicAnswer.is_right is 0 or 1. A wrong letter the
	 * user picked is ISRIGHT_FALSE.
	 */
	private OptionWrapper getAnalysisOptionWrapper(int i, List<String> userAsArray, List<String> rightAnswerArray) {
        OptionWrapper wrapper = new OptionWrapper();

        wrapper.qtype = topic.qtype;
        wrapper.index = i;
        // Character code 65 is 'A', so index 0 maps to "A" and index 2 to "C".
        int res = i + 65;
        String answer = String.valueOf((char) res);

        if (userAsArray == null || userAsArray.size() == 0) {
			if (rightAnswerArray.contains(answer)) {
				wrapper.isRight = OptionView.ISRIGHT_TRUE;
			} else {
				wrapper.isRight = OptionView.ISRIGHT_UNCHECK;
			}
		} else {
			if (rightAnswerArray.contains(answer)) { // 答案正确
				wrapper.isRight = OptionView.ISRIGHT_TRUE;
				if (userAsArray.contains(answer)) { // 答案正确 && 用户答过
					wrapper.setUserAnswer(true);
				}
				if ((mTopicAnswer.is_right == 0 || mTopicAnswer.is_right == 1) && userAsArray.contains(answer)) {
					wrapper.isRight = OptionView.ISRIGHT_HALF_TRUE;
					wrapper.setUserAnswer(true);
				}
			} else {
				// 答案错误 && 用户答过
				if (userAsArray.contains(answer)) {
					wrapper.isRight = OptionView.ISRIGHT_FALSE;
					wrapper.setUserAnswer(true);
				} else {
					wrapper.isRight = OptionView.ISRIGHT_UNCHECK;
				}
			}
		}

        wrapper.option = topic.option_list.get(i);

        return wrapper;
    }
    
    protected void analysisAnswerAndShow() {
		List<Question.Option> options = topic.option_list;

		String rightAnswerOption = topic.answer_option;
		List<String> userAs = mTopicAnswer == null ? null : mTopicAnswer.answer;
		// Correct letters are comma-separated, so "A,C" becomes ["A", "C"]; topic.answer_option
		// must be non-null here.
		List<String> rightAnswerArray = Arrays.asList(rightAnswerOption.split(","));

        // Review rows get no click listener, but each is tagged with its index so that it can be
        // reused later in answering mode.
        if (mChildren.size() == 0) {
			int size = options.size();
			for (int i = 0; i < size; i++) {
				OptionView view = (OptionView) mLayoutInflater.inflate(R.layout.view_option_view, null);
                view.setTag(i);
                view.setModel(getAnalysisOptionWrapper(i, userAs, rightAnswerArray), true);
                view.setOnClickListener(null);
				mChildren.add(view);
				addView(view);
			}
			// Returning keeps the loop below from binding the freshly built rows a second time.
			return;
		}
		
        // Reused rows lose their click listener, so taps are ignored until initView attaches it
        // again.
        for(int i = 0; i < options.size(); ++i) {
        	OptionView view = mChildren.get(i);
            view.setModel(getAnalysisOptionWrapper(i, userAs, rightAnswerArray), true);
            view.setOnClickListener(null);
        }
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		Log.i(TAG, "onClick: OptionPanel");
		int id = v.getId();
		OptionView view = (OptionView)v;
		int position = (Integer)view.getTag();
        switch(qtype) {
            case QType.TYPE_SINGLE_CHOICE:
            case QType.TYPE_JUDGING:
				// Tapping the option that is already checked keeps the selection, but the answer
				// is still written and the page may still advance.
				if (!view.isChecked()) {
					// This must run before answerArray.clear(), because it finds the old checked
					// row through the index still stored there.
					setOptionState(false);
					answerArray.clear();
					view.setChecked(true);
					answerArray.add(position);
				}
                ExerciseDataConverter.setOptionAnswers(answer, answerArray);
    			if(isAutoShowAnswer) {
    				EventBus.getDefault().post(new QuestionMessage(QuestionMessage.Type.QUESTION_FINISH));
    				
    				if(mOnShowAnswerListener != null) {
    					// The clicked position becomes a letter the same way as in
    					// getAnalysisOptionWrapper, e.g. position 1 gives "B".
    					int res = position + 65;
    					String answerStr = String.valueOf((char) res);
    					// The early return for a non-matching letter happens only when a listener
    					// is set; without one, any choice may advance.
    					String  rightAnswer = topic.answer_option;
    					mOnShowAnswerListener.onShowAnswer();
    					
    					// 当回答错误，不自动跳转
    					if(!rightAnswer.equals(answerStr)) {
							// The click is tracked here because returning skips the tracking call
							// at the end of the method.
							SensorsDataAutoTrackHelper.trackViewOnClick(v);
    						return;
    					}
    				}
    			}
    			
    			// 自动跳到下一页
    			if(viewPager != null && isAutoSwitch && SettingManager.getInstance().isAutoNextEnabled()) {
    				// The pager does not move past the last page: with 10 pages, page 9 computes
    				// pos 10, which fails the check below.
    				int pos = viewPager.getCurrentItem() + 1;
					if (pos < viewPager.getAdapter().getCount()) {
						viewPager.setCurrentItem(pos);
					}
    			}
                break;
            case QType.TYPE_MULTI_CHOICE:
            case QType.TYPE_INDEFINITE_TERM_CHOICE:
                if (view.isChecked()) {
                    view.setChecked(false);
                    // Boxing makes remove() delete by value, not by list index; e.g. with [3, 0],
                    // tapping row 0 removes the 0 and leaves [3].
                    answerArray.remove(Integer.valueOf(position));
                } else{
                    view.setChecked(true);
                    answerArray.add(Integer.valueOf(position));
                }
                ExerciseDataConverter.setOptionAnswers(answer, answerArray);
                break;
            default: break;
        }
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	/**
	 * Called only for single-choice and judging clicks while isAutoShowAnswer is true.
	 */
	public void setOnShowAnswerListener(OnShowAnswerListener mOnShowAnswerListener) {
		this.mOnShowAnswerListener = mOnShowAnswerListener;
	}

    @Override
	public boolean isThemeEnable() {
		return true;
	}

	@Override
	public ThemePlugin getThemePlugin() {
		return ThemePlugin.getInstance();
	}

	@Override
	public void applyTheme() {
	}
}
