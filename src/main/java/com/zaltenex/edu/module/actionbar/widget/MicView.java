/*
 * ImageView for a microphone button that switches between on and off mic images and, while sound
 * is active, an animated WaveDrawable whose level follows the volume. Every constructor starts
 * from the on image.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.WaveDrawable;

public class MicView extends ImageView  {

    private WaveDrawable waveDrawable;

    private void setDefaultImage() {
        setImageResource(R.drawable.lc_btn_on_mic);
    }

    public MicView(Context context) {
        super(context);
        setDefaultImage();
    }

    private void releaseWave() {
        if (waveDrawable != null) {
            waveDrawable.stop();
            waveDrawable = null;
        }
    }

    public void showOffState() {
        setImageResource(R.drawable.lc_btn_off_mic);
        releaseWave();
    }

    public void showWave() {
        // The wave is created once and reused until releaseWave drops it.
        if (waveDrawable == null) {
            waveDrawable = new WaveDrawable(getContext(), R.drawable.lc_btn_on_mic);
        }
        setImageDrawable(waveDrawable);
    }

    public void stopWave() {
        // Stops and drops the wave without changing the displayed image.
        releaseWave();
    }

    public void setVolume(int volume) {
        Drawable drawable = this.waveDrawable;
        if (drawable != null) {
            // Drawable levels run from 0 to 10000, so volume 0 to 100 covers the full range;
            // volume 40 sets level 4000. Ignored while no wave exists.
            drawable.setLevel(volume * 100);
        }
    }

    public MicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDefaultImage();
    }

    public MicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultImage();
    }

}
