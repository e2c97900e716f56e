/*
 * Renders one option row: a CheckedTextView letter badge next to an ImageTextView holding the
 * option content. setModel stores an OptionWrapper and a mode flag, binds the content, then styles
 * the badge through applyTheme. In answering mode the badge uses state selectors, so its checked
 * state alone changes its look, and OptionPanel reads and toggles that state. In answer mode the
 * badge gets fixed drawables chosen by the wrapper's isRight value. When the user picked the
 * option, the badge text is cleared.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.ContentProxy;
import com.lorlanex.android.tiku.model.QType;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class OptionView extends RelativeLayout implements IThemable {
    /**
     * Result states stored in OptionWrapper.isRight; ISRIGHT_UNCHECK is also the value used in
     * answering mode.
     */
    public static final int ISRIGHT_UNCHECK = -1;
    public static final int ISRIGHT_FALSE = 0;
    public static final int ISRIGHT_HALF_TRUE = 1;
    public static final int ISRIGHT_TRUE = 2;
	
	private final String A = "A";
	private final String B = "B";
	private final String C = "C";
	private final String D = "D";
	private final String E = "E";
	
	private CheckedTextView mChkTvIcon;
    private ImageTextView mItvContent;
    private OptionWrapper mOptionWrapper;
    private boolean mShowAnswer;
    
    public OptionView(Context context) {
        super(context);
        init(context);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
	public boolean isThemeEnable() {
		return true;
	}

	@Override
	public ThemePlugin getThemePlugin() {
		return ThemePlugin.getInstance();
	}
    
    /**
     * Inflates the row layout into this view and starts unchecked. No wrapper exists yet, so
     * getType and applyTheme must wait until setModel has run.
     */
    public void init(Context context) {
    	LayoutInflater.from(context).inflate(R.layout.view_choice_question_option, this, true);
    	
    	mChkTvIcon = (CheckedTextView) findViewById(R.id.chktv_option_icon);
    	mItvContent = (ImageTextView) findViewById(R.id.itv_option_content);
        setChecked(false);
    }

	public boolean isChecked() {
		return mChkTvIcon.isChecked();
	}
	
	public void setChecked(boolean checked) {
        mChkTvIcon.setChecked(checked);
    }
    
    public int getType() {
    	return mOptionWrapper.qtype;
    }
    
	/**
	 * A null wrapper is ignored and the previous model stays in place. Content is bound before the
	 * badge is styled.
	 */
	public void setModel(OptionWrapper wrapper, boolean showAnswer) {
		if (wrapper == null) {
			return;
		}
		mOptionWrapper = wrapper;
		mShowAnswer = showAnswer;
		
		showContent();
		applyTheme();
	}
	
	/**
	 * The ContentProxy is created once and stored on the Option itself, so binding the same option
	 * again reuses it, pointed at this row's content view.
	 */
	private void showContent() {
		Question.Option option = mOptionWrapper.option;
		if (option == null) {
			return;
		}
        if(option.contentProxy == null) {
        	option.contentProxy = new ContentProxy(option.content);
		}
		option.contentProxy.setView(mItvContent);
	}

	/**
	 * In answering mode the badge shows option.seq with selector drawables, and qtype values not
	 * listed get no badge styling. In answer mode one of the show methods sets drawables from
	 * isRight. The answering branch dereferences mOptionWrapper, so this must run after setModel.
	 */
	@Override
	public void applyTheme() {
		getThemePlugin().applyBackground(this, R.drawable.selector_option_item_bg);
		mItvContent.applyTheme();
		
		if (!mShowAnswer) {
			mChkTvIcon.setText(mOptionWrapper.option.seq);
			switch (mOptionWrapper.qtype) {
				case QType.TYPE_SINGLE_CHOICE: // 单选
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.selector_choice_option);
	                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
					break;
				
				case QType.TYPE_MULTI_CHOICE: // 多选
				case QType.TYPE_INDEFINITE_TERM_CHOICE:
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.selector_mult_choice_option);
	                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
					break;
				case QType.TYPE_JUDGING:
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.selector_choice_option);
	                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
					break;
				default:
					break;
			}
		}else {
			if(mOptionWrapper != null){
				switch (mOptionWrapper.qtype) {
				case QType.TYPE_SINGLE_CHOICE:
					showSingleChoice();
					break;
				case QType.TYPE_MULTI_CHOICE:
					showMultipleChoice();
					break;
				case QType.TYPE_JUDGING:
					showJudging();
					break;
				case QType.TYPE_INDEFINITE_TERM_CHOICE:
					showMultipleChoice();
				default:
					break;
				}
			}
		}
	}

	/**
	 * The badge shows the letter for the index, e.g. index 1 gives "B". The letter is cleared for
	 * options the user picked, so the drawable alone marks them. Only TRUE, FALSE and UNCHECK are
	 * handled; any other isRight value leaves just the letter.
	 */
	private void showSingleChoice() {
		mChkTvIcon.setText(String.valueOf((char)('A' + mOptionWrapper.index)));
        // 最终答案
        switch (mOptionWrapper.isRight) {
			case ISRIGHT_TRUE:
				if (mOptionWrapper.isUserAnswer()) {
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true_user);
					mChkTvIcon.setText(null);
				} else {
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true);
					getThemePlugin().applyTextColor(mChkTvIcon, R.color.dn_answer_right_text_color);
				}
				mChkTvIcon.setChecked(true);
				break;
			case ISRIGHT_FALSE:
				getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_false_user);
				mChkTvIcon.setText(null);
				mChkTvIcon.setChecked(true);
				break;
			case ISRIGHT_UNCHECK:
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_unchecked);
                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                mChkTvIcon.setChecked(false);
				break;
			default:
				break;
        }
	}
	
	/**
	 * Uses the same scheme as showSingleChoice with the multi-choice drawables. ISRIGHT_HALF_TRUE
	 * is handled too and reuses the drawable of a correct user pick.
	 */
	private void showMultipleChoice() {
		mChkTvIcon.setText(String.valueOf((char)('A' + mOptionWrapper.index)));
	    // 最终答案
	    switch (mOptionWrapper.isRight) {
			case ISRIGHT_TRUE:
				if (mOptionWrapper.isUserAnswer()) {
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_true_user);
                    mChkTvIcon.setText(null);
				} else {
					getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_true);
					getThemePlugin().applyTextColor(mChkTvIcon, R.color.dn_answer_right_text_color);
				}
				mChkTvIcon.setChecked(true);
				break;
			case ISRIGHT_FALSE:
				getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_false);
				mChkTvIcon.setText(null);
				mChkTvIcon.setChecked(true);
				break;
			case ISRIGHT_UNCHECK:
                getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_unchecked);
                getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
                mChkTvIcon.setChecked(false);
				break;
	    		
			case ISRIGHT_HALF_TRUE:
				getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_muti_option_checked_true_user);
			    mChkTvIcon.setText(null);
				mChkTvIcon.setChecked(true);
			    break;
			default:
				break;
	    }
	}
	
	/**
	 * Uses the same states and drawables as showSingleChoice.
	 */
	private void showJudging() {
		mChkTvIcon.setText(String.valueOf((char)('A' + mOptionWrapper.index)));
        // 最终答案
        switch (mOptionWrapper.isRight) {
		case ISRIGHT_TRUE:
			if (mOptionWrapper.isUserAnswer()) {
				getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true_user);
				mChkTvIcon.setText(null);
			} else {
				getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_true);
				getThemePlugin().applyTextColor(mChkTvIcon, R.color.dn_answer_right_text_color);
			}
			mChkTvIcon.setChecked(true);
			break;
		case ISRIGHT_FALSE:
			getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_checked_false_user);
            mChkTvIcon.setText(null);
			mChkTvIcon.setChecked(true);
			break;
		case ISRIGHT_UNCHECK:
            getThemePlugin().applyBackground((View) mChkTvIcon, R.drawable.bg_question_option_unchecked);
            getThemePlugin().applyTextColor(mChkTvIcon, R.drawable.selector_choice_option_text);
            mChkTvIcon.setChecked(false);
			break;
		default:
			break;
        }
	}
	
    private void setJudgingRes(int normalRes, int checkedRes) {
        if (mOptionWrapper.index == 0) {
        	mChkTvIcon.setBackgroundResource(normalRes);
        } else {
        	mChkTvIcon.setBackgroundResource(checkedRes);
        }
    }
}
