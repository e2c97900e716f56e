/*
 * Marker row for the clock-in ranking list when there is nothing to show; it carries no data and
 * reports the empty-state layout id as its type.
 */
package com.lorlanex.android.tiku.ui.dayexercise.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

/**
 * Describe: 打卡排行榜空数据model
 */
public class DayExerciseRankEmptyModel implements Visitable {
    public static final int LAYOUT_ID = R.layout.layout_day_exercise_rank_empty;

    @Override
    public int type() {
        return LAYOUT_ID;
    }
}
