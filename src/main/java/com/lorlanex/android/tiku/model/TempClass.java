/*
 * Pairs a course id with a list of TempLesson records and has no logic.
 */
package com.lorlanex.android.tiku.model;

import java.util.List;

public class TempClass {
    public int course_id;
    public List<TempLesson> lessons;
}
