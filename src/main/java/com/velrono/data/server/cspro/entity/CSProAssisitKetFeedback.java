/*
 * Wraps the list of per-knowledge-point feedback beans in the field knowledgeList.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProAssisitKetFeedback {
    public List<CSProAssistKitFeedbackBean> knowledgeList;

}
