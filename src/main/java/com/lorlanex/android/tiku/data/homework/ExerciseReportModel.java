/*
 * Pairs a homework's info with the user's answers for an exercise report, and reports success only
 * when both parts are present.
 */
package com.lorlanex.android.tiku.data.homework;

import com.velrono.data.models.BaseResponseModel;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;

public class ExerciseReportModel extends BaseResponseModel {
    private HomeworkAnswer homeworkAnswer;
    private Homework homeinfo;

    public ExerciseReportModel(HomeworkAnswer homeworkAnswer, Homework homeinfo) {
        this.homeworkAnswer = homeworkAnswer;
        this.homeinfo = homeinfo;
    }

    public Homework getHomeinfo() {
        return homeinfo;
    }

    public HomeworkAnswer getHomeworkAnswer() {
        return homeworkAnswer;
    }

    @Override
    public boolean isSuccessful() {
        // Checked against the current fields, so a later setter call with null turns a successful
        // model into a failed one.
        return homeinfo != null && homeworkAnswer != null;
    }

    public void setHomeinfo(Homework homeinfo) {
        this.homeinfo = homeinfo;
    }

    public void setHomeworkAnswer(HomeworkAnswer homeworkAnswer) {
        this.homeworkAnswer = homeworkAnswer;
    }
}
