/*
 * Shows a score report header: a donut progress arc, the right, wrong and unanswered counts, and
 * either a score or a description line. Either initHeader overload fills the text views at once
 * and queues a message. One second later that message animates the arc from 0 to the correct
 * percentage. When that 200 ms animation ends, updateInfo sets the score text and scales the count
 * views in one after another. Only the float-score overload sets mIsPaper to true, which picks the
 * score format and the order of the count animations. Theme colours are applied each time the view
 * is attached to a window.
 */
package com.lorlanex.android.tiku.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;

import java.lang.ref.WeakReference;

public class ExerciseReportHeader extends RelativeLayout implements IThemable {

	private MyDonutProgress mDonutProgress;
	private TextView mTvDesc, mTvScore, mTvWrongCount, mTvUnanswerCount,
			mTvRightCount;
	private View mScorePanel, mBg;

	private int mTotal, mCorrect, mWrong;

	private float mScore;

	private boolean mIsPaper;
	
	private String mDesc;
	
	/**
	 * While true, as it starts, updateHeader leaves the score text alone, so the score first
	 * appears when freezeTvScore runs after the arc animation.
	 */
	private boolean mFirstStart = true;
	
	private UIHandler mHandler;
	
	private static final int MSG_UPDATE_PROGRESS = 1;
	private static final int MSG_UPDATE_INFO = 2;
	
	/**
	 * Holds the header only weakly, so a delayed message still in the queue does not keep a
	 * detached header alive; if the header has been collected, the message is dropped.
	 */
	private static class UIHandler extends Handler {
		private WeakReference<ExerciseReportHeader> mReference;

		public UIHandler(ExerciseReportHeader view) {
			mReference = new WeakReference<ExerciseReportHeader>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ExerciseReportHeader exerciseReportHeader = mReference.get();
			if (null == exerciseReportHeader) {
				return;
			}
			
			switch (msg.what) {
			case MSG_UPDATE_PROGRESS:
				exerciseReportHeader.updateProgress();
				break;
			case MSG_UPDATE_INFO:
				break;
			}
		}
	}

	public ExerciseReportHeader(Context context) {
		super(context);
		init();
	}

	public ExerciseReportHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExerciseReportHeader(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@TargetApi(21)
	public ExerciseReportHeader(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * Runs from every constructor: inflates the layout into this view and then looks up the
	 * children. The count views start INVISIBLE so they keep their layout space and appear only
	 * when updateInfo scales them in.
	 */
	private void init() {
		mHandler = new UIHandler(ExerciseReportHeader.this);
		LayoutInflater.from(getContext()).inflate(R.layout.view_report_header,
				this, true);

		mScorePanel = findViewById(R.id.score_panel);
		mBg = findViewById(R.id.rlyt_arc);
		mDonutProgress = (MyDonutProgress) findViewById(R.id.donut_progress);
		mTvDesc = (TextView) findViewById(R.id.tv_desc);
		mTvScore = (TextView) findViewById(R.id.tv_score);
		mTvWrongCount = (TextView) findViewById(R.id.tv_wrong);
		mTvUnanswerCount = (TextView) findViewById(R.id.tv_unanswer);
		mTvRightCount = (TextView) findViewById(R.id.tv_right);
		mTvUnanswerCount.setVisibility(View.INVISIBLE);
		mTvWrongCount.setVisibility(View.INVISIBLE);
		mTvRightCount.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Applied here rather than in init so the colours match the theme that is current at each
		// attach.
		applyTheme();
	}
	
	/**
	 * 初始化报告头部数据
	 */
	public void initHeader(int total, int correct, int wrong, String desc) {
		mTotal = total;
		mCorrect = correct;
		mWrong = wrong;
		mDesc = desc;

		// The unanswered count is derived as total minus correct minus wrong, e.g. 20, 12 and 5
		// give 3.
		updateHeader(total, correct, wrong, desc);
		// Runs updateProgress through the handler after 1000 ms; calling initHeader again before
		// then queues a second run.
		mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
	}

	/**
	 * Writes the final score: the correct count for an exercise report, or mScore for a paper. A
	 * whole score is printed without its decimal part, e.g. 85.0 shows as 85 and 85.5 as 85.5.
	 */
	private void freezeTvScore() {
		if (!mIsPaper) {
			mTvScore.setText(String.valueOf(mCorrect));
		} else {
			if (Math.floor(mScore) == Math.ceil(mScore)) {
				mTvScore.setText(String.valueOf((int) mScore));
			} else {
				mTvScore.setText(String.valueOf(mScore));
			}
		}
	}

	/**
	 * 初始化报告头部数据
	 */
	public void initHeader(int total, int correct, int wrong, float score) {
		mTotal = total;
		mCorrect = correct;
		mWrong = wrong;
		mScore = score;

		updateHeader(total, correct, wrong, score);

		// Set after the fields so that freezeTvScore and updateInfo, which run later from the
		// delayed message, take the paper path.
		mIsPaper = true;

		mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
	}

	private void updateHeader(int total, int correct, int wrong, String desc) {
		if (!mFirstStart) {
			mTvScore.setText(String.valueOf(correct));
		}
		mTvWrongCount.setText(String.valueOf(wrong));
		mTvUnanswerCount.setText(String.valueOf(total - correct - wrong));
		mTvDesc.setText(desc);
		mTvRightCount.setText(String.valueOf(correct));
		mScorePanel.setVisibility(View.GONE);
		LogUtils.dString(this, desc);
	}

	private void updateHeader(int total, int correct, int wrong, float score) {
		if (!mFirstStart) {
			mTvScore.setText(String.valueOf(score));
		} 
		mTvWrongCount.setText(String.valueOf(wrong));
		mTvUnanswerCount.setText(String.valueOf(total - correct - wrong));
		mTvRightCount.setText(String.valueOf(correct));
		// The paper variant hides the description line instead of filling it.
		mTvDesc.setVisibility(View.GONE);
	}

	/**
	 * Gives the arc the raw counts and labels it with the integer percentage, e.g. max 40 and
	 * progress 30 show 75; max must not be 0.
	 */
	private void updateArc(int max, int progress, int wrong) {
		mDonutProgress.setMax(max);
		mDonutProgress.setProgress(progress);
		mDonutProgress.setText(String.valueOf(progress * 100 / max));
	}

	/**
	 * With max 100, the arc value is the integer correct percentage, e.g. 7 of 10 gives 70, and
	 * fractions are truncated, so 2 of 3 gives 66. ObjectAnimator reaches the arc through its
	 * setProgress setter, derived from the "Progress" property name.
	 */
	private void updateProgress() {
		mDonutProgress.setMax(100);
		int progress = (int) ((mCorrect / (float) mTotal) * 100);
		ObjectAnimator o = ObjectAnimator.ofInt(mDonutProgress, "Progress", 0,
				progress);
		o.setDuration(200);
		o.setInterpolator(new DecelerateInterpolator());
		// Chains the second stage, so the score text and count animations start only once the arc
		// has finished.
		o.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				updateInfo();
			}

		});
		o.start();
	}

	/**
	 * Each count view is made VISIBLE and then scales from 0 to full size about its centre over
	 * 700 ms.
	 */
	private void updateInfo() {
		if (!mIsPaper) {
			freezeTvScore();
			// 做题报告
			AnimationSet wSet = new AnimationSet(true);
			ScaleAnimation wScaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, 
					   Animation.RELATIVE_TO_SELF, 0.5f);  
			wScaleAnim.setDuration(700);
			wSet.addAnimation(wScaleAnim);
			mTvWrongCount.setVisibility(View.VISIBLE);
			mTvWrongCount.startAnimation(wSet);
			
			AnimationSet rSet = new AnimationSet(true);
			ScaleAnimation rScaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, 
					   Animation.RELATIVE_TO_SELF, 0.5f);  
			rScaleAnim.setDuration(700);
			rSet.addAnimation(rScaleAnim);
			mTvRightCount.setVisibility(View.VISIBLE);
			mTvRightCount.startAnimation(rSet);
			
            postDelayed(new Runnable() {
				
				@Override
				public void run() {
					AnimationSet uSet = new AnimationSet(true);
					ScaleAnimation uScaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, 
							   Animation.RELATIVE_TO_SELF, 0.5f);  
					uScaleAnim.setDuration(700);
					uSet.addAnimation(uScaleAnim);
					mTvUnanswerCount.setVisibility(View.VISIBLE);
					mTvUnanswerCount.startAnimation(uSet);
				}
			}, 1000);
		} else {
			// Paper: the right count grows first, the wrong count at 1000 ms and the unanswered
			// count at 2000 ms, with both delays measured from this call.
			freezeTvScore();

			AnimationSet rSet = new AnimationSet(true);
			ScaleAnimation rScaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, 
					   Animation.RELATIVE_TO_SELF, 0.5f);  
			rScaleAnim.setDuration(700);
			rSet.addAnimation(rScaleAnim);
			mTvRightCount.setVisibility(View.VISIBLE);
			mTvRightCount.startAnimation(rSet);
			
            postDelayed(new Runnable() {
				
				@Override
				public void run() {
					AnimationSet wSet = new AnimationSet(true);
					ScaleAnimation wScaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, 
							   Animation.RELATIVE_TO_SELF, 0.5f);  
					wScaleAnim.setDuration(700);
					wSet.addAnimation(wScaleAnim);
					mTvWrongCount.setVisibility(View.VISIBLE);
					mTvWrongCount.startAnimation(wSet);
				}
			}, 1000);
			
            if (mIsPaper) {
            	// 答题卡
            	postDelayed(new Runnable() {
    				
    				@Override
    				public void run() {
    					AnimationSet uSet = new AnimationSet(true);
    					ScaleAnimation uScaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, 
    							   Animation.RELATIVE_TO_SELF, 0.5f);  
    					uScaleAnim.setDuration(700);
    					uSet.addAnimation(uScaleAnim);
    					mTvUnanswerCount.setVisibility(View.VISIBLE);
    					mTvUnanswerCount.startAnimation(uSet);
    				}
    			}, 2000);
            }
		}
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
	 * The description colours go through the theme plugin; the donut's stroke and text colours are
	 * set directly, to the day colours or otherwise the night colours.
	 */
	@Override
	public void applyTheme() {
		getThemePlugin().applyBackgroundColor(mTvDesc, R.color.report_ad_bg);
		getThemePlugin().applyTextColor(mTvDesc, R.color.report_ad_text);

		if (getThemePlugin().getTheme() == ThemePlugin.THEME.DAY) {
			// 日间
			mDonutProgress.setFinishedStrokeColor(getResources().getColor(
					R.color.primary_color));
			mDonutProgress.setUnfinishedStrokeColor(Color.parseColor("#cccccc"));
			mDonutProgress.setTextColor(getResources().getColor(
					R.color.primary_color));
			mDonutProgress.setSubTextColor(getResources().getColor(
					R.color.primary_color));
		} else {
			// 夜间
			mDonutProgress.setFinishedStrokeColor(getResources().getColor(
					R.color.common_right_status_color));
			mDonutProgress.setUnfinishedStrokeColor(Color.parseColor("#B4B4B4"));
			mDonutProgress.setTextColor(getResources().getColor(
					R.color.common_right_status_color));
			mDonutProgress.setSubTextColor(Color.parseColor("#e3e3e3"));
		}
	}
}
