/*
 * Turns paper records into a comma-joined string of distinct paper ids, and builds a
 * PaperRecordItem from the PaperInfo that matches a given paper id.
 */
package com.lorlanex.android.tiku.dataconverter;

import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.model.PaperRecord;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;

import java.util.ArrayList;
import java.util.List;

public class PaperRecordConverter {
    public static String joinPaperIds(List<PaperRecord> paperRecordList) {
        List<Integer> paperIds = new ArrayList<>();
        StringBuilder paperIdSb = new StringBuilder();
        for (PaperRecord paperRecord : paperRecordList) {
            // Duplicates are skipped with a list lookup, and first-seen order is kept: ids 4, 7, 4
            // give "4,7"; empty input gives "".
            if (!paperIds.contains(paperRecord.getPaperId())) {
                paperIdSb.append(paperRecord.getPaperId()).append(",");
                paperIds.add(paperRecord.getPaperId());
            }
        }
        return paperIdSb.length() > 0 ? paperIdSb.substring(0, paperIdSb.length() - 1) : "";
    }

    /**
     * Uses the first PaperInfo whose id equals paperId, and returns null when none matches.
     */
    public static PaperRecordItem buildPaperRecordItem(List<PaperInfo> paperInfos, String paperId, long createTime, String subjectName, String name, long cateLogId) {
        for (PaperInfo paperInfo : paperInfos) {
            if (paperInfo.getPaperId().equals(paperId)) {
                return new PaperRecordItem(paperInfo.title, Long.valueOf(cateLogId), paperInfo.getPaperId(), Integer.valueOf(paperInfo.type),
                        subjectName, name, Long.valueOf(createTime));
            }
        }
        return null;
    }
}
