package com.lorlanex.android.tiku.ui.exercise;

import android.content.Context;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.PrefUtils;

/**
 * 做题设置: the answer-page settings in memory (auto switch to the next question, show the answer
 * after answering, recitation mode), loaded from the preferences and kept in step by the setting
 * window.
 */
public class SettingManager {

    private static final SettingManager INSTANCE = new SettingManager();

    private boolean loaded;
    private boolean active;
    private boolean autoSwitch;
    private boolean showAnswer;
    private boolean recitation;

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the saved settings; the answer page calls it when it opens.
     */
    public void init(Context context) {
        autoSwitch = PrefUtils.INSTANCE.isAutoSwitch(context);
        showAnswer = PrefUtils.INSTANCE.isShowAnswer(context);
        recitation = PrefUtils.INSTANCE.isRecitation(context);
        loaded = true;
        active = true;
    }

    /**
     * Marks whether an answer page is using the settings; they are loaded on first use.
     */
    public void setActive(boolean active) {
        if (active && !loaded) {
            init(TikuApp.getInstance2());
        }
        this.active = active;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public void setRecitation(boolean recitation) {
        this.recitation = recitation;
    }

    /**
     * Go to the next question once an answer is chosen (never in recitation mode).
     */
    public boolean isAutoNextEnabled() {
        return active && autoSwitch && !recitation;
    }

    public boolean isAutoNextQuestion() {
        return isAutoNextEnabled();
    }

    /**
     * Show the answer as soon as the user has answered.
     */
    public boolean isAutoShowAnswer() {
        return active && showAnswer;
    }

    public boolean isShowAnswerImmediately() {
        return isAutoShowAnswer();
    }

    /**
     * Show every answer before answering (recitation mode).
     */
    public boolean isShowAnswer() {
        return active && recitation;
    }
}
