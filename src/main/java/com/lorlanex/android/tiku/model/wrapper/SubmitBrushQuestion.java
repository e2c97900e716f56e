/*
 * Carries a single nullable user homework id for submitting brushed questions.
 */
package com.lorlanex.android.tiku.model.wrapper;

public class SubmitBrushQuestion {

    public Long user_homework_id;
}
