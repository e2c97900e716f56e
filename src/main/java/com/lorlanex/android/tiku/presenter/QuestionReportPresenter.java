/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.lorlanex.android.tiku.presenter;

public class QuestionReportPresenter {
}
