/*
 * Callbacks for sound effect events, each naming the effect path and sound ID: load, unload,
 * start, resume, pause, stop and start of fading.
 */
package com.lorlator.mobile.venus;

import androidx.annotation.Keep;

@Keep
public interface ISoundNotify {
    /**
     * Only load returns a value, a boolean result for the effect.
     */
    public boolean onLoad(String effectPath, int soundID);
    public void onUnLoad(String effectPath, int soundID);
    public void onStart(String effectPath, int soundID, int playTime);
    public void onResume(String effectPath, int soundID);
    public void onPause(String effectPath, int soundID);
    public void onStop(String effectPath, int soundID);
    public void onStartFading(String effectPath, int soundID, float fadeTime, float fadeScope);
}
