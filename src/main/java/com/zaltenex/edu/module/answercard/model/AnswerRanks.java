/*
 * Groups the ranked entry list with the current user's own rank entry.
 */
package com.zaltenex.edu.module.answercard.model;

import java.util.List;

public class AnswerRanks {
    public List<AnswerRankItem> questionCardRankLists;
    public AnswerRankItem userRank;
}
