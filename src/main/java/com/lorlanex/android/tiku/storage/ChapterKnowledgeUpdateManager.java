/*
 * Merges chapter and knowledge lists into the local tables through ChapterStorage and
 * KnowledgeStorage. A chapter with parent id 0 is first level. Each chapter records the boxes it
 * belongs to as a comma-wrapped id string such as ",10001,10002,", and its knowledge ids in the
 * same form. updateFirstChapters and updateSecondChapters take one full chapter list and write the
 * first-level chapters and their direct children. updateKnowledge stores a chapter's knowledge
 * items and rewrites that chapter's knowledge id string. Each public method catches and logs its
 * own exceptions, so a failure partway through leaves the earlier writes in place.
 */
package com.lorlanex.android.tiku.storage;

import android.text.TextUtils;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;

import java.util.ArrayList;
import java.util.List;

//此类用来把传入的章节和知识点列表更新到表里
public class ChapterKnowledgeUpdateManager {

    private static ChapterKnowledgeUpdateManager instance;

    private ChapterKnowledgeUpdateManager() {
    }

    public static ChapterKnowledgeUpdateManager getInstance() {
        if (instance == null) {
            instance = new ChapterKnowledgeUpdateManager();
        }
        return instance;
    }

    /**
     * 更新一级章节下的子章节
     */
    public void updateSecondChapters(List<Chapter> chapters, String boxId) {
        // Only direct children of first-level chapters are handled; deeper levels in the list are
        // not written here.
        try {
            for (Chapter chapter : chapters) {
                if (chapter.getParentId().intValue() == 0) {//是一级章节
                    List<Chapter> oldSecondChapters = ChapterStorage.getInstance().findByParentId(chapter.getId());
                    if (oldSecondChapters != null && oldSecondChapters.size() > 0) {
                        //add box id and copy id string
                        List<Chapter> curSecondChapters = getChildren(chapters, chapter.getId());
                        // Copying comes before appendBoxId so that the box id is added to the
                        // stored string. In the other order the stored ",10001," would overwrite
                        // the freshly appended ",10001,10002,".
                        copyIdStrings(oldSecondChapters, curSecondChapters);
                        for (Chapter secondChapter : curSecondChapters) {
                            ChapterStorage.getInstance().updateChapter(appendBoxId(secondChapter, boxId));
                        }
                        //delete all old chapters and insert all cur chapters
                        ChapterStorage.getInstance().deleteChapters(oldSecondChapters);
                        ChapterStorage.getInstance().insertChapters(curSecondChapters);
                    } else {//不存在，直接插入
                        //add all box id and insert
                        List<Chapter> curSecondChapters = getChildren(chapters, chapter.getId());
                        for (Chapter secondChapter : curSecondChapters) {
                            ChapterStorage.getInstance().updateChapter(appendBoxId(secondChapter, boxId));
                        }
                        ChapterStorage.getInstance().insertChapters(curSecondChapters);
                    }
                }
            }
        } catch (Exception e) {
            LocalLog.e(this, "updateSecondChapters exception.", e);
        }
    }

    /**
     * 更新一级章节
     */
    public void updateFirstChapters(List<Chapter> chapters, String boxId) {
        try {
            ArrayList<Chapter> tempList = new ArrayList<>();
            for (Chapter chapter : chapters) {
                // Chapters with a non-zero parent are skipped here; updateSecondChapters handles
                // them.
                if (chapter.getParentId().intValue() == 0) {
                    Chapter chapterById = ChapterStorage.getInstance().getChapterById(chapter.getId());
                    if (chapterById == null) {
                        //this.boxIdString = ",10001,10002,"
                        chapter.setBoxIdString(","+boxId+",");
                        tempList.add(chapter);
                    } else {
                        //更新 boxIdString，并保留本地的 knowledgeIdString
                        if (TextUtils.isEmpty(chapter.getBoxIdString())) {
                            chapter.setBoxIdString(chapterById.getBoxIdString());
                        }
                        Chapter chapterWithBoxId = appendBoxId(chapter, boxId);
                        if (chapterWithBoxId != null) {
                            Chapter oldChapter = ChapterStorage.getInstance().getChapterById(chapterWithBoxId.getId());
                            String oldKnowledgeIdStringStr = oldChapter.getKnowledgeIdString();
                            // A stored non-empty knowledge id string wins over the incoming one,
                            // because knowledge ids are filled later by updateKnowledge.
                            if (!TextUtils.isEmpty(oldKnowledgeIdStringStr)) {
                                chapterWithBoxId.setKnowledgeIdString(oldKnowledgeIdStringStr);
                            }
                        }
                       ChapterStorage.getInstance().updateChapter(chapterWithBoxId);
                    }
                }
            }
            //如果有不存在的，直接插入库里
            if (tempList.size() >0) {
                // New first-level chapters are inserted together, after all existing ones have
                // been updated.
                ChapterStorage.getInstance().insertChapters(tempList);
            }
        } catch (Exception e) {
            LocalLog.e(this, "updateFirstChapters exception.", e);
        }
    }

    private List<Chapter> getChildren(List<Chapter> data, Long parentId) {
        ArrayList<Chapter> tempList = new ArrayList<>();
        for (Chapter chapter : data) {
            // Ids are compared as int values, so parents whose ids differ only beyond the int
            // range would match.
            if (chapter.getParentId().intValue() == parentId.intValue()) {
                tempList.add(chapter);
            }
        }
        return tempList;
    }

    //把 boxId 追加到章节的 boxIdString 中，格式为 ",id1,id2,"
    private Chapter appendBoxId(Chapter oldChapter, String boxIdStr) {
        // Examples with boxIdStr "7": empty gives ",7,", ",3," gives ",3,7,", and ",3,7," stays
        // the same. The comma-wrapped search keeps "7" from matching inside ",17,". Appending
        // assumes the stored string already ends with a comma.
        String boxIdString = oldChapter.getBoxIdString();
        if (TextUtils.isEmpty(boxIdString)) {
            oldChapter.setBoxIdString(","+boxIdStr+",");
        } else {
            if (!boxIdString.contains(","+boxIdStr+",")) {
                oldChapter.setBoxIdString(boxIdString+boxIdStr+",");
            }
        }
        // The same object is returned after being changed in place, so callers may ignore the
        // return value.
        return oldChapter;
    }

    //这个由于parent id string 和 id 不发生改变，只需要从老数据里拷贝 知识点相关 字段
    private void copyIdStrings(List<Chapter> oldSecondChapters, List<Chapter> curSecondChapters) {
        for (Chapter oldChapter : oldSecondChapters) {
            for (Chapter chapter : curSecondChapters) {
                // A pair matches only when both parent id and id are equal. Incoming children with
                // no stored match keep their own strings.
                if (chapter.getParentId().equals(oldChapter.getParentId())  && chapter.getId().equals(oldChapter.getId())) {
                    chapter.setBoxIdString(oldChapter.getBoxIdString());
                    chapter.setKnowledgeIdString(oldChapter.getKnowledgeIdString());
                }
            }
        }
    }


    /**
     * 知识点列表，更新到本地
     * @param list
     * @param chapterId
     */
    public void updateKnowledge(List<Knowledge> list, Long chapterId) {
        // list.size() runs before the try, so a null list throws out of this method instead of
        // being logged.
        LogUtils.d(this, "updateKnowledge, size=" + list.size()+", chapterId="+chapterId);
        try {
            //存到本地知识点表
            KnowledgeStorage.getInstance().saveKnowledgeList(list);
            Chapter chapter = ChapterStorage.getInstance().getChapterById(chapterId);
            //更新章节的knowledge id string
            StringBuilder idsBuilder = new StringBuilder();
            for (Knowledge knowledge : list) {
                idsBuilder.append(",").append(knowledge.getId());
            }
            // Example: ids 5 and 9 give ",5,9,", and an empty list gives ",".
            idsBuilder.append(",");
            // The chapter is written only when the string has changed.
            if (!idsBuilder.toString().equals(chapter.getKnowledgeIdString())) {
                chapter.setKnowledgeIdString(idsBuilder.toString());
                ChapterStorage.getInstance().updateChapter(chapter);
            }
        } catch (Exception e) {
            LocalLog.e(this, "updateKnowledge exception.", e);
        }
    }

}
