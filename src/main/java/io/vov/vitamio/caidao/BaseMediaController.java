/*
 * An abstract touch layer over a video player that turns swipes into seeking, screen brightness or
 * device volume changes, and turns double taps into play/pause. Each gesture starts in onDown,
 * which snapshots the starting brightness, volume and playback position. The first scroll or fling
 * then picks a mode from its direction and the side of the view it started on, and later events
 * keep that mode until the next down. Deltas are always measured from the down point rather than
 * added up step by step. Subclasses do the actual seek and apply the values on screen through the
 * abstract hooks. The finished seek is reported to an optional stats listener.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 播放器控制器基类，处理手势等
 *
 */
public abstract class BaseMediaController extends RelativeLayout {
    /**
     * When true, scroll and fling are ignored entirely, on top of the isGestureEnabled check.
     */
    protected boolean gesturesDisabled = false;

    private GestureDetector gestureDetector;
    /**
     * Holds one of modeNone, modeBrightness, modeVolume or modeSeek; it is reset to modeNone on
     * each down and locks the gesture once set.
     */
    private int gestureMode;
    private final int modeNone = 0;
    private final int modeBrightness = 2;
    private final int modeVolume = 3;
    private final int modeSeek = 4;
    /**
     * Filled in by onSizeChanged; they scale pixel deltas into seek time, brightness and volume.
     */
    private int viewWidth, viewHeight;
    private MotionEvent downEvent;
    /**
     * Seek scale in seconds for a swipe across the full view width, as computed by setTotalTime,
     * not the clip length.
     */
    private long totalTime;
    /**
     * startPosition is the playback position at touch down; seekPosition is the last target
     * computed by seekBy.
     */
    private long startPosition, seekPosition;
    private OnStatEventListener statListener;
    private final float seekSensitivity = 3.0f;
    /**
     * Public switch checked together with isSeekAllowed before a horizontal swipe may seek.
     */
    public boolean seekable = true;

    protected abstract long getCurrentProgress();

    protected abstract void refreshProgress();

    protected abstract void seekTo(long pos);

    /**
     * 快退快进
     *
     * @param pos      要定位到的进度
     * @param noDelay  是否立即执行
     */
    protected abstract void seekToSmooth(long pos, boolean noDelay);

    protected abstract void applyBrightness(float brightness);

    protected abstract void applyVolume(float volume);

    /**
     * Receives a stats event when a swipe seek finishes; reportStatEvent and reportStatEventText
     * forward to it only when one is set.
     */
    public interface OnStatEventListener {
        void onStatEvent(String logParam, long startPosition,
                         long endPosition);

        void onStatEventText(String logParam, String startPosition,
                             String endPosition);
    }

    /**
     * Snapshot taken at touch down so that every scroll event is applied relative to the gesture
     * start.
     */
    private int initBrightness;
    private int initVolume;
    private int maxVolume;
    /**
     * currentBrightness is on the manager's 0–255 scale; currentVolume is a percentage of
     * maxVolume.
     */
    private float currentBrightness;
    private float currentVolume;


    /**
     * Called from onDown, so it must run before any scroll in the same gesture; it also clears
     * gestureMode so the next scroll picks the mode again.
     */
    private void getInitSettingsValue() {
        initBrightness = brightnessManager.getLastBrightness();
        initVolume = volumeManager.getVolume();
        startPosition = getCurrentProgress();
        seekPosition = 0;
        gestureMode = modeNone;
        currentVolume = volumeManager.getVolume() * 100.0F / volumeManager.getMaxVolume();
    }

    /**
     * deltaY is the total vertical travel since down; an upward swipe is negative, so it raises
     * brightness.
     */
    private void setBrightness(float deltaY) {
        // A swipe over the full view height spans the whole brightness range; for example, with a
        // height of 1000 and deltaY -200, the change is -51.
        float maxCanUpdate = (deltaY * BrightnessManager.maxBrightness)
                / (float) viewHeight;
        // Continuing the example with initBrightness 100: 100 - (-51) = 151, then clamped to
        // 1..255 before applyBrightness.
        float brightness = initBrightness - maxCanUpdate;
        if (brightness > BrightnessManager.maxBrightness) {
            brightness = BrightnessManager.maxBrightness;
        }
        if (brightness < 1) {
            brightness = 1.0f;
        }
        currentBrightness = initBrightness - maxCanUpdate;
        brightnessManager.setBrightness(currentBrightness);
        applyBrightness(brightness);

        gestureMode = modeBrightness;
    }


    /**
     * Same scheme as setBrightness, applied to the device volume index from VolumeManager.
     */
    private void setVolume(float deltaY) {
        // The change is cut to whole volume steps; for example, with maxVolume 15, height 1500 and
        // deltaY -300, the change is -3, so an initial volume of 6 becomes 9.
        int maxCanUpdate = (int) ((deltaY * maxVolume) / (float) viewHeight);
        float volumeFloat = initVolume - maxCanUpdate;
        if (volumeFloat > maxVolume) {
            volumeFloat = maxVolume;
        }
        if (volumeFloat < 0) {
            volumeFloat = 0;
        }
        volumeManager.setVolume((int) (initVolume - maxCanUpdate));
        applyVolume(volumeFloat);
        // Converted to a percentage: 9 of 15 rounds to 60.
        currentVolume = Math.round(volumeFloat / maxVolume * 100);
        gestureMode = modeVolume;
    }

    public void restoreBrightness() {
        brightnessManager.restoreSystemBrightness();
    }

    /**
     * Last brightness set by a gesture or by setPlaySettingBrightness.
     */
    public float getCurrentBrightness() {
        return currentBrightness;
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    private BrightnessManager brightnessManager;
    private VolumeManager volumeManager;

    /**
     * 控制器是否可以改变系统设置，就是亮度与音量，缺省是可以的
     */
    public boolean enableChangesSettings = true;

    /**
     * Each constructor runs initControls, which creates the brightness manager and the gesture
     * detector.
     */
    public BaseMediaController(Context context) {
        super(context);
        initControls(context);
    }

    public BaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    public BaseMediaController(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initControls(context);
    }

    /**
     * Kept for the size math in seekBy, setBrightness and setVolume.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * Stores its own copy of the down event and finishes a scroll seek on lift before passing
     * every event to the gesture detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 滑动快进快退后抬起手指时，按按下位置到抬起位置的距离提交最终进度
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The previous copy is recycled before a new one is taken, so only one copy is held at
            // a time.
            if (downEvent != null) {
                downEvent.recycle();
            }
            // obtain makes a copy, because the framework may reuse the event object passed in.
            downEvent = MotionEvent.obtain(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP && seeking) {
            // seeking is set only by onScroll, so a gesture that ends in a fling is not committed
            // again here.
            seeking = false;
            seekBy(event.getX() - downEvent.getX(), true, true);
        }

        return gestureDetector.onTouchEvent(event);
    }


    public void setEnableChangesSettings(boolean enableChangesSettings) {
        this.enableChangesSettings = enableChangesSettings;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }


    protected void reportStatEvent(String logParam, long startPosition,
                                   long endPosition) {
        if (statListener != null) {
            statListener.onStatEvent(logParam, startPosition, endPosition);
        }
    }


    protected void reportStatEventText(String logParam, String startPosition,
                                       String endPosition) {
        if (statListener != null) {
            statListener.onStatEventText(logParam, startPosition, endPosition);
        }
    }


    public void setOnStatEventListener(OnStatEventListener listener) {
        statListener = listener;
    }


    /**
     * Records the value and sends it straight to the brightness manager, without going through
     * applyBrightness.
     */
    public void setPlaySettingBrightness(float brightness) {
        currentBrightness = brightness;
        brightnessManager.setBrightness(brightness);
    }


    /**
     * Only records the reported percentage; the device volume is not changed here.
     */
    public void setPlaySettingVolume(int volume) {
        currentVolume = volume;
    }

    private boolean seeking = false;

    // 是否能快进快退
    protected boolean isSeekAllowed() {
        // Default hook; subclasses can return false to block swipe seeking.
        return true;
    }

    /**
     * 手势识别，包括左右划动快进，右侧滑动调节音量，左侧滑动调节亮度，以及双击
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Mirrors onScroll: in modeNone it classifies the gesture, otherwise it continues the
        // locked mode, seeking with noDelay true.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if (gesturesDisabled || !isGestureEnabled()) {
                return true;
            }
            // A scroll earlier in the same gesture has usually set the mode already, so the fling
            // continues it.
            if (gestureMode == modeNone) {
                if (velocityX > velocityY) {
                    // seek
                    if (!isSeekAllowed() || !seekable) {
                        return true;
                    }
                    float xDiff = (e2.getX() - e1.getX());
                    seekBy(xDiff, true, false);
                } else if (e1.getX() < viewWidth / 2.0) {
                    // changebrightness
                    float yDiff = e2.getY() - e1.getY();
                    setBrightness(yDiff);
                } else {
                    // changevolume
                    float yDiff = e2.getY() - e1.getY();
                    setVolume(yDiff);
                }
            } else if (gestureMode == modeBrightness) {
                float yDiff = e2.getY() - e1.getY();
                setBrightness(yDiff);
            } else if (gestureMode == modeSeek) {
                float xDiff = e2.getX() - e1.getX();
                seekBy(xDiff, true, false);
            } else if (gestureMode == modeVolume) {
                float yDiff = e2.getY() - e1.getY();
                setVolume(yDiff);
            }

            return true;
        }

        // e1 is the down event and e2 the current one, so the differences are totals since down;
        // distanceX and distanceY are deltas since the previous event and only decide the
        // direction on the first scroll.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            if (gesturesDisabled || !isGestureEnabled()) {
                return true;
            }
            Log.d("BMC", "onScroll: " + gestureMode + " " + distanceX + " " + distanceY);
            // Horizontal movement wins when it is larger than vertical; otherwise the left half of
            // the view means brightness and the right half means volume.
            if (gestureMode == modeNone) {
                // 如果是快进模式
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    // seek
                    if (!isSeekAllowed() || !seekable) {
                        return true;
                    }
                    // Marks that onTouchEvent must commit the seek and report it on ACTION_UP.
                    seeking = true;
                    float xDiff = (e2.getX() - e1.getX());
                    seekBy(xDiff, false, false);
                }
                // 如果是音量或者亮度调节模式
                else if (e1.getX() < viewWidth / 2.0) {
                    // changebrightness
                    float yDiff = e2.getY() - e1.getY();
                    setBrightness(yDiff);
                } else {
                    // changevolume
                    float yDiff = e2.getY() - e1.getY();
                    setVolume(yDiff);
                }
            } else if (gestureMode == modeBrightness) {
                // 亮度调节模式
                float yDiff = e2.getY() - e1.getY();
                setBrightness(yDiff);
            } else if (gestureMode == modeSeek) {
                // 快进模式
                seeking = true;
                float xDiff = e2.getX() - e1.getX();
                seekBy(xDiff, false, false);
            } else if (gestureMode == modeVolume) {
                // 音量调节模式
                float yDiff = e2.getY() - e1.getY();
                setVolume(yDiff);
            }

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            performClick();
            return true;
        }

        // Returning true here is required for the detector to deliver later scroll and fling
        // callbacks.
        @Override
        public boolean onDown(MotionEvent e) {
            getInitSettingsValue();
            return true;
        }

        // Only isGestureEnabled is checked here, so gesturesDisabled does not block double tap.
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (isGestureEnabled()) {
                togglePlayPause();
            }
            return true;
        }

    };

    /**
     * 子类可重载
     */
    protected void togglePlayPause() {

    }

    /**
     * Scroll and fling need this to be true and gesturesDisabled to be false.
     */
    protected boolean isGestureEnabled() {
        // 控制滑动屏幕改变音量/亮度功能是否开启
        return enableChangesSettings;
    }

    /**
     * maxVolume is read once here and reused by every setVolume call.
     */
    private void initControls(Context context) {
        gestureMode = 0;
        brightnessManager = new BrightnessManager(context);
        volumeManager = VolumeManager.getInstance(context);
        maxVolume = volumeManager.getMaxVolume();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * 在原来的位置基础上加X像素的位置，以View宽度为全部视频时间计算
     *
     * @param dXPx        水平滑动的像素距离
     * @param noDelay     是否立即执行
     * @param fromTouchUp 是否由抬起手指触发，是则上报统计事件
     */
    private void seekBy(float dXPx, boolean noDelay, boolean fromTouchUp) {
        // totalTime is in seconds per full width, so ×1000 gives milliseconds; for example,
        // totalTime 240 with a swipe of half the width adds 120000 ms to startPosition.
        seekPosition = startPosition + (long) (totalTime
                * dXPx / viewWidth * 1000);
        seekToSmooth(seekPosition, noDelay);
        gestureMode = modeSeek;

        // Only the final commit on finger lift reports the start and end positions.
        if (fromTouchUp){
            reportStatEvent("滑动快进快退", startPosition, seekPosition);
        }

    }

    /**
     * The seek scale grows with the square root of the length: a 16‑minute clip gives sqrt(16)×60
     * = 240 seconds per full swipe, while a 45‑second clip gives 45.
     */
    protected void setTotalTime(long totalTime) {
        double totalMins = (float) (totalTime / 60000.0); // 视频总时间，分钟
        if (totalMins < 1) {
            // 如果播放时间小于1分钟，则按总秒数计算
            this.totalTime = (int) (totalTime / 1000.0f);
        } else {
            // 播放时间大于1分钟的，按播放时间的sqrt(时间（单位：分钟）)的60倍快进
            this.totalTime = (int) (Math.sqrt(totalMins) * 60);
        }

    }
}
