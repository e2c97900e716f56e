/*
 * Carries a homework submission result as public fields read directly, with no getters. It holds
 * report text, accuracy, per-answer details, and a feedback list of knowledge entries nested one
 * level down.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.velrono.data.server.entity.AnswerDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProSubmitAnswerRes extends BaseRes {

    public CSProHomeworkResult data;

    public class CSProHomeworkResult {
        public String report_text;
        public int accuracy;
        public List<AnswerDetail> answerList;
        public CSProAssistKitList feedback;

        public class CSProAssistKitList {
            public List<CSProAssistKitFeedbackBean> knowledgeList;
        }
    }
}
