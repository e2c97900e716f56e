/*
 * Splits lessons into old and new lists, read from JSON by Gson.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.tiku.model.TempLesson;

import java.util.List;

public class LessonCategory {

    @SerializedName(value = "old")
    public List<TempLesson> old;

    /**
     * The JSON key is new, a Java keyword, so the field is named newdata and mapped through
     * SerializedName.
     */
    @SerializedName(value = "new")
    public List<TempLesson> newdata;
}
