/*
 * Holds three plain int question counters: total, done and error totals.
 */
package com.lorlanex.android.tiku.model;

public class KnowledgeQuestionInfo {

    public int question_total;
    public int done_total;
    public int err_total;

}
