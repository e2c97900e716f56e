/*
 * Holds the home screen's chapter-practice record as three independent values: an integer
 * progress, a completion flag and the last exercise returned by the server. Setters store values
 * as given with no checks, so any progress value and a null last exercise pass straight through.
 */
package com.lorlanex.android.tiku.ui.home.index.model;

import com.lorlanex.android.tiku.ui.home.index.response.UserLastChapterExerciseRes;

public class HomeChapterRecordModel {

    private int progress;

    private boolean complete;

    private UserLastChapterExerciseRes.DataBean lastExercise;

    public int getProgress() {
        return progress;
    }

    public UserLastChapterExerciseRes.DataBean getLastExercise() {
        return lastExercise;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setLastExercise(UserLastChapterExerciseRes.DataBean lastExercise) {
        this.lastExercise = lastExercise;
    }
}
