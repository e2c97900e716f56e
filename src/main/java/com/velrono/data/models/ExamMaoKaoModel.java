/*
 * Holder for electronic paper stages plus two separate StageMoKao lists, one for stages and one
 * for exams.
 */
package com.velrono.data.models;

import com.velrono.data.server.entity.StageEPaper;
import com.velrono.data.server.entity.StageMoKao;

import java.util.List;

public class ExamMaoKaoModel {
    public List<StageEPaper> ePapers;
    public List<StageMoKao> moKaoStages;
    public List<StageMoKao> moKaoExams;
}
