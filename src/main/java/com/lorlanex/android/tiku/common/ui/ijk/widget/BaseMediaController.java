/*
 * Turns touch gestures on a player overlay into taps and brightness, volume and seek changes,
 * leaving the player-specific work to subclasses. A press snapshots the starting brightness,
 * volume and progress. The first movement past the touch slop fixes one gesture mode for the rest
 * of the touch, and each later move recomputes the value from that snapshot plus the total offset.
 * On release a tap clicks the view and a horizontal drag seeks, then subclasses get
 * onChangeCompleted before the state is reset.
 */
package com.lorlanex.android.tiku.common.ui.ijk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import io.vov.vitamio.caidao.BrightnessManager;

public abstract class BaseMediaController extends RelativeLayout {

	/**
	 * 当前controller的touch模式 ： tap ， 亮度调节 ， 声音调节 ， 进度调节
	 */
	private int mTouchMode;
	/**
	 * TAP_TIMEOUT is set by CheckForTap when the finger stays still past the long-press timeout,
	 * so the release no longer counts as a click.
	 */
	private final int TOUCH_MODE_TAP = 0;
	private final int TOUCH_MODE_TAP_TIMEOUT = 1;
	private final int TOUCH_MODE_ADJUST_BRIGHTNESS = 2;
	private final int TOUCH_MODE_ADJUST_VOLUME = 3;
	private final int TOUCH_MODE_ADJUST_PROGRESS = 4;

	private float mDownX;
	private float mDownY;
	/**
	 * touch事件在横向与纵向移动的阈值，若竖向移动小于横向移动的VALVE倍，则判定为快进快退
	 */
	private final float VALVE = 2.0F;

	private CheckForTap mPendingCheckForTap;

	private int mTouchSlop;
	private boolean isMoving;
	private int mInitBrightness;
	private int mInitVolume;
	/**
	 * 进度初始值
	 */
	private long mInitProgress;
	/**
	 * 快进后退的进度
	 */
	private long mForwardOrBackwardProgress;
	/**
	 * 进度调节的倍数因数
	 */
	private long mProgressForwardFactor;

	/**
	 * View size from onSizeChanged; swipes are scaled by it, so it stays 0 until the first layout.
	 */
	private int mWidth;
	private int mHeight;
	
	private VolumeManager mVolumeManager;
	private BrightnessManager mBrightnessManager;
	
	private int mMaxVolume;

	private boolean mMovable;

	public BaseMediaController(Context context) {
		super(context);
		init(context);
	}

	public BaseMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseMediaController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context){
		mTouchMode = TOUCH_MODE_TAP;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mBrightnessManager = new BrightnessManager(context);
		mVolumeManager = new VolumeManager(context);
		mMaxVolume = mVolumeManager.getMaxVolume();
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;
	}

	@Override
	public boolean onTouchEvent(android.view.MotionEvent event) {
		if(!isEnabled()){
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = event.getX();
				mDownY = event.getY();
				if (mPendingCheckForTap == null) {
					mPendingCheckForTap = new CheckForTap();
				}
				// Arms the tap timeout; movement past the slop or a release as a tap removes it.
				postDelayed(mPendingCheckForTap, ViewConfiguration.getLongPressTimeout());
				getInitSettingsValue();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaX = event.getX() - mDownX;
				float deltaY = event.getY() - mDownY;
				// The mode is chosen once per touch; after that, moves only update the chosen
				// value.
				if (!isMoving) { // 判断是否移动了
					tendToMove(deltaX, deltaY);
				}
				if (isMoving) {
					switch (mTouchMode) {
						case TOUCH_MODE_ADJUST_BRIGHTNESS:
							setBrightness(deltaY);
							break;
	
						case TOUCH_MODE_ADJUST_VOLUME:
							setVolume(deltaY);
							break;
	
						case TOUCH_MODE_ADJUST_PROGRESS:
							setForwardOrBackwardProgress(deltaX);
							break;
						default:
							break;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// Only a touch that neither moved nor timed out is a click.
				if (mTouchMode == TOUCH_MODE_TAP) {
					removeTapCallBack();
					performClick();
				} else if (mTouchMode == TOUCH_MODE_ADJUST_PROGRESS) {
					seekTo(mForwardOrBackwardProgress);
				}
				onChangeCompleted();
				reset();
				// The user's brightness is saved only if the gesture changed it from the value at
				// press.
				if(mBrightnessManager.getLastBrightness() != mInitBrightness){
					mBrightnessManager.saveUserBrightness();
				}
				break;

		}
		return true;
	};

	private void getInitSettingsValue() {
		mInitBrightness = mBrightnessManager.getLastBrightness();
		mInitVolume = mVolumeManager.getCurrentVolume();
		mInitProgress = getCurrentProgress();
		mForwardOrBackwardProgress = 0;
	}

	protected abstract long getCurrentProgress();
	
	protected abstract void onChangeCompleted();

	protected abstract void onBrightnessChanged(float brightness);
	
	protected abstract void onVolumeChanged(float volume);
	
	protected abstract void seekTo(long forward);
	
	protected abstract void onProgressChanged(long progress);
	
	private void removeTapCallBack(){
		if(mPendingCheckForTap != null){
			removeCallbacks(mPendingCheckForTap);
		}
	}
	
	protected void setTotalTime(long duration){
		double minutes = (float) (duration / (1000D * 60));
		// Seconds a full-width swipe covers: the video length itself under one minute, otherwise
		// sqrt(minutes) * 60, e.g. 100 minutes gives 600 seconds; it is 0 until this is called, so
		// swipes cannot seek before then.
		double forwardFactor = (minutes < 1 ? (float) duration / 1000 : Math.sqrt(minutes) * 60);
		mProgressForwardFactor = (int) forwardFactor;
	}
	
	private void setForwardOrBackwardProgress(float xScroll) {
		// Scales the horizontal offset to milliseconds: factor 600 on a 1920-pixel view with a
		// 960-pixel swipe moves 300000 ms, five minutes, from the starting progress; a leftward
		// swipe gives a negative offset.
		long forwardForMoveMent = (long) (mProgressForwardFactor * xScroll / mWidth * 1000);
		mForwardOrBackwardProgress = mInitProgress + forwardForMoveMent;
		onProgressChanged(mForwardOrBackwardProgress);
	}

	private void setVolume(float deltaY) {
		// A downward drag (positive deltaY) lowers volume and a full-height drag covers the whole
		// range, e.g. max 15, height 1080, a 540-pixel drag down gives 7 steps, so 10 becomes 3.
		int index = (int) (mMaxVolume * deltaY / mHeight);
		float targetVolume = mInitVolume - index;

		if (targetVolume > mMaxVolume) {
			targetVolume = mMaxVolume;
		}
		if (targetVolume < 0) {
			targetVolume = 0;
		}
		// The manager gets the difference as computed, while only the callback gets the value
		// clamped to 0..max.
		mVolumeManager.setVolume(mInitVolume - index);
		onVolumeChanged(targetVolume);
	}
	

	private void setBrightness(float deltaY) {
		// Same scaling as volume over 0..255; the callback value is clamped to 1..255.
		float index = 255 * deltaY / mHeight;
		float brightness = mInitBrightness - index;

		if (brightness > 255) {
			brightness = 255;
		}

		if (brightness < 1) {
			brightness = 1;
		}

		mBrightnessManager.setBrightness(mInitBrightness - index);
		onBrightnessChanged(brightness);
	}

	private void tendToMove(float deltaX, float deltaY) {
		// Compares squared distance with squared slop to avoid a square root; the int cast
		// truncates the squared distance.
		isMoving = (int) (deltaX * deltaX + deltaY * deltaY) > mTouchSlop * mTouchSlop;
		if (isMoving) {
			removeTapCallBack();
			if (Math.abs(deltaY) < VALVE * Math.abs(deltaX)) {
				mTouchMode = TOUCH_MODE_ADJUST_PROGRESS; // 快进快退
			} else {
				// A vertical drag adjusts brightness on the left half of the view and volume on
				// the right.
				mTouchMode = mDownX < mWidth / 2D ? TOUCH_MODE_ADJUST_BRIGHTNESS : TOUCH_MODE_ADJUST_VOLUME;
			}
		}
	}
	
	private void reset(){
		isMoving = false;
		mTouchMode = TOUCH_MODE_TAP;
	}

	private class CheckForTap implements Runnable {
		public void run() {
			// Only a still touch times out; a touch already in a gesture mode keeps it.
			if (mTouchMode == TOUCH_MODE_TAP) {
				mTouchMode = TOUCH_MODE_TAP_TIMEOUT;
			}
		}
	}

}
